/*
 * Ties a WallpaperActivity to the ActivityCallback type; it keeps the activity and declares no
 * methods of its own.
 */
package app.ads;

import com.elnovo.activities.WallpaperActivity;

import app.callback.ActivityCallback;

public final class WallpaperCallback implements ActivityCallback {
    public final WallpaperActivity activity;

    public WallpaperCallback(WallpaperActivity wallpaperActivity) {
        this.activity = wallpaperActivity;
    }
}
