/*
 * Runs one of four wallpaper-screen actions picked by kind: applying, toggling the favourite,
 * downloading, or opening the filter screen. Apply and download are each gated for premium
 * wallpapers by their own unlock flag on the activity. Download also checks the storage permission
 * on older Android versions. The favourite action keeps the button icon in step with
 * FavoritesManager's state.
 */
package app.ads;

import com.elnovo.R;

import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.elnovo.activities.FilterActivity;
import com.elnovo.activities.WallpaperActivity;

import app.ui.ActionBase;
import storage.FavoritesManager;
import compat.PermissionCompat;

public final class WallpaperActions extends ActionBase {
    public final int kind;
    public final WallpaperActivity activity;

    public WallpaperActions(WallpaperActivity wallpaperActivity, int i) {
        super();
        this.kind = i;
        this.activity = wallpaperActivity;
    }

    @Override // app.ui.ActionBase
    public final void execute() {
        WallpaperActivity wallpaperActivity;
        switch (this.kind) {
            case 0:
                WallpaperActivity wallpaperActivity2 = this.activity;
                // A premium wallpaper needs applyUnlocked; the false argument marks the dialog as
                // the apply case, against true for download.
                if (wallpaperActivity2.wallpaper.isPremium() && !wallpaperActivity2.applyUnlocked) {
                    WallpaperActivity.showUnlockDialog(wallpaperActivity2, false);
                    return;
                } else {
                    WallpaperActivity.showApplyOptions(wallpaperActivity2);
                    return;
                }
            case 1:
                // The current state is read first: an existing favourite is removed and shows the
                // border icon, otherwise it is added and shows the filled icon.
                if (FavoritesManager.getInstance().isFavorite(this.activity.wallpaper)) {
                    FavoritesManager.getInstance().removeFavorite(this.activity.wallpaper);
                    this.activity.binding.favoriteButton.setImageResource(R.drawable.ic_favorite_border);
                    Log.d("WallpaperActivity", "Removed from favorites: " + this.activity.wallpaper.getUrl());
                    return;
                }
                FavoritesManager.getInstance().addFavorite(this.activity.wallpaper);
                this.activity.binding.favoriteButton.setImageResource(R.drawable.ic_favorite_filled);
                Log.d("WallpaperActivity", "Added to favorites: " + this.activity.wallpaper.getUrl());
                return;
            case 2:
                // Below API 29 saving needs the storage permission
                if (Build.VERSION.SDK_INT < 29 && this.activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    // checkSelfPermission returns 0 when the permission is granted; any other
                    // result requests it with request code 1, and this call returns without
                    // downloading.
                    PermissionCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    return;
                }
                WallpaperActivity wallpaperActivity3 = this.activity;
                // The permission check comes before the premium check, so a locked premium
                // wallpaper on an older device asks for storage access first.
                if (wallpaperActivity3.wallpaper.isPremium() && !wallpaperActivity3.downloadUnlocked) {
                    WallpaperActivity.showUnlockDialog(wallpaperActivity3, true);
                    return;
                } else {
                    wallpaperActivity3.downloadWallpaper();
                    return;
                }
            default:
                wallpaperActivity = this.activity;
                // The wallpaper is passed as the pojo extra and caller marks the source; request
                // code 123 identifies the result when FilterActivity returns.
                Intent intent = new Intent(wallpaperActivity, FilterActivity.class);
                intent.putExtra("pojo", wallpaperActivity.wallpaper);
                intent.putExtra("caller", "code_wall");
                wallpaperActivity.startActivityForResult(intent, 123);
                return;
        }
    }
}
