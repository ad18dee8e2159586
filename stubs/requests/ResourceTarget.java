// Stand-in for Glide's RequestFutureTarget: a target and listener that keeps the outcome of its load.
package requests;

import android.graphics.drawable.Drawable;

import app.target.ImageTarget;
import errors.LoadException;
import listener.GlideRequestListener;

/**
 * Has no blocking get() unlike Glide's RequestFutureTarget; callers read done, resource and error
 * directly.
 */
public class ResourceTarget extends ImageTarget implements GlideRequestListener {
    public Object resource;
    public LoadException error;
    public boolean done;

    public ResourceTarget() {
        super(0);
    }

    @Override
    public void onResourceReady(Object resource) {
        this.resource = resource;
        done = true;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public boolean onLoadFailed(LoadException e) {
        error = e;
        done = true;
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, boolean isFirstResource) {
        onResourceReady(resource);
        return false;
    }
}
