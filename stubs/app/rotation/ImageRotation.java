// Stand-in for GPUImage's Rotation.
package app.rotation;

public enum ImageRotation {
    NORMAL,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270
}
