// Stand-in for Glide's PreloadTarget: only holds the loaded resource; the request's listener does the work.
package targets;

import android.graphics.drawable.Drawable;

import app.target.ImageTarget;
import com.bumptech.glide.RequestManager;

public class PreloadTarget extends ImageTarget {
    public final RequestManager manager;
    public Object resource;

    public PreloadTarget(RequestManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public void onResourceReady(Object resource) {
        // Glide's PreloadTarget clears its request once ready; this stub only keeps the resource.
        this.resource = resource;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        resource = null;
    }
}
