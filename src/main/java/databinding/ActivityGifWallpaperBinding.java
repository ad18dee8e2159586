/*
 * Holds the GIF screen's views: fourteen are given to the constructor and moreButton is found
 * under root by id. Nothing here inflates the layout, so a caller builds this from views it
 * already has. All fields are final, so the views can't be swapped after construction.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.ads.MaxAdView;
import com.elnovo.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Views of the GIF screen. The "more" button is not a constructor argument and is looked up by
 * id.
 */
public final class ActivityGifWallpaperBinding {
    /**
     * The top-level layout; it is also the root of the moreButton lookup.
     */
    public final RelativeLayout root;
    /**
     * AppLovin MAX banner view.
     */
    public final MaxAdView adView;
    public final LinearLayout setWallpaperButton;
    public final View firstDivider;
    public final LinearLayout lockScreenButton;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final ImageView favoriteIcon;
    public final ImageView downloadButton;
    /**
     * GifImageView from the android-gif-drawable library, which plays the GIF in place.
     */
    public final GifImageView gifView;
    public final ImageView premiumBadge;
    public final LinearLayout homeScreenButton;
    public final View secondDivider;
    public final View thirdDivider;
    /**
     * Unlike the other fields, this one is looked up by the binding itself, so it is null if the
     * layout has no moreButton id.
     */
    public final ImageView moreButton;

    public ActivityGifWallpaperBinding(RelativeLayout root, MaxAdView adView, LinearLayout setWallpaperButton,
            View firstDivider, LinearLayout lockScreenButton, ProgressBar progressBar, Toolbar toolbar,
            ImageView favoriteIcon, ImageView downloadButton, GifImageView gifView, ImageView premiumBadge,
            LinearLayout homeScreenButton, View secondDivider, View thirdDivider) {
        this.root = root;
        this.adView = adView;
        this.setWallpaperButton = setWallpaperButton;
        this.firstDivider = firstDivider;
        this.lockScreenButton = lockScreenButton;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.favoriteIcon = favoriteIcon;
        this.downloadButton = downloadButton;
        this.gifView = gifView;
        this.premiumBadge = premiumBadge;
        this.homeScreenButton = homeScreenButton;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        // findViewById searches root's whole view hierarchy, so the button may sit at any depth
        // inside it.
        this.moreButton = root.findViewById(R.id.moreButton);
    }
}
