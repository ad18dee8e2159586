/*
 * Shows one wallpaper from the "pojo" extra: a 64 by 64 preview and the full image both go through
 * Glide into BitmapTarget2 kind 2. Apply, favourite, save and filter clicks go to WallpaperActions
 * kinds 0 to 3. Applying runs from showApplyOptions through DialogOptionListener to
 * applyWallpaper(int). The reward path runs from showUnlockDialog through RewardDialogListener
 * and, once unlocked, to the static applyWallpaper. saveToPictures is static and shared with
 * IconActivity, which saves PNGs where this screen saves JPEGs. Non-premium wallpapers show an
 * interstitial after a successful apply or download.
 */
package com.elnovo.activities;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elnovo.R;
import com.elnovo.models.WallsPOJO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import actions.ActionHandler;
import app.ads.ActivityTask;
import app.ads.AdStateListener;
import app.ads.BitmapTarget2;
import app.ads.ClickHandler;
import app.ads.DialogOptionListener;
import app.ads.FinishClickListener;
import app.ads.RewardDialogListener;
import app.ads.WallpaperActions;
import binding.ActivityWallpaperBinding;
import com.bumptech.glide.util.Executors;
import storage.FavoritesManager;

/**
 * One still wallpaper: shown zoomable, applied to the home and/or lock screen, saved to Pictures,
 * filtered, favourited. Premium wallpapers unlock apply and download separately by a reward.
 */
public class WallpaperActivity extends AppCompatActivity {

    public ActivityWallpaperBinding binding;
    public WallsPOJO wallpaper;
    // The bitmap that apply and download use: the loaded image, or the filter result.
    public Bitmap bitmap;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    /**
     * Both unlock flags start false every time the activity is created.
     */
    public boolean applyUnlocked = false;
    public boolean downloadUnlocked = false;

    /** The positive button starts the rewarded ad; download tells which action a reward unlocks. */
    public static void showUnlockDialog(WallpaperActivity activity, boolean download) {
        // The dialog has no message, only the title; Cancel just closes it and leaves both unlock
        // flags unchanged.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.permission_rationale_title)
                .setPositiveButton(R.string.ok_button, new RewardDialogListener(activity, download, 1))
                .setNegativeButton(R.string.cancel_button, null)
                .create().show();
    }

    /** Three options: 0 home, 1 lock, 2 both; each dismisses the dialog and applies. */
    public static void showApplyOptions(WallpaperActivity activity) {
        // The view is inflated with no parent because AlertDialog.setView attaches it. The dialog
        // is created before the listeners so each listener can be given it to dismiss.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_apply_wallpaper, null, false);
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.wallpaper_apply_title).setView(view).create();
        view.findViewById(R.id.apply_home).setOnClickListener(new DialogOptionListener(activity, dialog, 0));
        view.findViewById(R.id.apply_lock).setOnClickListener(new DialogOptionListener(activity, dialog, 1));
        view.findViewById(R.id.apply_both).setOnClickListener(new DialogOptionListener(activity, dialog, 2));
        dialog.show();
    }

    /** Called once a reward unlocked applying: the choice the apply button would have offered. */
    public static void applyWallpaper(WallpaperActivity activity) {
        showApplyOptions(activity);
    }

    /** screens: 1 home, 2 lock, any other value both. */
    public final void applyWallpaper(int screens) {
        // Apply can be tapped before Glide delivers the image, and bitmap is null until then.
        if (bitmap == null) {
            Toast.makeText(this, "Image not loaded yet!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: screens 1 gives FLAG_SYSTEM, 2 gives FLAG_LOCK, and 0 or 3 give FLAG_SYSTEM |
        // FLAG_LOCK.
        int flag = screens == 1 ? WallpaperManager.FLAG_SYSTEM
                : screens == 2 ? WallpaperManager.FLAG_LOCK : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
        try {
            // A null crop hint uses the whole bitmap, and true allows the system to back it up;
            // this flags overload of setBitmap needs API 24.
            WallpaperManager.getInstance(this).setBitmap(bitmap, null, true, flag);
            Toast.makeText(this, "Wallpaper Applied", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show();
            // Returning here means a failed apply never shows the ad.
            return;
        }
        // The ad is tried only after success and only when loaded; premium wallpapers never create
        // the ad object, so it stays null.
        if (interstitialAd != null && interstitialAd.isReady())
            interstitialAd.showAd();
    }

    /** Saves the shown bitmap as a JPEG in Pictures/<app name>. */
    public final void downloadWallpaper() {
        // Only a successful save can show the ad; a failure has already been reported inside
        // saveToPictures.
        if (saveToPictures(this, bitmap, Bitmap.CompressFormat.JPEG, ".jpg")) {
            Toast.makeText(this, "Image Downloaded", Toast.LENGTH_SHORT).show();
            if (interstitialAd != null && interstitialAd.isReady())
                interstitialAd.showAd();
        }
    }

    /**
     * Writes the bitmap into Pictures/<app name> and has the media scanner index it; false, with a
     * toast, when there is nothing to save or it can't be written.
     */
    public static boolean saveToPictures(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String extension) {
        if (bitmap == null) {
            Toast.makeText(context, "Image not loaded yet!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The app name serves both as the folder name and as the file name prefix.
        String folderName = context.getString(R.string.app_name);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
        // The result of mkdirs is ignored. It is false for an existing folder too, and a folder
        // that truly can't be made surfaces as the FileOutputStream exception below.
        folder.mkdirs();
        // The name has one-second resolution, so two saves in the same second get the same file
        // name, and FileOutputStream overwrites the first. The name is the app name, an
        // underscore, yyyyMMdd_HHmmss, then the extension.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File file = new File(folder, folderName + "_" + timestamp + extension);
        // try-with-resources closes the stream on success and on failure.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100; PNG is lossless and ignores the quality value.
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            Toast.makeText(context, "Failed!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Scanning makes the new file visible to gallery apps. The null callback means this
        // returns without waiting for the scan.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWallpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        Intent intent = getIntent();
        if (!intent.hasExtra("pojo")) {
            Toast.makeText(this, "Image Not Valid!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        wallpaper = (WallsPOJO) intent.getSerializableExtra("pojo");

        // Here the toolbar becomes the action bar, so the title goes through setTitle rather than
        // the toolbar directly.
        setSupportActionBar(binding.toolbar);
        setTitle(wallpaper.getName());
        binding.toolbar.setNavigationOnClickListener(new FinishClickListener(this, 0));
        binding.downloadButton.setOnClickListener(new ClickHandler(this, new ActionHandler(4), 2));
        // Premium wallpapers get no interstitial.
        if (!wallpaper.isPremium()) {
            interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_id), this);
            interstitialAd.setListener(new AdStateListener(this, 2));
            interstitialAd.loadAd();
        }
        binding.favoriteButton.setImageResource(FavoritesManager.getInstance().isFavorite(wallpaper) ? R.drawable.ic_favorite_filled : R.drawable.ic_favorite_border);
        binding.applyButton.setOnClickListener(new WallpaperActions(this, 0));
        binding.favoriteButton.setOnClickListener(new WallpaperActions(this, 1));
        binding.saveButton.setOnClickListener(new WallpaperActions(this, 2));
        binding.filterButton.setOnClickListener(new WallpaperActions(this, 3));

        // FALSE until ActivityTask shows the full image: a small copy that lands before it is shown
        // blurred by BitmapTarget2; one landing after it is ignored.
        binding.photoView.setTag(false);
        // Both requests use BitmapTarget2 kind 2. Only the full request carries ActivityTask kind
        // 3, so only its completion ends the placeholder phase the tag tracks.
        RequestBuilder preview = Glide.with(this).asBitmap().load(wallpaper.getUrl()).override(64, 64);
        preview.into(new BitmapTarget2(this, 2), null, preview, Executors.mainThreadExecutor());
        RequestBuilder request = Glide.with(this).asBitmap().load(wallpaper.getUrl()).listener(new ActivityTask(this, 3));
        request.into(new BitmapTarget2(this, 2), null, request, Executors.mainThreadExecutor());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is FilterActivity's result: the filtered image, saved as a PNG, replaces the shown one.
        if (requestCode == 123 && resultCode == RESULT_OK && data != null) {
            // Unlike IconActivity, the file path isn't kept; only the decoded bitmap is.
            Bitmap filtered = BitmapFactory.decodeFile(data.getStringExtra("applyBitmapPath"));
            // An undecodable file leaves the current bitmap and view as they were.
            if (filtered != null) {
                bitmap = filtered;
                binding.photoView.setImageBitmap(filtered);
            }
        }
    }
}
