/*
 * Forwards a button click to the shared ActionHandler together with the current screen and its
 * wallpaper. Mode 0 reads them from GifWallpaperActivity, mode 1 from IconActivity and any other
 * mode from WallpaperActivity.
 */
package app.ads;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.elnovo.activities.GifWallpaperActivity;
import com.elnovo.activities.IconActivity;
import com.elnovo.activities.WallpaperActivity;
import com.elnovo.models.WallsPOJO;

import actions.ActionHandler;

public final class ClickHandler implements View.OnClickListener {
 public final int mode;
 public final AppCompatActivity activity;
 public final ActionHandler handler;

 public ClickHandler(AppCompatActivity activity, ActionHandler handler, int mode) {
  this.mode = mode;
  this.activity = activity;
  this.handler = handler;
 }

 @Override
 public final void onClick(View view) {
  switch (this.mode) {
   case 0: {
    GifWallpaperActivity gifActivity = (GifWallpaperActivity)this.activity;
    // The wallpaper field is read at click time, so the handler gets the value the screen holds
    // when tapped, not the value it held when this listener was built.
    WallsPOJO gifWallpaper = gifActivity.wallpaper;
    this.handler.handle(gifActivity, gifWallpaper);
    break;
   }
   case 1: {
    IconActivity iconActivity = (IconActivity)this.activity;
    WallsPOJO iconWallpaper = iconActivity.wallpaper;
    this.handler.handle(iconActivity, iconWallpaper);
    break;
   }
   default: {
    WallpaperActivity wallpaperActivity = (WallpaperActivity)this.activity;
    WallsPOJO wallpaper = wallpaperActivity.wallpaper;
    this.handler.handle(wallpaperActivity, wallpaper);
   }
  }

 }
}
