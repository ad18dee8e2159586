/*
 * Image target that accepts a loaded resource and discards it, whatever mode it was built with.
 * Every mode casts the resource to Bitmap, so a resource of any other type throws
 * ClassCastException. Clearing a load does nothing in any mode, and size is passed straight to the
 * ImageTarget constructor.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.target.ImageTarget;

public final class BitmapTarget extends ImageTarget {
    public final int mode;

    public BitmapTarget(int size, int mode) {
        super(size);
        this.mode = mode;
    }

    private final void onFirstCleared(Drawable drawable) {}

    private final void onSecondCleared(Drawable drawable) {}

    private final void onThirdCleared(Drawable drawable) {}

    private final void onFourthCleared(Drawable drawable) {}

    @Override
    public final void onResourceReady(Object object) {
        switch (this.mode) {
            default: {
                Bitmap bitmap = (Bitmap) object;
                return;
            }
            case 3: {
                Bitmap bitmap = (Bitmap) object;
                return;
            }
            case 2: {
                Bitmap bitmap = (Bitmap) object;
                return;
            }
            case 1: {
                Bitmap bitmap = (Bitmap) object;
                return;
            }
            case 0: 
        }
        // Mode 0 falls out of its empty case to this cast.
        Bitmap bitmap = (Bitmap) object;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        switch (this.mode) {
            default: {
                return;
            }
            case 3: {
                return;
            }
            case 2: {
                return;
            }
            case 1: {
                return;
            }
            case 0: 
        }
    }
}
