/*
 * Dialog button handler that starts a rewarded ad load for the wallpaper or GIF wallpaper screen.
 * Kind 0 casts the activity to GifWallpaperActivity and every other kind to WallpaperActivity, and
 * the pressed button index is ignored.
 */
package app.ads;

import com.elnovo.R;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.elnovo.activities.GifWallpaperActivity;
import com.elnovo.activities.WallpaperActivity;

public final class RewardDialogListener
implements DialogInterface.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;
    public final boolean showAd;

    public RewardDialogListener(AppCompatActivity appCompatActivity, boolean showAd, int kind) {
        this.kind = kind;
        this.activity = appCompatActivity;
        this.showAd = showAd;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            default: {
                WallpaperActivity wallpaperActivity = (WallpaperActivity) this.activity;
                ((ProgressBar) wallpaperActivity.binding.progressBar).setVisibility(View.VISIBLE);
                // The progress bar is shown on every tap. A rewarded ad is created, given a
                // RewardedAdCallback and loaded only when the screen has none yet, so a repeated
                // tap only shows the progress bar again.
                if (wallpaperActivity.rewardedAd == null) {
                    wallpaperActivity.rewardedAd = MaxRewardedAd.getInstance(wallpaperActivity.getString(R.string.unit_id_rewarded), wallpaperActivity);
                    // The callback receives kind 1 here and kind 0 for the GIF screen, with showAd
                    // passed through unchanged.
                    wallpaperActivity.rewardedAd.setListener(new RewardedAdCallback(wallpaperActivity, this.showAd, 1));
                    wallpaperActivity.rewardedAd.loadAd();
                }
                return;
            }
            case 0: 
        }
        GifWallpaperActivity gifWallpaperActivity = (GifWallpaperActivity) this.activity;
        ((ProgressBar) gifWallpaperActivity.binding.progressBar).setVisibility(View.VISIBLE);
        if (gifWallpaperActivity.rewardedAd == null) {
            // The ad unit id comes from a string resource.
            gifWallpaperActivity.rewardedAd = MaxRewardedAd.getInstance(gifWallpaperActivity.getString(R.string.unit_id_rewarded), gifWallpaperActivity);
            gifWallpaperActivity.rewardedAd.setListener(new RewardedAdCallback(gifWallpaperActivity, this.showAd, 0));
            gifWallpaperActivity.rewardedAd.loadAd();
        }
    }
}
