// Stand-in for GPUImage's Rotation.
package app.rotation;

/**
 * GPUImage's Rotation also has ROTATION_90, ROTATION_180 and ROTATION_270.
 */
public enum ImageRotation {
    NORMAL
}
