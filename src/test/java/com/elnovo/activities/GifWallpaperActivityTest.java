/*
 * Drives GifWallpaperActivity against the local wallpaper server. The screen is opened from the
 * home list or with a built WallsPOJO. The tests cover saving the GIF to the public Downloads
 * folder, setting it as live wallpaper, toggling the favourite, opening the preview, downloading
 * through DownloadManager, unlocking premium items with a rewarded ad, and the interstitial shown
 * on finish. ShadowScanner replaces MediaScannerConnection.scanFile so scan listeners are called
 * at once. Both ways of opening pass through shown(), which waits until the GIF view's tag is
 * Boolean.TRUE before any tap.
 */
package com.elnovo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.elnovo.R;
import com.elnovo.TestServer;
import com.elnovo.models.WallsPOJO;
import com.elnovo.utils.GIFWallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import app.adapter.WallpaperViewHolder;
import dialogs.DismissableDialog;
import gif.AnimatedGifDrawable;
import storage.FavoritesManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GifWallpaperActivityTest.ShadowScanner.class)
public class GifWallpaperActivityTest {
    static final String GIF = "http://localhost:" + TestServer.PORT + "/images/anim1.gif";

    /** The device's media scanner: reports each path scanned (Robolectric's own only records them). */
    @Implements(MediaScannerConnection.class)
    public static class ShadowScanner {
        @Implementation
        protected static void scanFile(Context c, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener l) {
            // Calls the listener once per path with a null URI, at once and on the calling thread,
            // so code waiting for the scan to complete goes on.
            for (String p : paths) l.onScanCompleted(p, null);
        }
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** Taps the GIF item of the home list and opens the screen with the Intent the app builds for it. */
    private ActivityController<GifWallpaperActivity> openFromList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> !main.homeWallsFragment.walls.isEmpty());
        ArrayList<WallsPOJO> walls = main.homeWallsFragment.walls;
        int position = 0;
        while (!"gif".equals(walls.get(position).getCategories())) position++;
        RecyclerView list = (RecyclerView) main.homeWallsFragment.binding.recyclerView;
        ((WallpaperViewHolder) list.findViewHolderForAdapterPosition(position)).clickArea.performClick();
        // The Intent the list built is reused so that the screen gets the extras the app sends.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GifWallpaperActivity.class.getName(), next.getComponent().getClassName());
        return shown(Robolectric.buildActivity(GifWallpaperActivity.class, next).setup());
    }

    private ActivityController<GifWallpaperActivity> open(int id, boolean premium) throws Exception {
        WallsPOJO pojo = new WallsPOJO();
        pojo.setId(id);
        pojo.name = "Blink";
        pojo.url = GIF;
        pojo.categories = "gif";
        pojo.premium = premium;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GifWallpaperActivity.class).putExtra("pojo", pojo);
        return shown(Robolectric.buildActivity(GifWallpaperActivity.class, intent).setup());
    }

    private static ActivityController<GifWallpaperActivity> shown(ActivityController<GifWallpaperActivity> c) throws Exception {
        GifWallpaperActivity a = c.get();
        // After the wait, the progress bar must already be gone, which shows that loading ended
        // before any tap.
        TestServer.await(() -> Boolean.TRUE.equals(a.binding.gifView.getTag()));
        assertEquals(View.GONE, a.binding.progressBar.getVisibility());
        return c;
    }

    private static File[] saved(Context c) {
        // Lists the app-named folder inside public Downloads. listFiles gives null when the folder
        // is missing or is not a directory, and that case becomes an empty array.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                c.getString(R.string.app_name)).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void opensFromGifItemSavesSetsFavouritesAndReturnsResult() throws Exception {
        ActivityController<GifWallpaperActivity> controller = openFromList();
        GifWallpaperActivity activity = controller.get();
        assertTrue(activity.binding.gifView.getDrawable() instanceof AnimatedGifDrawable);
        // The title is the list item's name, set as the action bar title.
        assertEquals("Red Blue Blink", activity.binding.toolbar.getTitle().toString());

        // Tapping setWallpaperButton writes one .gif copy into the Downloads folder and toasts
        // when done.
        activity.binding.setWallpaperButton.performClick();
        TestServer.await(() -> saved(activity).length == 1);
        assertTrue(saved(activity)[0].getName().endsWith(".gif"));
        assertEquals("Image Downloaded", ShadowToast.getTextOfLatestToast());

        // On the first tap the GIF is copied to default.gif. No activity resolves the
        // live-wallpaper picker action yet, so the screen only toasts.
        activity.binding.lockScreenButton.performClick();
        File gif = new File(activity.getFilesDir(), "default.gif");
        TestServer.await(gif::exists);
        assertEquals("Live wallpaper not supported on this device.", ShadowToast.getTextOfLatestToast());
        Intent live = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "android";
        picker.activityInfo.name = "Picker";
        // Registering a resolver for the picker action makes the second tap start it, with
        // GIFWallpaperService passed as the chosen component.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(live, picker);
        activity.binding.lockScreenButton.performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(live.getAction(), started.getAction());
        assertEquals(new ComponentName(activity, GIFWallpaperService.class),
                started.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));

        // The favourite state is read before the tap, so the check holds whatever the table held
        // beforehand.
        boolean wasFavourite = FavoritesManager.getInstance().isFavorite(activity.wallpaper);
        activity.binding.homeScreenButton.performClick();
        assertEquals(!wasFavourite, FavoritesManager.getInstance().isFavorite(activity.wallpaper));
        // The icon follows the new state: filled after adding, border after removing.
        assertEquals(wasFavourite ? R.drawable.ic_favorite_border : R.drawable.ic_favorite_filled,
                shadowOf(activity.binding.favoriteIcon.getDrawable()).getCreatedFromResId());

        activity.binding.moreButton.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(activity.wallpaper.getUrl(), ((WallsPOJO) preview.getSerializableExtra("pojo")).getUrl());

        activity.finish(); // the interstitial shows, then the screen finishes
        // Idling lets the interstitial show and close, after which finish completes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(GifWallpaperActivity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // Each getter's default is chosen so that a missing extra fails the check: -1 for the id,
        // and the old favourite state for the flag.
        assertEquals(activity.wallpaper.getId(), result.getIntExtra("id", -1));
        assertEquals(!wasFavourite, result.getBooleanExtra("fav", wasFavourite));
    }

    @Test
    public void aFailedSaveIsReported() throws Exception {
        GifWallpaperActivity activity = open(1, false).get();
        // a file stands where the Downloads folder of the app should be, so the copy cannot be opened
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                activity.getString(R.string.app_name));
        // mkdirs creates Downloads first, so that createNewFile can place the blocking file inside
        // it.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        activity.binding.setWallpaperButton.performClick();
        TestServer.await(() -> "Failed!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutPojoToastsAndFinishes() {
        // Built with no Intent extras, so the screen finds no pojo during setup.
        GifWallpaperActivity activity = Robolectric.buildActivity(GifWallpaperActivity.class).setup().get();
        assertEquals("Image Not Valid!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    private static DismissableDialog tapDownload(GifWallpaperActivity activity) {
        activity.binding.downloadButton.performClick();
        // The latest dialog is the one downloadButton opened, and its own download button must
        // also dismiss it.
        DismissableDialog dialog = (DismissableDialog) ShadowDialog.getLatestDialog();
        dialog.downloadButton.performClick();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void downloadDialogDownloadsAStoredWallpaperOnly() throws Exception {
        GifWallpaperActivity activity = open(1, false).get();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        tapDownload(activity);
        // Exactly one DownloadManager request is made, and its URI is the GIF's URL.
        TestServer.await(() -> shadowOf(manager).getRequestCount() == 1);
        assertEquals(GIF, shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());

        GifWallpaperActivity missing = open(4, false).get(); // the GIF item's id in the list: no document
        tapDownload(missing);
        String failed = activity.getString(R.string.unableToDownload_failed_title);
        TestServer.await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // The count stays at 1, because the second screen toasts the failure and enqueues nothing.
        assertEquals(1, shadowOf(manager).getRequestCount());
    }

    @Test
    public void premiumGifStaysLockedUntilRewarded() throws Exception {
        GifWallpaperActivity activity = open(2, true).get();
        assertEquals(View.VISIBLE, activity.binding.premiumBadge.getVisibility());
        // For a premium item, tapping save shows an unlock dialog, and confirming it loads the
        // rewarded ad.
        activity.binding.setWallpaperButton.performClick();
        AlertDialog unlock = ShadowAlertDialog.getLatestAlertDialog();
        unlock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test expects this call to give back the ad the screen uses, since reward() below
        // must reach the save path's listener.
        MaxRewardedAd ad = MaxRewardedAd.getInstance(activity.getString(R.string.unit_id_rewarded), activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the ad loads, shows and closes
        // Showing and closing the ad without a reward must neither start the download nor save a
        // file.
        assertFalse(activity.downloadStarted);
        assertEquals(0, saved(activity).length);

        activity.binding.lockScreenButton.performClick();
        Dialog second = ShadowAlertDialog.getLatestAlertDialog();
        // The lock screen action is gated too: a new dialog shows, and neither the permission
        // request nor the default.gif copy happens.
        assertTrue(second != unlock && second.isShowing());
        assertFalse(activity.permissionRequested);
        assertFalse(new File(activity.getFilesDir(), "default.gif").exists());

        ad.reward(); // the listener of the save path's ad
        // The reward alone starts the pending save, which then writes one file.
        assertTrue(activity.downloadStarted);
        TestServer.await(() -> saved(activity).length == 1);
    }

    @Test
    public void finishShowsTheReadyInterstitialAndClosesWhenItIsHidden() throws Exception {
        GifWallpaperActivity activity = openFromList().get(); // the list start asks for consent, so ads may show
        // A ready interstitial means finish shows it instead of closing straight away.
        assertTrue(activity.interstitialAd.isReady());
        activity.finish();
        // finish is held back while the interstitial shows; the screen only finishes after idling
        // lets the ad close.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.interstitialShown);
        assertTrue(activity.isFinishing());
    }
}
