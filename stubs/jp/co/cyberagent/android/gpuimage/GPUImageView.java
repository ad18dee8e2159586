// Stand-in for GPUImage's GPUImageView: shows its image in an ImageView and keeps the filter (no pixel work).
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.gpu.ImageProcessor;
import app.gpu.ScaleMode;
import app.gpufilter.BaseFilter;
import app.tasks.ValueTask;

public class GPUImageView extends FrameLayout {
    public final ImageView imageView;
    public final ImageProcessor gpuImage;

    public GPUImageView(Context context) {
        this(context, null);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gpuImage = new ImageProcessor(context);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScaleType(ScaleMode scaleType) {
        gpuImage.scaleType = scaleType;
        gpuImage.renderer.scaleType = scaleType;
        imageView.setScaleType(ImageView.ScaleType.valueOf(scaleType.name()));
        requestRender();
    }

    public void setImage(Bitmap bitmap) {
        gpuImage.currentBitmap = bitmap;
        gpuImage.renderer.runOnDraw(new ValueTask(8, gpuImage.renderer, bitmap));
        requestRender();
    }

    public void setFilter(BaseFilter filter) {
        gpuImage.filter = filter;
        gpuImage.renderer.runOnDraw(new ValueTask(7, gpuImage.renderer, filter));
        requestRender();
    }

    public BaseFilter getFilter() {
        return gpuImage.filter;
    }

    /** Runs the queued tasks and shows the current image. */
    public void requestRender() {
        gpuImage.requestRender();
        imageView.setImageBitmap(gpuImage.renderer.bitmap);
    }

    /** The rendered image: a copy of the current one, or null when there is none. */
    public Bitmap capture() throws InterruptedException {
        requestRender();
        Bitmap bitmap = gpuImage.renderer.bitmap;
        if (bitmap == null) return null;
        Bitmap.Config config = bitmap.getConfig();
        // Copies the renderer's bitmap on the calling thread, while GPUImageView renders on its GL
        // thread and reads the pixels back.
        return bitmap.copy(config != null ? config : Bitmap.Config.ARGB_8888, false);
    }
}
