/*
 * Receives AppLovin MAX native ad load results and keeps the latest ad in a NativeAdHolder. On
 * success it logs the ad details, destroys the previous ad through the holder's loader, and stores
 * the new ad together with a MaxNativeAdView built from the binder and context.
 * ExitBottomSheetFragment later reads that view from the shared holder. On failure it only logs
 * the error and each network response in the waterfall, and leaves the holder unchanged.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

public final class NativeAdListener extends MaxNativeAdListener {
	public final Context context;
	public final NativeAdHolder holder;
	public final MaxNativeAdViewBinder binder;
	
	public NativeAdListener(final NativeAdHolder holder, final MaxNativeAdViewBinder binder, final Context context) {
		this.holder = holder;
		this.binder = binder;
		this.context = context;
	}
	
	@Override
	public void onNativeAdLoaded(final MaxNativeAdView ignoredAdView, final MaxAd maxAd) {
		// Log successful ad load
		Log.d("AdExitManager", "🎉 Native ad successfully loaded");
		Log.d("AdExitManager", "Ad Network: " + maxAd.getNetworkName());
		Log.d("AdExitManager", "Ad Format: " + maxAd.getFormat().getLabel());
		Log.d("AdExitManager", "Creative ID: " + maxAd.getCreativeId());
		Log.d("AdExitManager", "Placement: " + maxAd.getPlacement());
		
		// Release the previously loaded ad
		final MaxAd previousAd = holder.loadedAd;
		if (previousAd != null) {
			// holder.nativeAdLoader must be set before a second ad arrives, or this call throws a
			// NullPointerException.
			holder.nativeAdLoader.destroy(previousAd);
		}
		
		// Store ad in the holder
		holder.loadedAd = maxAd;
		// Each successful load replaces loadedAdView, so a sheet opened after this load picks up
		// the newest view.
		holder.loadedAdView = new MaxNativeAdView(binder, context);
	}
	
	// Log failed ad load with detailed waterfall info
	@Override
	public void onNativeAdLoadFailed(final String adUnitId, @NonNull final MaxError error) {
		Log.e("AdExitManager", "❌ Native ad failed to load");
		Log.e("AdExitManager", "Ad Unit ID: " + adUnitId);
		Log.e("AdExitManager", "Error Code: " + error.getCode());
		Log.e("AdExitManager", "Error Message: " + error.getMessage());
		final MaxAdWaterfallInfo waterfall = error.getWaterfall();
		// getWaterfall can return null, and then only the summary lines above are logged.
		if (waterfall != null) {
			Log.e("AdExitManager", "📡 Waterfall name: " + waterfall.getName());
			Log.e("AdExitManager", "📡 Waterfall test mode: " + waterfall.getTestName());
			for (final MaxNetworkResponseInfo response : waterfall.getNetworkResponses()) {
				Log.e("AdExitManager", "-----------------------------");
				Log.e("AdExitManager", "Network: " + response.getMediatedNetwork());
				Log.e("AdExitManager", "Latency: " + response.getLatencyMillis() + "ms");
				Log.e("AdExitManager", "Credentials: [redacted]");
				Log.e("AdExitManager", "Error Message: " + response.getError());
			}
		} else {
			Log.e("AdExitManager", "❌ No waterfall info available");
		}
	}
}
