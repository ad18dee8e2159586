/*
 * Exercises the full-size wallpaper screen under Robolectric with a local test server. It covers
 * entry from a home list item, the favourite, save, filter and back buttons, and the rewarded
 * unlock of premium apply and save. It also covers applying to home, lock or both through a
 * dialog, and showing a filter result. Screens are reached through open() or a list click and
 * count as ready once photoView's tag is TRUE.
 */
package com.elnovo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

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
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.adapter.WallpaperViewHolder;
import storage.FavoritesManager;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** Opens the screen with the Intent the app builds for a list item (NavigationAction). */
    private WallpaperActivity open(String url, boolean premium) throws Exception {
        // The detail screen reads these pojo fields: name becomes the toolbar title, and premium
        // decides whether apply and save need a reward.
        WallsPOJO pojo = new WallsPOJO();
        pojo.name = "Wall";
        pojo.url = "http://localhost:" + TestServer.PORT + url;
        pojo.categories = "nature";
        pojo.premium = premium;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperActivity.class).putExtra("pojo", pojo);
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class, intent).setup().get();
        TestServer.await(() -> Boolean.TRUE.equals(activity.binding.photoView.getTag()));
        return activity;
    }

    /**
     * Clicks an option inside the most recently shown dialog, so it must run right after the click
     * that opened that dialog.
     */
    private static void choose(int optionId) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).findViewById(optionId).performClick();
    }

    @Test
    public void opensFromListItemAndEachButtonDoesItsPart() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> !main.homeWallsFragment.walls.isEmpty());
        ArrayList<WallsPOJO> walls = main.homeWallsFragment.walls;
        // Searches by name; a list without "Green Valley" ends in IndexOutOfBoundsException.
        int position = 0;
        while (!"Green Valley".equals(walls.get(position).getName())) position++;
        RecyclerView list = (RecyclerView) main.homeWallsFragment.binding.recyclerView;
        ((WallpaperViewHolder) list.findViewHolderForAdapterPosition(position)).clickArea.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), next.getComponent().getClassName());

        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class, next).setup().get();
        TestServer.await(() -> Boolean.TRUE.equals(activity.binding.photoView.getTag()));
        // assertSame checks identity: the view shows the very Bitmap kept in activity.bitmap, not
        // a copy.
        assertSame(activity.bitmap, ((BitmapDrawable) activity.binding.photoView.getDrawable()).getBitmap());
        assertEquals("Green Valley", activity.binding.toolbar.getTitle().toString());

        activity.binding.favoriteButton.performClick();
        assertTrue(FavoritesManager.getInstance().isFavorite(activity.wallpaper));

        activity.binding.saveButton.performClick();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), activity.getString(R.string.app_name));
        // A free wallpaper saves at once, leaving exactly one file in the app-named Pictures
        // subfolder.
        assertEquals(1, folder.listFiles().length);

        activity.binding.filterButton.performClick();
        Intent filter = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The "caller" extra tells the filter screen that a wallpaper screen asked, as opposed to
        // "code_icon" from the icon screen.
        assertEquals("code_wall", filter.getStringExtra("caller"));

        activity.binding.toolbar.navigationButton.performClick();
        // Unlike the icon screen, back here finishes at once with no looper drain.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void invalidIntentFinishes() {
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        // Without a pojo extra the screen finishes during setup.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumStaysLockedUntilRewarded() throws Exception {
        WallpaperActivity activity = open("/images/nature2.png", true);
        activity.binding.applyButton.performClick();
        AlertDialog unlock = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        unlock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the ad loads, shows and closes
        // After the ad closes, the spinner is hidden even though no reward came.
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        MaxRewardedAd ad = MaxRewardedAd.getInstance(activity.getString(R.string.unit_id_rewarded), activity);
        assertFalse(activity.applyUnlocked);
        // Still the same dialog object, which proves no apply options dialog opened.
        assertSame(unlock, ShadowAlertDialog.getLatestAlertDialog()); // no apply options
        activity.binding.saveButton.performClick();
        assertFalse(activity.downloadUnlocked);
        // The locked save neither writes a file nor creates the folder.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getString(R.string.app_name)).exists());

        ad.reward();
        // choose() only finds apply_home if the reward has opened the options dialog; home then
        // receives the same Bitmap object.
        assertTrue(activity.applyUnlocked);
        choose(R.id.apply_home);
        assertSame(activity.bitmap, shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void appliesToHomeLockOrBoth() throws Exception {
        WallpaperActivity activity = open("/images/nature1.png", false);
        // The shadow records which Bitmap was set for each flag.
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(activity));
        Bitmap home = activity.bitmap;
        activity.binding.applyButton.performClick();
        choose(R.id.apply_home);
        assertSame(home, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Applying to home alone leaves the lock slot empty.
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));

        // A fresh Bitmap per step makes each target distinguishable. Lock must not overwrite the
        // earlier home bitmap, and both must put the newest one in each slot.
        Bitmap lock = activity.bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        activity.binding.applyButton.performClick();
        choose(R.id.apply_lock);
        assertSame(home, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertSame(lock, wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));

        Bitmap both = activity.bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        activity.binding.applyButton.performClick();
        choose(R.id.apply_both);
        assertSame(both, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertSame(both, wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void showsTheFilterResult() throws Exception {
        WallpaperActivity activity = open("/images/city1.png", false);
        // A solid red 6 by 3 image, so its width and a sample pixel both identify it once shown.
        Bitmap red = Bitmap.createBitmap(6, 3, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File png = new File(activity.getFilesDir(), "applied_image.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.binding.filterButton.performClick();
        Intent filter = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(filter, Activity.RESULT_OK, new Intent().putExtra("applyBitmapPath", png.getPath()));

        Bitmap shown = ((BitmapDrawable) activity.binding.photoView.getDrawable()).getBitmap();
        // The result replaces activity.bitmap as well as the view, since afterwards they are the
        // same object.
        assertSame(activity.bitmap, shown);
        assertEquals(6, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(2, 1));
    }
}
