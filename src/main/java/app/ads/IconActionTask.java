/*
 * Carries out one IconActivity action chosen by mode. Mode 0 opens PreviewActivity and mode 1
 * toggles the wallpaper's favourite state. Mode 2 saves the icon after a storage permission check
 * and, for a premium wallpaper, a rewarded-ad gate. Any other mode opens FilterActivity for a
 * result. The reward path runs through DialogClickListener mode 3 and IconRewardedAdListener,
 * which sets rewardEarned and saves the icon itself.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import com.elnovo.R;
import com.elnovo.activities.FilterActivity;
import com.elnovo.activities.IconActivity;
import com.elnovo.activities.PreviewActivity;

import storage.FavoritesManager;
import compat.PermissionCompat;
import app.ui.ActionBase;

public final class IconActionTask extends ActionBase {
    public final int mode;
    public final IconActivity activity;

    public IconActionTask(IconActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0: {
                Intent previewIntent = new Intent(this.activity, PreviewActivity.class);
                String filePath = this.activity.filePath;
                // A set filePath takes precedence, so the preview shows that file rather than the
                // original wallpaper object.
                if (filePath != null) {
                    previewIntent.putExtra("applyBitmapPath", filePath);
                    this.activity.startActivity(previewIntent);
                    Log.d("IconActivity", "Starting PreviewActivity with filePath: " + this.activity.filePath);
                } else {
                    previewIntent.putExtra("pojo", this.activity.wallpaper);
                    this.activity.startActivity(previewIntent);
                    Log.d("IconActivity", "Starting PreviewActivity with pojo");
                }
                break;
            }
            case 1:
                // Toggle the favourite state and its icon.
                if (FavoritesManager.getInstance().isFavorite(this.activity.wallpaper)) {
                    FavoritesManager.getInstance().removeFavorite(this.activity.wallpaper);
                    ((ImageView) this.activity.binding.favoriteIcon).setImageResource(R.drawable.ic_nav_fav);
                } else {
                    FavoritesManager.getInstance().addFavorite(this.activity.wallpaper);
                    ((ImageView) this.activity.binding.favoriteIcon).setImageResource(R.drawable.ic_nav_fav_selected);
                }
                break;
            case 2: {
                // Storage permission is only needed before Android 10.
                boolean needsPermission = false;
                if (Build.VERSION.SDK_INT < 29) {
                    if (this.activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        needsPermission = true;
                    }
                }

                if (needsPermission) {
                    // Nothing is saved on this tap; the request uses code 1 in the activity's
                    // permission result callback.
                    PermissionCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                } else {
                    // Once rewardEarned is true, the dialog is skipped and the icon saves
                    // directly.
                    if (this.activity.wallpaper.isPremium() && !this.activity.rewardEarned) {
                        (new AlertDialog.Builder(this.activity))
                                .setTitle(R.string.watch_ad_unlock)
                                .setPositiveButton(R.string.watch_now, new DialogClickListener(this.activity, 3))
                                .setNegativeButton(R.string.no_thanks, (android.content.DialogInterface.OnClickListener) null)
                                .create()
                                .show();
                        // Returning here leaves saving to IconRewardedAdListener.onUserRewarded,
                        // which calls saveIcon once the ad rewards the user.
                        return;
                    }
                    this.activity.saveIcon();
                }
                break;
            }
            default: {
                Intent filterIntent = new Intent(this.activity, FilterActivity.class);
                filterIntent.putExtra("pojo", this.activity.wallpaper);
                // code_icon makes ApplyFilterTask send the filtered image path back to
                // IconActivity; the result arrives with request code 123.
                filterIntent.putExtra("caller", "code_icon");
                this.activity.startActivityForResult(filterIntent, 123);
            }
        }
    }
}
