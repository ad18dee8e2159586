/*
 * Handles three events for the main activity. When consent info updates, it asks the consent
 * platform to show its form if one is required and hands the close event to a
 * ConsentDismissListener. When the ad SDK finishes initializing, it builds a native ad loader with
 * a view binder and starts a load. When a navigation item is picked, it maps the menu id to a tab
 * index. All three paths use the stored activity, which is the only state.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import android.view.MenuItem;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.elnovo.R;
import com.elnovo.activities.MainActivity;

import app.ui.NativeAdHolder;
import app.ui.NativeAdListener;
import app.consent.ConsentListener;

public final class AdSdkInitializer implements AppLovinSdk.SdkInitializationListener, ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentListener {
    public final MainActivity activity;

    public AdSdkInitializer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public void onConsentInfoUpdateSuccess() {
        // The platform decides whether a form is needed; ConsentDismissListener then decides
        // whether ads may be requested.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.activity, new ConsentDismissListener(this.activity));
    }

    @Override // com.applovin.sdk.AppLovinSdk.SdkInitializationListener
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // The activity also serves as the Context for the ad unit string lookup and for the
        // loader.
        Context context = this.activity;
        // Lazily creates the shared holder, then starts loading its native ad
        if (NativeAdHolder.sharedInstance == null) {
            NativeAdHolder.sharedInstance = new NativeAdHolder();
        }
        NativeAdHolder holder = NativeAdHolder.sharedInstance;
        Log.d("AdExitManager", "\u2705 loadAd() called");
        // Each SDK initialization replaces the holder's loader, so a repeated call starts a fresh
        // load on the same shared holder.
        holder.nativeAdLoader = new MaxNativeAdLoader(context.getString(R.string.native_ad_unit), context);
        // The binder ties the native_ad layout's title, body, icon, media and call-to-action views
        // to the ad's parts; NativeAdListener gets it together with the holder and context.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_ad).setTitleTextViewId(R.id.native_title)
                .setBodyTextViewId(R.id.native_body).setIconImageViewId(R.id.native_icon).setMediaContentViewGroupId(R.id.native_media)
                .setCallToActionButtonId(R.id.native_cta).build();
        // The listener is attached before loadAd, so load callbacks have somewhere to go.
        holder.nativeAdLoader.setNativeAdListener(new NativeAdListener(holder, binder, context));
        Log.d("AdExitManager", "\ud83d\ude80 Starting to load native ad...");
        holder.nativeAdLoader.loadAd();
    }

    @Override // app.consent.ConsentListener
    public boolean onNavigationItemSelected(MenuItem item) {
        // Tab order: home, categories, recent (favourites), settings.
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            this.activity.showTab(0, false);
        } else if (id == R.id.nav_category) {
            this.activity.showTab(1, false);
        } else if (id == R.id.nav_recent) {
            this.activity.showTab(2, false);
        } else if (id == R.id.nav_settings) {
            this.activity.showTab(3, false);
        } else {
            // Unknown ids return false, which reports the item as not handled; each known id
            // returns true after switching tabs.
            return false;
        }
        return true;
    }
}
