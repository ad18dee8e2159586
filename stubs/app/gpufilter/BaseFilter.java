// Stand-in for GPUImage's GPUImageFilter (the unfiltered pass): holds its state, does no pixel work.
package app.gpufilter;

public class BaseFilter {
    public final String name;
    public boolean initialized;
    public int outputWidth;
    public int outputHeight;

    public BaseFilter() {
        this("Normal");
    }

    public BaseFilter(String name) {
        this.name = name;
    }

    /**
     * GPUImage compiles and links the shader program here; this stub only sets the flag.
     */
    public void init() {
        initialized = true;
    }

    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    /** Draws the given image into the output; no device here, so nothing is drawn. */
    public void onDraw(Object image) {
        if (!initialized) return;
    }

    public void release() {
        initialized = false;
    }
}
