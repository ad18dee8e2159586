/*
 * Shows one wallpaper as an animated GIF with action rows (set wallpaper, lock screen, home
 * screen), download and favorite icons, a banner ad and an optional interstitial ad. onCreate
 * checks that every required child view exists, builds the binding, reads the wallpaper from the
 * serialized "pojo" extra, wires the click listeners and starts a Glide GIF load into gifView.
 * loadInterstitial creates the interstitial at most once, and only for non-premium wallpapers.
 * finish returns the wallpaper id and favorite state as the result, and shows that interstitial
 * instead of closing when it is ready and ads are allowed. A granted permission result calls
 * loadGif, which fetches the same URL as a file.
 */
package com.elnovo.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elnovo.Application;
import com.elnovo.R;
import com.elnovo.models.WallsPOJO;

import pl.droidsonroids.gif.GifImageView;

import app.ads.ApplyFilterTask;
import app.ads.ClickHandler;
import app.ads.GifWallpaperClickListener;
import app.ads.InterstitialAdCallback;
import app.ads.RewardDialogListener;
import app.ads.WallpaperLoadCallback;

import databinding.ActivityGifWallpaperBinding;

import app.ui.AdLogListener;
import screens.ScreenSetup;

import listeners.ActivityClickListener;

import requests.ResourceTarget;

import targets.PreloadTarget;

import storage.FavoritesManager;

import com.bumptech.glide.util.Executors;

import gif.AnimatedGifDrawable;

import actions.ActionHandler;

import adlisteners.AdDismissListener;

public class GifWallpaperActivity extends AppCompatActivity {

    /**
     * Assigned only in onCreate, after every child lookup succeeds, so it is null before that and
     * stays null if onCreate throws.
     */
    public ActivityGifWallpaperBinding binding;
    /**
     * Stays null when the "pojo" extra is missing. loadWallpaper, loadGif and loadInterstitial
     * dereference it, so they may only run after onCreate has assigned it.
     */
    public WallsPOJO wallpaper;
    /**
     * Created lazily by loadInterstitial and reused afterwards. finish shows it only when
     * isReady() is true, so an ad that is still loading never blocks closing.
     */
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;                           // the rewarded ad
    /**
     * Final and false, so this condition in finish never stops the interstitial.
     */
    public final boolean adsDisabled = false;
    /**
     * When true, finish skips the interstitial and closes directly.
     */
    public boolean interstitialShown = false;
    public boolean permissionRequested = false;
    public boolean downloadStarted = false;

    /**
     * Has the same value as Activity.RESULT_CANCELED.
     */
    public static final int RESULT_NONE = 0;

    /**
     * The rewarded flag goes through unchanged to the positive button's RewardDialogListener,
     * built with mode 0. The negative button has a null listener, so tapping it only dismisses the
     * dialog.
     */
    public static void showRationaleDialog(GifWallpaperActivity activity,boolean rewarded) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.permission_rationale_title)
                .setPositiveButton(R.string.ok_button,new RewardDialogListener(activity,rewarded,0))
                .setNegativeButton(R.string.cancel_button,null)
                .create().show();
    }

    /**
     * Loads the URL as a Drawable. The same ResourceTarget is passed both as the target and as the
     * target's own listener, the request serves as its own options, and callbacks run on the main
     * thread. WallpaperLoadCallback is given mode 0.
     */
    public final void loadWallpaper() {
        RequestBuilder request = Glide.with(this)
                .as(Drawable.class)
                .load(wallpaper.getUrl())
                .listener(new WallpaperLoadCallback(this,0));
        ResourceTarget target = new ResourceTarget();
        request.into(target, target, request, Executors.mainThreadExecutor());
    }

    /**
     * Downloads the URL to a file (asFile) into a PreloadTarget with no extra target listener. The
     * context comes from binding.gifView, so binding must already be set. WallpaperLoadCallback
     * gets mode 2 here.
     */
    public final void loadGif() {
        RequestBuilder request = Glide.with(((GifImageView) binding.gifView).getContext())
                .asFile()
                .load(wallpaper.getUrl())
                .listener(new WallpaperLoadCallback(this,2));
        request.into(new PreloadTarget(request.requestManager), null, request, Executors.mainThreadExecutor());
    }

    @Override
    public final void finish() {
        // Logs whether an interstitial object exists at all, not whether it is ready.
        Log.d("GifWallpaperActivity", "finish: called -> " + (interstitialAd!=null));
        // wallpaper stays null when the activity was opened without a "pojo" extra
        if (wallpaper != null) {
            // Set before the activity finishes, since a result set later never reaches the caller.
            // The result carries the wallpaper id and its current favorite state, so a change made
            // on this screen is reported back.
            Intent intent = new Intent();
            intent.putExtra("id", wallpaper.getId());
            intent.putExtra("fav", FavoritesManager.getInstance().isFavorite(wallpaper));
            setResult(RESULT_OK, intent);
        }
        // When the application object is not the app's Application subclass, shouldShowAds cannot
        // be asked, so the activity closes without any ad.
        if (!(getApplication() instanceof Application)){
            super.finish();
            return;
        }
        Application application =(Application) getApplication();

        // All five conditions must hold. For example, a premium wallpaper never gets an
        // interstitial from loadInterstitial, so interstitialAd is null and the activity closes at
        // once. When the ad is shown, this call returns without finishing the activity.
        if (interstitialAd != null
                && interstitialAd.isReady() && !adsDisabled && !interstitialShown && application.shouldShowAds()) {
            interstitialAd.setListener(new AdDismissListener(this,false,application,13));
            interstitialAd.showAd();
        }else
        super.finish();
    }

    /**
     * Premium wallpapers return before any ad is created. A second call finds interstitialAd
     * non-null and does nothing, so only one ad is requested for each activity instance.
     */
    public final void loadInterstitial() {
        if (wallpaper.isPremium())
            return;
        if (interstitialAd == null) {
            interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_id), this);
            interstitialAd.setListener(new InterstitialAdCallback(this,1));
            interstitialAd.loadAd();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false. The root is then cast to RelativeLayout,
        // so a layout with a different root type fails here with a ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_gif_wallpaper, null, false);
        RelativeLayout rootLayout = (RelativeLayout) view;
        // Each required child is looked up in turn; missingId holds the id being checked.
        int missingId = R.id.ad_view;
        MaxAdView adView = ViewBindings.findChildViewById(view, R.id.ad_view);
        if (adView != null) {
            missingId = R.id.row_save;
            LinearLayout firstRow = ViewBindings.findChildViewById(view, R.id.row_save);
            if (firstRow != null) {
                missingId = R.id.row_share;
                if (ViewBindings.findChildViewById(view, R.id.row_share) != null) {
                    missingId = R.id.divider_1;
                    View firstDivider = ViewBindings.findChildViewById(view, R.id.divider_1);
                    if (firstDivider != null) {
                        missingId = R.id.row_live;
                        LinearLayout secondRow = ViewBindings.findChildViewById(view, R.id.row_live);
                        if (secondRow != null) {
                            missingId = R.id.progress_bar;
                            ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
                            if (progressBar != null) {
                                missingId = R.id.gif_toolbar;
                                Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.gif_toolbar);
                                if (toolbar != null) {
                                    missingId = R.id.favorite;
                                    ImageView firstIcon = ViewBindings.findChildViewById(view, R.id.favorite);
                                    if (firstIcon != null) {
                                        missingId = R.id.download;
                                        ImageView secondIcon = ViewBindings.findChildViewById(view, R.id.download);
                                        if (secondIcon != null) {
                                            missingId = R.id.gif_view;
                                            GifImageView gifView = ViewBindings.findChildViewById(view, R.id.gif_view);
                                            if (gifView != null) {
                                                missingId = R.id.premiumBadge;
                                                ImageView premiumBadge = ViewBindings.findChildViewById(view, R.id.premiumBadge);
                                                if (premiumBadge != null) {
                                                    missingId = R.id.row_favorite;
                                                    LinearLayout thirdRow = ViewBindings.findChildViewById(view, R.id.row_favorite);
                                                    if (thirdRow != null) {
                                                        missingId = R.id.divider_2;
                                                        View secondDivider = ViewBindings.findChildViewById(view, R.id.divider_2);
                                                        if (secondDivider != null) {
                                                            missingId = R.id.divider_3;
                                                            View thirdDivider = ViewBindings.findChildViewById(view, R.id.divider_3);
                                                            if (thirdDivider != null) {
                                                                // The fourteen views are passed in a fixed
                                                                // positional order, and this order must match the
                                                                // binding constructor's parameters.
                                                                binding = new ActivityGifWallpaperBinding(rootLayout, adView,
                                                                        firstRow, firstDivider, secondRow, progressBar,
                                                                        toolbar, firstIcon, secondIcon, gifView,
                                                                        premiumBadge, thirdRow, secondDivider,
                                                                        thirdDivider);
                                                                setContentView(rootLayout);

                                                                Intent intent = getIntent();
                                                                // With no extra, wallpaper is still null, so finish
                                                                // sets no result. interstitialAd is also still null,
                                                                // so finish closes directly without an ad.
                                                                if (!intent.hasExtra("pojo")) {
                                                                    Toast.makeText(GifWallpaperActivity.this, "Image Not Valid!", Toast.LENGTH_SHORT).show();
                                                                    finish();
                                                                    return;
                                                                }

                                                                wallpaper = (WallsPOJO) intent.getSerializableExtra("pojo");

                                                                ((MaxAdView) binding.adView).setListener(new AdLogListener());
                                                                ((MaxAdView) binding.adView).loadAd();
                                                                // The ActionHandler built with code 4 is shared with
                                                                // the download button's ClickHandler, which uses
                                                                // mode 0.
                                                                ActionHandler actionHandler = new ActionHandler(4);
                                                                ((ImageView) binding.downloadButton).setOnClickListener(new ClickHandler(this, actionHandler, 0));
                                                                // Constructed only for what its constructor does
                                                                // with this activity; the reference is not kept.
                                                                new ScreenSetup(this);
                                                                // Must come after wallpaper is assigned, because
                                                                // loadInterstitial reads isPremium().
                                                                loadInterstitial();


                                                                // The icon shows the favorite state as it is when
                                                                // the screen opens. finish reads the state again, so
                                                                // the result reflects any change made while the
                                                                // screen was open.
                                                                if (FavoritesManager.getInstance().isFavorite(wallpaper))
                                                                    ((ImageView) binding.favoriteIcon).setImageResource(R.drawable.ic_favorite_filled);
                                                                else
                                                                    ((ImageView) binding.favoriteIcon).setImageResource(R.drawable.ic_favorite_border);

                                                                ((LinearLayout) binding.setWallpaperButton).setOnClickListener(new ApplyFilterTask(this, 0));
                                                                ((LinearLayout) binding.lockScreenButton).setOnClickListener(new ApplyFilterTask(this, 1));
                                                                ((LinearLayout) binding.homeScreenButton).setOnClickListener(new GifWallpaperClickListener(this,1));
                                                                ((Toolbar) binding.toolbar).setNavigationOnClickListener(new GifWallpaperClickListener(this,0));

                                                                if (wallpaper.isPremium())
                                                                    findViewById(R.id.premiumBadge).setVisibility(View.VISIBLE);
                                                                ((ImageView) binding.moreButton).setOnClickListener(new ActivityClickListener(this,7));

                                                                ((GifImageView) binding.gifView).setTag(false);
                                                                // Loads the same URL into gifView as an AnimatedGifDrawable
                                                                // (asGif). WallpaperLoadCallback gets mode
                                                                // 1 here, versus 0 and 2 in the other loaders.
                                                                Glide.with(this)
                                                                        .asGif()
                                                                        .load(wallpaper.getUrl())
                                                                        .listener(new WallpaperLoadCallback(this,1))
                                                                        .into((GifImageView) binding.gifView);
                                                                // Leaves onCreate on success; only a failed lookup
                                                                // falls through to the exception below.
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the first view whose lookup returned null. For example, if row_share is
        // absent, missingId is R.id.row_share and the message ends with the full resource name in
        // "package:id/row_share" form.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, and requestCode is ignored, so any request whose
        // first permission is granted starts loadGif. An empty result array, as when the request
        // is interrupted, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            loadGif();

        }
    }


}
