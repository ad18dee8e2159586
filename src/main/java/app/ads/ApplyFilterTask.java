/*
 * Runs one of three screen actions picked by mode. Modes 0 and 1 act on GifWallpaperActivity: mode
 * 0 asks for storage permission where needed and starts the GIF download, and mode 1 loads the
 * wallpaper. In both, a premium wallpaper gets through only after the matching reward flag is set;
 * otherwise a rationale dialog is shown. Any other mode works on FilterActivity: it captures the
 * filtered GPUImageView bitmap, saves it as a PNG in internal storage, hands the file path back to
 * the calling screen and shows an interstitial that has already loaded.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.elnovo.activities.FilterActivity;
import com.elnovo.activities.GifWallpaperActivity;
import com.elnovo.activities.IconActivity;
import com.elnovo.activities.WallpaperActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import compat.PermissionCompat;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import app.ui.ActionBase;

public final class ApplyFilterTask extends ActionBase
{
    /**
     * 0 and 1 require a GifWallpaperActivity and any other value a FilterActivity; a mismatched
     * activity makes the cast in execute throw ClassCastException.
     */
    public final int mode;
    public final Activity activity;

    public ApplyFilterTask(Activity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0: {
                // Storage permission is only needed before Android 10.
                GifWallpaperActivity gifWallpaperActivity = (GifWallpaperActivity) this.activity;
                if (Build.VERSION.SDK_INT < 29) {
                    // 0 is PackageManager.PERMISSION_GRANTED. When the permission is not granted,
                    // the request is sent with code 1 and execute returns without downloading.
                    if (gifWallpaperActivity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        PermissionCompat.requestPermissions(gifWallpaperActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                        return;
                    }
                }

                // A free wallpaper downloads at once, but a premium one only after downloadStarted
                // is set, which RewardedAdCallback does after a reward in its primary slot. The
                // rationale dialog gets true here and false in mode 1.
                if (!gifWallpaperActivity.wallpaper.isPremium() || gifWallpaperActivity.downloadStarted) {
                    gifWallpaperActivity.loadGif();
                } else {
                    GifWallpaperActivity.showRationaleDialog(gifWallpaperActivity, true);
                }
                break;
            }
            case 1: {
                GifWallpaperActivity gifWallpaperActivity = (GifWallpaperActivity) this.activity;
                // permissionRequested is the unlock flag for this path; RewardedAdCallback sets it
                // after a reward in its non-primary slot.
                if (!gifWallpaperActivity.wallpaper.isPremium() || gifWallpaperActivity.permissionRequested) {
                    gifWallpaperActivity.loadWallpaper();
                } else {
                    GifWallpaperActivity.showRationaleDialog(gifWallpaperActivity, false);
                }
                break;
            }
            default: {

                int defaultState = FilterActivity.DEFAULT_STATE;
                FilterActivity filterActivity = (FilterActivity) this.activity;

                try {
                    // If capture throws, filteredBitmap keeps whatever value it held before, and
                    // that value is what gets saved below.
                    filterActivity.filteredBitmap = ((GPUImageView)filterActivity.binding.gpuImageView).capture();
                    StringBuilder sizeMessage = new StringBuilder();
                    sizeMessage.append("applyBitmap size: ");
                    sizeMessage.append(filterActivity.filteredBitmap.getWidth());
                    sizeMessage.append('x');
                    sizeMessage.append(filterActivity.filteredBitmap.getHeight());
                    Log.d("FilterActivity", sizeMessage.toString());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                Bitmap bitmap = filterActivity.filteredBitmap;
                File imagesDir = new File(filterActivity.getFilesDir(), "images");
                if (!imagesDir.exists()) {
                    // A mkdir failure is not checked here; it shows up as an IOException when the
                    // stream below is opened, and that is reported below.
                    imagesDir.mkdir();
                }

                // The name is fixed, so each apply overwrites the previous image.
                File imageFile = new File(imagesDir, "applied_image.png");

                try {
                    FileOutputStream outputStream = new FileOutputStream(imageFile);
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    // No path is returned for an image that was not written; the screen stays open.
                    e.printStackTrace();
                    Toast.makeText(filterActivity, "Failed!", Toast.LENGTH_SHORT).show();
                    break;
                }

                String filePath = imageFile.getAbsolutePath();
                StringBuilder savedMessage = new StringBuilder();
                savedMessage.append("Saved filtered image to file: ");
                savedMessage.append(filePath);
                Log.d("FilterActivity", savedMessage.toString());
                // Return the filtered image to the screen that opened the filter.
                if ("code_wall".equals(filterActivity.caller)) {
                    Intent resultIntent = new Intent(filterActivity, WallpaperActivity.class);
                    resultIntent.putExtra("applyBitmapPath", filePath);
                    filterActivity.setResult(-1, resultIntent);
                    filterActivity.finish();
                } else if ("code_icon".equals(filterActivity.caller)) {
                    Intent resultIntent = new Intent(filterActivity, IconActivity.class);
                    resultIntent.putExtra("applyBitmapPath", filePath);
                    filterActivity.setResult(-1, resultIntent);
                    filterActivity.finish();
                }

                // The interstitial is tried after either branch, and only if one has already
                // loaded.
                if (filterActivity.interstitialAd != null && filterActivity.interstitialAd.isReady()) {
                    filterActivity.interstitialAd.setListener(new AdStateListener(filterActivity, 0));
                    filterActivity.interstitialAd.showAd();
                }
                break;
            }
        }
    }
}
