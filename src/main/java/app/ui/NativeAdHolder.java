/*
 * Holds mutable state shared between the native ad load callbacks and the exit sheet: the loader,
 * the current ad and that ad's view.
 */
package app.ui;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class NativeAdHolder {
	public static NativeAdHolder sharedInstance;
	
	public MaxNativeAdLoader nativeAdLoader;
	public MaxAd loadedAd;
	public MaxNativeAdView loadedAdView;
}
