// Stand-in for Android 16's WallpaperDescription: Robolectric 4.18.1's ShadowWallpaperManager names it, and SDK 35 lacks it.
package android.app.wallpaper;

/**
 * Declares only the type, with no fields or methods.
 */
public final class WallpaperDescription {
}
