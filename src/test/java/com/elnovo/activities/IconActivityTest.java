/*
 * Exercises the icon detail screen under Robolectric against a local test server. It covers entry
 * from a home list item, favourite toggling, saving to the public Pictures folder, the
 * interstitial on leaving, the rewarded unlock for premium saves, and the filter and preview round
 * trip. Each test reaches a ready screen through open(), then clicks bound views and reads
 * activity fields directly.
 */
package com.elnovo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.elnovo.R;
import com.elnovo.TestServer;
import com.elnovo.models.WallsPOJO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.adapter.WallpaperViewHolder;
import storage.FavoritesManager;

@RunWith(RobolectricTestRunner.class)
public class IconActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * setup() runs create, start and resume. The wait then holds until the icon view's tag is
     * TRUE, which these tests treat as the sign that the downloaded icon is on screen.
     */
    private static IconActivity open(Intent intent) throws Exception {
        IconActivity activity = Robolectric.buildActivity(IconActivity.class, intent).setup().get();
        TestServer.await(() -> Boolean.TRUE.equals(activity.binding.iconView.getTag()));
        return activity;
    }

    /**
     * File.listFiles returns null when the app-named Pictures subfolder does not exist, which the
     * premium test uses to show that nothing was saved.
     */
    private static File[] saved(Activity activity) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getString(R.string.app_name)).listFiles();
    }

    /**
     * Tells ic_nav_fav from ic_nav_fav_selected by the resource the drawable was created from.
     */
    private static int shownResId(IconActivity activity) {
        return shadowOf(activity.binding.favoriteIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensFromIconItemShowsFavouritesSavesAndLeavesAfterTheAd() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> !main.homeWallsFragment.walls.isEmpty());
        ArrayList<WallsPOJO> walls = main.homeWallsFragment.walls;
        // Finds "Blue Icon" by name, not by position; a list without it ends in
        // IndexOutOfBoundsException.
        int position = 0;
        while (!"Blue Icon".equals(walls.get(position).getName())) position++;
        RecyclerView list = (RecyclerView) main.homeWallsFragment.binding.recyclerView;
        ((WallpaperViewHolder) list.findViewHolderForAdapterPosition(position)).clickArea.performClick();
        // The click only records the Intent, so the screen is built from that same Intent and gets
        // exactly the extras the list item set.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(IconActivity.class.getName(), next.getComponent().getClassName());

        IconActivity activity = open(next);
        assertEquals(activity.bitmap, ((BitmapDrawable) activity.binding.iconView.getDrawable()).getBitmap());
        Bitmap blurred = ((BitmapDrawable) activity.binding.backgroundImage.getDrawable()).getBitmap();
        // The background holds a separate Bitmap, the blurred copy, while the icon view shows
        // activity.bitmap itself.
        assertNotSame(activity.bitmap, blurred);
        assertEquals(R.drawable.ic_nav_fav, shownResId(activity));

        // Two clicks check that the toggle adds and then removes, with the icon following the
        // stored state each time.
        activity.binding.favoriteIcon.performClick();
        assertTrue(FavoritesManager.getInstance().isFavorite(activity.wallpaper));
        assertEquals(R.drawable.ic_nav_fav_selected, shownResId(activity));
        activity.binding.favoriteIcon.performClick();
        assertFalse(FavoritesManager.getInstance().isFavorite(activity.wallpaper));
        assertEquals(R.drawable.ic_nav_fav, shownResId(activity));

        activity.binding.saveButton.performClick();
        assertEquals(1, saved(activity).length);

        activity.binding.toolbar.navigationButton.performClick();
        assertFalse(activity.isFinishing()); // the interstitial shows first
        // Draining the main looper lets the queued ad callbacks run; only then is adShown set and
        // the activity finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.adShown);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void invalidIntentFinishes() {
        assertTrue(Robolectric.buildActivity(IconActivity.class).setup().get().isFinishing());
    }

    @Test
    public void premiumSaveWaitsForTheReward() throws Exception {
        WallsPOJO pojo = new WallsPOJO();
        pojo.name = "Gold Icon";
        pojo.url = "http://localhost:" + TestServer.PORT + "/images/icon1.png";
        pojo.categories = "icon";
        // premium = true sends the save button through the unlock dialog instead of saving at
        // once.
        pojo.premium = true;
        IconActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), IconActivity.class).putExtra("pojo", pojo));
        activity.binding.saveButton.performClick();
        AlertDialog unlock = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        unlock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the ad loads, shows and closes without a reward
        MaxRewardedAd ad = MaxRewardedAd.getInstance(activity.getString(R.string.unit_id_rewarded), activity);
        // With no reward the subfolder is never created, so saved() returns null rather than an
        // empty array.
        assertFalse(activity.rewardEarned);
        assertEquals(null, saved(activity));

        // The reward alone completes the pending save; no second click is needed.
        ad.reward();
        assertTrue(activity.rewardEarned);
        assertEquals(1, saved(activity).length);
    }

    @Test
    public void filterResultIsShownAndPreviewed() throws Exception {
        WallsPOJO pojo = new WallsPOJO();
        pojo.name = "Blue Icon";
        pojo.url = "http://localhost:" + TestServer.PORT + "/images/icon1.png";
        IconActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), IconActivity.class).putExtra("pojo", pojo));
        // The 6-pixel width is what later proves that the returned file, not the downloaded icon,
        // is displayed.
        File png = new File(activity.getFilesDir(), "applied_image.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(6, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.binding.filterButton.performClick();
        Intent filter = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("code_icon", filter.getStringExtra("caller"));
        // RESULT_OK with the PNG path makes the activity store it in filePath and decode it into
        // the icon view.
        shadowOf(activity).receiveResult(filter, Activity.RESULT_OK, new Intent().putExtra("applyBitmapPath", png.getPath()));
        assertEquals(png.getPath(), activity.filePath);
        assertEquals(6, ((BitmapDrawable) activity.binding.iconView.getDrawable()).getBitmap().getWidth());

        activity.binding.previewButton.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(png.getPath(), preview.getStringExtra("applyBitmapPath"));
    }
}
