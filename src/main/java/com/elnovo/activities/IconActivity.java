/*
 * Shows one icon from the WallsPOJO in the "pojo" extra. Glide loads its URL once, with
 * ActivityTask as listener and BitmapTarget2 as target, and the four action buttons hand this
 * activity to IconActionTask kinds 0 to 3. The public fields are the state those helpers and the
 * ad listener read and write. Order in onCreate matters: wallpaper must be set before
 * loadInterstitialAd, which reads isPremium, and before the title and favourite icon use it. A
 * result from the filter screen replaces the bitmap that later saves write.
 */
package com.elnovo.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elnovo.R;
import com.elnovo.models.WallsPOJO;

import actions.ActionHandler;
import app.ads.ActivityTask;
import app.ads.BitmapTarget2;
import app.ads.ClickHandler;
import app.ads.IconActionTask;
import app.ads.IconAdListener;
import binding.ActivityIconBinding;
import com.bumptech.glide.util.Executors;
import storage.FavoritesManager;

/**
 * One icon over a blurred copy of itself: preview, favourite, save to Pictures, filter. A premium
 * icon is saved only after a rewarded ad; a free one shows an interstitial when the user leaves.
 */
public class IconActivity extends AppCompatActivity {

    public ActivityIconBinding binding;
    public WallsPOJO wallpaper;
    // The icon that save writes: the loaded image, or the filter result.
    public Bitmap bitmap;
    // The filter result's PNG, which the preview shows instead of the URL.
    public String filePath;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public boolean rewardEarned = false;
    public boolean adShown = false;

    /** Premium icons get no interstitial; the ad is created and loaded at most once at a time. */
    public final void loadInterstitialAd() {
        if (wallpaper.isPremium() || interstitialAd != null)
            return;
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_id), this);
        interstitialAd.setListener(new IconAdListener(this, 0));
        interstitialAd.loadAd();
    }

    /** Leaving shows the interstitial once, if one is ready; continueAfterAd then closes the screen. */
    @Override
    public final void finish() {
        // adShown true skips the ad. When no ad exists (premium icon, or onCreate left before
        // loadInterstitialAd) or it isn't ready yet, the screen closes at once instead of waiting.
        if (interstitialAd != null && interstitialAd.isReady() && !adShown)
            interstitialAd.showAd();
        else
            super.finish();
    }

    /** The interstitial is only shown on leaving, so what follows it is closing the screen. */
    public final void continueAfterAd() {
        // Calling super.finish directly bypasses the ad check in the overridden finish.
        super.finish();
    }

    /** Writes the icon as a PNG into Pictures/<app name>. */
    public final void saveIcon() {
        // saveToPictures shows its own toast on failure, so only success is reported here; while
        // bitmap is still null nothing is written.
        if (WallpaperActivity.saveToPictures(this, bitmap, Bitmap.CompressFormat.PNG, ".png"))
            Toast.makeText(this, "Icon Saved", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIconBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        Intent intent = getIntent();
        // finish here runs the overridden one, which closes at once because no ad object exists
        // yet.
        if (!intent.hasExtra("pojo")) {
            Toast.makeText(this, "Image Not Valid!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        wallpaper = (WallsPOJO) intent.getSerializableExtra("pojo");

        binding.toolbar.setTitle(wallpaper.getName());
        // The navigation arrow goes through the overridden finish, so leaving that way can show
        // the interstitial too.
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.downloadButton.setOnClickListener(new ClickHandler(this, new ActionHandler(1), 1));
        loadInterstitialAd();
        binding.favoriteIcon.setImageResource(FavoritesManager.getInstance().isFavorite(wallpaper)
                ? R.drawable.ic_nav_fav_selected : R.drawable.ic_nav_fav);
        binding.previewButton.setOnClickListener(new IconActionTask(this, 0));
        binding.favoriteIcon.setOnClickListener(new IconActionTask(this, 1));
        binding.saveButton.setOnClickListener(new IconActionTask(this, 2));
        binding.filterButton.setOnClickListener(new IconActionTask(this, 3));

        // FALSE keeps BitmapTarget2 drawing the blurred copy behind the icon that ActivityTask shows.
        binding.backgroundImage.setTag(false);
        // The four-argument into passes no extra target listener and delivers the callbacks on
        // Glide's main-thread executor, so the target may touch views.
        RequestBuilder request = Glide.with(this).asBitmap().load(wallpaper.getUrl()).listener(new ActivityTask(this, 1));
        request.into(new BitmapTarget2(this, 0), null, request, Executors.mainThreadExecutor());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is FilterActivity's result: the filtered PNG replaces the shown icon.
        if (requestCode == 123 && resultCode == RESULT_OK && data != null) {
            // The path is kept even if decoding below fails.
            filePath = data.getStringExtra("applyBitmapPath");
            Bitmap filtered = BitmapFactory.decodeFile(filePath);
            // A file that can't be decoded leaves the previous bitmap and the shown image
            // unchanged.
            if (filtered != null) {
                bitmap = filtered;
                binding.iconView.setImageBitmap(filtered);
            }
        }
    }
}
