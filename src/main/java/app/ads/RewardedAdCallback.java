/*
 * Rewarded-ad listener shared by GifWallpaperActivity (mode 0) and WallpaperActivity (any other
 * mode). It clears the activity's rewardedAd after the ad is hidden or fails, shows the ad as soon
 * as it loads, and on reward unlocks one of two actions. primarySlot picks which one. On the GIF
 * screen it either sets downloadStarted and loads the GIF, or sets permissionRequested and loads
 * the wallpaper. On the wallpaper screen it either sets downloadUnlocked and downloads, or sets
 * applyUnlocked and applies. On the GIF screen these are the flags ApplyFilterTask checks, so
 * later taps skip the ad.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.elnovo.activities.GifWallpaperActivity;
import com.elnovo.activities.WallpaperActivity;

public final class RewardedAdCallback implements MaxRewardedAdListener {
 public final int mode;
 /**
  * Must be a GifWallpaperActivity in mode 0 and a WallpaperActivity otherwise; each callback casts
  * it without checking.
  */
 public final AppCompatActivity activity;
 /**
  * true unlocks the download action and false the other one; the choice is fixed when the listener
  * is built.
  */
 public final boolean primarySlot;

 public RewardedAdCallback(AppCompatActivity activity, boolean primarySlot, int mode) {
  this.mode = mode;
  this.activity = activity;
  this.primarySlot = primarySlot;
 }

 private void onAdPlayed(MaxAd ad) {
 }

 private void onAdPreloaded(MaxAd ad) {
 }

 private void onAdRefreshed(MaxAd ad) {
 }

 private void onAdSkipped(MaxAd ad) {
 }

 @Override
 public final void onAdClicked(MaxAd ad) {
     switch (this.mode) {
     }
 }

 @Override
 public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
     // After a failed display no ad object is held; onAdHidden does the same after an ad has
     // finished.
     switch (this.mode) {
         case 0:
             ((GifWallpaperActivity) this.activity).rewardedAd = null;
             break;

         default:
             ((WallpaperActivity) this.activity).rewardedAd = null;
             break;
     }
 }

 @Override
 public final void onAdDisplayed(MaxAd ad) {
     switch (this.mode) {
     }
 }

 @Override
 public final void onAdHidden(MaxAd ad) {
     switch (this.mode) {
         case 0:
             ((GifWallpaperActivity) this.activity).rewardedAd = null;
             break;

         default:
             ((WallpaperActivity) this.activity).rewardedAd = null;
             break;
     }
 }

 @Override
 public final void onAdLoadFailed(String adUnitId, MaxError error) {
     // A load failure hides the progress bar shown while loading, tells the user and drops the ad;
     // nothing is unlocked.
     switch (this.mode) {
         case 0: {
             GifWallpaperActivity gifActivity = (GifWallpaperActivity) this.activity;
             ((ProgressBar) gifActivity.binding.progressBar).setVisibility(View.GONE);
             Toast.makeText(gifActivity, "Failed to load Ad.", Toast.LENGTH_SHORT).show();
             gifActivity.rewardedAd = null;
             break;
         }

         default: {
             WallpaperActivity wallpaperActivity = (WallpaperActivity) this.activity;
             ((ProgressBar) wallpaperActivity.binding.progressBar).setVisibility(View.GONE);
             Toast.makeText(wallpaperActivity, "Failed to load Ad.", Toast.LENGTH_SHORT).show();
             wallpaperActivity.rewardedAd = null;
             break;
         }
     }
 }

 @Override
 public final void onAdLoaded(MaxAd ad) {
     switch (this.mode) {
         case 0: {
             GifWallpaperActivity gifActivity = (GifWallpaperActivity) this.activity;
             ((ProgressBar) gifActivity.binding.progressBar).setVisibility(View.GONE);
             // The field may have been cleared meanwhile. In that case, as when the ad is not
             // ready, only a log line is written and the progress bar stays hidden.
             if (gifActivity.rewardedAd != null && gifActivity.rewardedAd.isReady()) {
                 gifActivity.rewardedAd.showAd();
             } else {
                 Log.d("GifWallpaperActivity", "The rewarded ad wasn't ready yet.");
             }
             break;
         }

         default: {
             WallpaperActivity wallpaperActivity = (WallpaperActivity) this.activity;
             ((ProgressBar) wallpaperActivity.binding.progressBar).setVisibility(View.GONE);
             if (wallpaperActivity.rewardedAd != null && wallpaperActivity.rewardedAd.isReady()) {
                 wallpaperActivity.rewardedAd.showAd();
             } else {
                 Log.d("WallpaperActivity", "The rewarded ad wasn't ready yet.");
             }
             break;
         }
     }
 }

 @Override
 public final void onUserRewarded(MaxAd ad, MaxReward reward) {
     switch (this.mode) {
         case 0: {
             boolean primary = this.primarySlot;
             GifWallpaperActivity gifActivity = (GifWallpaperActivity) this.activity;
             // For example, a listener built with primarySlot true on the GIF screen sets
             // downloadStarted and calls loadGif, the same call ApplyFilterTask mode 0 makes for a
             // free wallpaper.
             if (primary) {
                 gifActivity.downloadStarted = true;
                 gifActivity.loadGif();
             } else {
                 gifActivity.permissionRequested = true;
                 gifActivity.loadWallpaper();
             }
             break;
         }

         default: {
             boolean primary = this.primarySlot;
             WallpaperActivity wallpaperActivity = (WallpaperActivity) this.activity;
             if (primary) {
                 wallpaperActivity.downloadUnlocked = true;
                 wallpaperActivity.downloadWallpaper();
             } else {
                 wallpaperActivity.applyUnlocked = true;
                 WallpaperActivity.applyWallpaper(wallpaperActivity);
             }
             break;
         }
     }
 }
}
