/*
 * Handles the results of Glide requests made for GifWallpaperActivity, with mode deciding what the
 * loaded object is and what to do with it. Mode 0 receives a drawable: an animated GIF starts a
 * second, file-based request with mode 3 and opens the system live wallpaper picker for
 * GIFWallpaperService. Mode 1 shows the GIF in the screen's view and hides the progress bar. Mode
 * 2 receives a downloaded file, copies it into a folder under the public Downloads directory,
 * registers it with the media scanner and shows an interstitial if one is ready. Any other mode
 * copies the file to default.gif in internal storage.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elnovo.R;
import com.elnovo.activities.GifWallpaperActivity;
import com.elnovo.utils.GIFWallpaperService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.bumptech.glide.util.Executors;
import errors.LoadException;
import gif.AnimatedGifDrawable;
import listener.GlideRequestListener;
import pl.droidsonroids.gif.GifImageView;
import targets.DownloadTarget;
import text.StringConcat;

public final class WallpaperLoadCallback implements GlideRequestListener
{
    /**
     * Decides how the loaded object is cast: a Drawable in modes 0 and 1, and a File in mode 2 and
     * above.
     */
    public final int mode;

    public final GifWallpaperActivity activity;

    public WallpaperLoadCallback(GifWallpaperActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(LoadException exception)
    {
        // Only mode 1 returns true and closes the screen. Mode 0 just shows a toast, and modes 2
        // and above fail without a message.
        switch (this.mode) {
            case 0:
                Toast.makeText(this.activity, "Failed to load image", Toast.LENGTH_SHORT).show();
                return false;
            case 1: {
                GifWallpaperActivity gifWallpaperActivity = this.activity;
                Toast.makeText(gifWallpaperActivity, "Failed!", Toast.LENGTH_SHORT).show();
                gifWallpaperActivity.finish();
                return true;
            }
            case 2:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Object obj, boolean isFirstResource)
    {
        final GifWallpaperActivity gifWallpaperActivity;
        gifWallpaperActivity = this.activity;
        switch (mode) {
            case 0: {
                // Cache the GIF file for the wallpaper service, then open the live wallpaper picker.
                if ((Drawable) obj instanceof AnimatedGifDrawable) {
                    // The mode-3 listener makes the downloaded file land in the default branch
                    // below, which writes default.gif. The request is queued on the main-thread
                    // executor, and the picker opens right after without waiting for that copy.
                    RequestBuilder request = Glide.with(((GifImageView) gifWallpaperActivity.binding.gifView).getContext()).asFile().load(gifWallpaperActivity.wallpaper.getUrl()).listener(new WallpaperLoadCallback(gifWallpaperActivity, 3));
                    request.into(new DownloadTarget(request.requestManager), null, request, Executors.mainThreadExecutor());
                    Intent wallpaperIntent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    wallpaperIntent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(gifWallpaperActivity, GIFWallpaperService.class));
                    // resolveActivity returns null when no installed activity handles the live
                    // wallpaper change intent; checking first avoids an ActivityNotFoundException
                    // from startActivity.
                    if (wallpaperIntent.resolveActivity(gifWallpaperActivity.getPackageManager()) != null) {
                        gifWallpaperActivity.startActivity(wallpaperIntent);
                    } else {
                        Toast.makeText(gifWallpaperActivity, "Live wallpaper not supported on this device.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(gifWallpaperActivity, "Wallpaper application not possible", Toast.LENGTH_SHORT).show();
                }

                return false;
            }
            case 1: {
                AnimatedGifDrawable gifDrawable = (AnimatedGifDrawable) obj;
                ((GifImageView) gifWallpaperActivity.binding.gifView).setImageDrawable(gifDrawable);
                ((GifImageView) gifWallpaperActivity.binding.gifView).setTag(Boolean.TRUE);
                ((ProgressBar) gifWallpaperActivity.binding.progressBar).setVisibility(View.GONE);
                return false;
            }
            case 2: {
                // Copy the downloaded GIF into the public Downloads folder.
                File gifFile = (File) obj;
                int resultNone = GifWallpaperActivity.RESULT_NONE;
                File resultFile = null;
                String folderName = gifWallpaperActivity.getResources().getString(R.string.app_name);
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folderName);

                // If the folder neither exists nor can be created, resultFile stays null and the
                // copy is skipped without a message; the interstitial below is still tried.
                if (folder.exists() || folder.mkdirs()) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                    String timestamp = dateFormat.format(new Date());
                    // The timestamp has second precision (yyyyMMdd_HHmmss), so two saves in the
                    // same second get the same name and the second replaces the first.
                    String fileName = folderName + "_" + timestamp + ".gif";
                    resultFile = new File(StringConcat.join(new StringBuilder().append(folder.getPath()), File.separator, fileName));
                }

                if (resultFile != null) {

                    // Both streams are closed when the copy ends, on success or failure.
                    try (FileInputStream fis = new FileInputStream(gifFile);
                         FileOutputStream fos = new FileOutputStream(resultFile)) {
                        // Copies in 1024-byte chunks, writing only the count read. A 2500-byte GIF
                        // takes reads of 1024, 1024 and 452 bytes, and then read returns -1.
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = fis.read(buffer)) != -1) {
                            fos.write(buffer, 0, length);
                        }
                        // The media scan runs only after a complete copy and makes the new file
                        // visible through the media store; MediaScanListener receives the scan
                        // result.
                        MediaScannerConnection.scanFile(
                                ((GifImageView)gifWallpaperActivity.binding.gifView).getContext(),
                                new String[]{resultFile.getAbsolutePath()},
                                null,
                                new MediaScanListener(gifWallpaperActivity));
                    } catch (IOException e) {
                        // A failed copy is reported to the user; the interstitial below is
                        // still attempted.
                        Toast.makeText(gifWallpaperActivity, "Failed!", Toast.LENGTH_SHORT).show();
                    }
                }
                // The interstitial is tried whether or not the copy succeeded. It uses
                // InterstitialAdCallback mode 0, so hiding it loads the next one.
                if (gifWallpaperActivity.interstitialAd != null && gifWallpaperActivity.interstitialAd.isReady()) {
                    gifWallpaperActivity.interstitialAd.setListener(new InterstitialAdCallback(gifWallpaperActivity, 0));
                    gifWallpaperActivity.interstitialAd.showAd();
                }
                return false;
            }
            default: {
                // Store the GIF as the wallpaper service's default file and drop the cached copy.
                File sourceFile = (File) obj;
                int resultNone = GifWallpaperActivity.RESULT_NONE;
                // default.gif in the files directory is the fixed target, and any earlier copy is
                // deleted first.
                File destinationFile = new File(gifWallpaperActivity.getFilesDir(), "default.gif");
                if (destinationFile.exists()) {
                    destinationFile.delete();
                }
                // Both streams are closed when the copy ends, on success or failure.
                try (FileInputStream fis = new FileInputStream(sourceFile);
                     FileOutputStream fos = new FileOutputStream(destinationFile)) {

                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = fis.read(buffer)) != -1) {
                        fos.write(buffer, 0, length);
                    }
                    // The cached default.gif is deleted only after a successful copy; on failure
                    // it stays.
                    File cacheFile = new File(gifWallpaperActivity.getCacheDir(), "default.gif");
                    if (cacheFile.exists()) {
                        cacheFile.delete();
                    }
                } catch (IOException e) {
                    // A failed copy leaves the live wallpaper without its file, so the user is
                    // told; the method still returns false.
                    e.printStackTrace();
                    Toast.makeText(gifWallpaperActivity, "Failed!", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }
    }
}
