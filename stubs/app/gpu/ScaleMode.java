// Stand-in for GPUImage's ScaleType: how an image fits its output.
package app.gpu;

/**
 * GPUImage also has CENTER_INSIDE; only CENTER_CROP exists here.
 */
public enum ScaleMode {
    CENTER_CROP
}
