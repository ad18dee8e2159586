// Stand-in for GPUImage's GPUImage: an image, a filter and the renderer that holds them (no view attached).
package app.gpu;

import android.content.Context;
import android.graphics.Bitmap;

import app.gpufilter.BaseFilter;

public class ImageProcessor {
    public final Context context;
    public BaseFilter filter = new BaseFilter();
    public final ImageRenderer renderer = new ImageRenderer(filter);
    public Bitmap currentBitmap;
    public Object surfaceView;
    public Object textureView;
    public ScaleMode scaleType = ScaleMode.CENTER_CROP;

    public ImageProcessor(Context context) {
        this.context = context;
    }

    /** Draws a frame: the renderer runs its queued tasks. */
    public void requestRender() {
        renderer.onDrawFrame(null);
    }
}
