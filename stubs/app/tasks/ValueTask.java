// Stand-in for GPUImage's renderer set-value lambdas: kind 7 sets the filter, kind 8 the image.
package app.tasks;

import android.graphics.Bitmap;

import app.gpu.ImageRenderer;
import app.gpufilter.BaseFilter;

public final class ValueTask implements Runnable {
    public final int kind;
    public final ImageRenderer renderer;
    public final Object value;

    public ValueTask(int kind, ImageRenderer renderer, Object value) {
        this.kind = kind;
        this.renderer = renderer;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                BaseFilter old = renderer.filter;
                renderer.filter = (BaseFilter) value;
                if (old != null && old != value) old.release();
                renderer.filter.init();
                renderer.filter.onOutputSizeChanged(renderer.outputWidth, renderer.outputHeight);
                break;
            }
            // Kind 8 keeps the bitmap itself; GPUImage's renderer uploads it into a GL texture
            // instead.
            case 8:
                renderer.bitmap = (Bitmap) value;
                renderer.adjustScaling();
                break;
        }
    }
}
