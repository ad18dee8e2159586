// Stand-in for GPUImage's render-thread jobs: kind 20 deletes a renderer's image, kind 19 wakes a processor's waiters.
package app.jobs;

import app.gpu.ImageProcessor;
import app.gpu.ImageRenderer;

public final class TargetJob implements Runnable {
    public final Object target;
    public final int kind;

    public TargetJob(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // Kind 20 drops only the bitmap reference; GPUImage's renderer deletes its GL texture
            // instead.
            case 20:
                ((ImageRenderer) target).bitmap = null;
                break;
            case 19: {
                ImageProcessor processor = (ImageProcessor) target;
                synchronized (processor.filter) {
                    processor.filter.notifyAll();
                }
                break;
            }
        }
    }
}
