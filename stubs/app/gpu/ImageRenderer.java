// Stand-in for GPUImage's GPUImageRenderer: holds the filter and image, runs queued tasks on each frame.
package app.gpu;

import android.graphics.Bitmap;

import app.gpufilter.BaseFilter;
import app.rotation.ImageRotation;

import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ImageRenderer {
    public BaseFilter filter;
    public Bitmap bitmap;
    public ImageRotation rotation = ImageRotation.NORMAL;
    public ScaleMode scaleType = ScaleMode.CENTER_CROP;
    public int outputWidth, outputHeight;
    final LinkedList<Runnable> queue = new LinkedList<>();

    public ImageRenderer(BaseFilter filter) {
        this.filter = filter;
    }

    public void runOnDraw(Runnable task) {
        synchronized (queue) {
            queue.add(task);
        }
    }

    public void runQueue() {
        while (true) {
            Runnable task;
            synchronized (queue) {
                task = queue.poll();
            }
            if (task == null) return;
            task.run();
        }
    }

    /** Fits the image to the output when drawing; nothing is drawn here, so there is nothing to fit. */
    public void adjustScaling() {
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        filter.init();
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
        outputWidth = width;
        outputHeight = height;
        filter.onOutputSizeChanged(width, height);
        adjustScaling();
    }

    /**
     * GPUImage's renderer clears the screen and draws a GL texture here; this stub only runs the
     * queued tasks and hands the filter the raw bitmap.
     */
    public void onDrawFrame(GL10 gl) {
        runQueue();
        filter.onDraw(bitmap);
    }
}
