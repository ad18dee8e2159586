// Stand-in for Glide's CustomTarget: receives a loaded resource, or a clear when the load fails.
package app.target;

import android.graphics.drawable.Drawable;

public abstract class ImageTarget {
    /**
     * One size serves both sides; Glide's CustomTarget keeps a width and a height.
     */
    public final int size;

    public ImageTarget(int size) {
        this.size = size;
    }

    public abstract void onResourceReady(Object resource);

    public abstract void onLoadCleared(Drawable placeholder);

    /** Called when a load into this target starts. */
    public void onPrepareLoad(Drawable placeholder) {
    }
}
