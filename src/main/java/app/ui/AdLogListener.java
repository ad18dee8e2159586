/*
 * Logs each callback of an AppLovin MAX ad-view listener under the "adTest" tag and changes no
 * state. Every method writes the callback name and the ad unit id, and the two failure callbacks
 * also append the MaxError message.
 */
package app.ui;

import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class AdLogListener implements MaxAdViewAdListener {
	@Override
	public void onAdLoaded(@NonNull final MaxAd ad) {
		Log.d("adTest", "onAdLoaded: " + ad.getAdUnitId());
	}
	
	@Override
	public void onAdLoadFailed(@NonNull final String adUnitId, @NonNull final MaxError error) {
		// A load failure supplies only the ad unit id as a string, since no MaxAd object exists to
		// read it from.
		Log.d("adTest", "onAdLoadFailed: adUnitId=" + adUnitId + ", error=" + error.getMessage());
	}
	
	@Override
	public void onAdDisplayed(@NonNull final MaxAd ad) {
		Log.d("adTest", "onAdDisplayed (fullscreen only): " + ad.getAdUnitId());
	}
	
	@Override
	public void onAdHidden(@NonNull final MaxAd ad) {
		Log.d("adTest", "onAdHidden (fullscreen only): " + ad.getAdUnitId());
	}
	
	@Override
	public void onAdClicked(@NonNull final MaxAd ad) {
		Log.d("adTest", "onAdClicked: " + ad.getAdUnitId());
	}
	
	@Override
	public void onAdDisplayFailed(@NonNull final MaxAd ad, @NonNull final MaxError error) {
		// A display failure, unlike a load failure, carries the MaxAd, so the unit id is read from
		// the ad object.
		Log.d("adTest", "onAdDisplayFailed: adUnitId=" + ad.getAdUnitId() + ", error=" + error.getMessage());
	}
	
	@Override
	public void onAdExpanded(@NonNull final MaxAd ad) {
		Log.d("adTest", "onAdExpanded: " + ad.getAdUnitId());
	}
	
	@Override
	public void onAdCollapsed(@NonNull final MaxAd ad) {
		Log.d("adTest", "onAdCollapsed: " + ad.getAdUnitId());
	}
}
