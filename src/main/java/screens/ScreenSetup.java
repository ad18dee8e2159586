/*
 * Constructing it makes the activity's binding toolbar the support action bar and titles it with
 * the wallpaper's name, so binding and wallpaper must already be set.
 */
package screens;

import com.elnovo.activities.GifWallpaperActivity;

/**
 * Sets up the GIF screen's toolbar: the support action bar, titled with the wallpaper's name.
 */
public final class ScreenSetup {
    public final GifWallpaperActivity activity;

    public ScreenSetup(GifWallpaperActivity activity) {
        this.activity = activity;
        activity.setSupportActionBar(activity.binding.toolbar);
        activity.setTitle(activity.wallpaper.getName());
    }
}
