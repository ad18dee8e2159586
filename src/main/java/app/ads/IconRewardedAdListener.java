/*
 * Rewarded-ad callbacks for the icon screen. Hidden, display-failed and load-failed all set
 * rewardedAd to null, so DialogClickListener creates a fresh ad on the next tap. The ad is shown
 * as soon as it loads. The reward sets rewardEarned and saves the icon, which also lets
 * IconActionTask skip the ad prompt afterwards.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.elnovo.activities.IconActivity;

public final class IconRewardedAdListener implements MaxRewardedAdListener {
 public final IconActivity activity;

 public IconRewardedAdListener(IconActivity activity) {
  this.activity = activity;
 }

 @Override
 public final void onAdClicked(MaxAd ad) {
 }

 @Override
 public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
  this.activity.rewardedAd = null;
 }

 @Override
 public final void onAdDisplayed(MaxAd ad) {
 }

 @Override
 public final void onAdHidden(MaxAd ad) {
  this.activity.rewardedAd = null;
 }

 @Override
 public final void onAdLoadFailed(String adUnitId, MaxError error) {
  IconActivity iconActivity = this.activity;
  ((ProgressBar) iconActivity.binding.progressBar).setVisibility(View.GONE);
  Toast.makeText(iconActivity, "Failed to load Ad.", Toast.LENGTH_SHORT).show();
  iconActivity.rewardedAd = null;
 }

 @Override
 public final void onAdLoaded(MaxAd ad) {
  IconActivity iconActivity = this.activity;
  ((ProgressBar) iconActivity.binding.progressBar).setVisibility(View.GONE);
  // If the field was cleared or the ad is not ready yet, nothing is shown and only a log line is
  // written.
  if (iconActivity.rewardedAd != null && iconActivity.rewardedAd.isReady()) {
   iconActivity.rewardedAd.showAd();
  } else {
   Log.d("IconActivity", "The rewarded ad wasn't ready yet.");
  }

 }

 @Override
 public final void onUserRewarded(MaxAd ad, MaxReward reward) {
  this.activity.rewardEarned = true;
  this.activity.saveIcon();
 }
}
