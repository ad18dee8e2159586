/*
 * Drives FilterActivity against the local wallpaper server with a WallsPOJO for an image it
 * serves, and open() waits until the filter strip has one child per filter name. From
 * WallpaperActivity, choosing a filter marks it and sets it on the GPU image view. Applying then
 * saves images/applied_image.png and returns its path. An icon caller gets a square preview and a
 * result naming IconActivity. Any other caller still saves but gets no result, and the screen
 * stays open.
 */
package com.elnovo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.layout.ConstraintParams;

import com.elnovo.TestServer;
import com.elnovo.models.WallsPOJO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private static WallsPOJO wall() {
        WallsPOJO wall = new WallsPOJO();
        wall.name = "Green Valley";
        // Only name and URL are set; the image is fetched from the local server on
        // TestServer.PORT.
        wall.url = "http://localhost:" + TestServer.PORT + "/images/nature1.png";
        return wall;
    }

    /** Opens the screen with the given intent and waits for the strip. */
    private static FilterActivity open(Intent intent) throws Exception {
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        // The strip fills asynchronously, so its child count is polled through TestServer.await
        // rather than read once.
        TestServer.await(() -> activity.binding.filterContainer.getChildCount() == activity.filterNames.length);
        return activity;
    }

    private static FilterActivity open(String caller) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class)
                .putExtra("pojo", wall()).putExtra("caller", caller));
    }

    @Test
    public void fromWallpaperScreenChooseAndApplyReturnsSavedImage() throws Exception {
        Intent wallIntent = new Intent(RuntimeEnvironment.getApplication(), WallpaperActivity.class).putExtra("pojo", wall());
        WallpaperActivity wallScreen = Robolectric.buildActivity(WallpaperActivity.class, wallIntent).setup().get();
        // Boolean.TRUE.equals also copes with a null tag while loading is still going on.
        TestServer.await(() -> Boolean.TRUE.equals(wallScreen.binding.photoView.getTag()));
        wallScreen.binding.filterButton.performClick();
        // The filter screen is built from the exact Intent WallpaperActivity started for a result,
        // so its extras are the ones the app builds.
        Intent filterIntent = shadowOf(wallScreen).getNextStartedActivityForResult().intent;
        FilterActivity activity = open(filterIntent);
        assertEquals(activity.checkMarks.size(), activity.filterNames.length);
        // Index 2 is used so that both the chosen mark and the default first mark can be checked.
        activity.binding.filterContainer.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, activity.checkMarks.get(2).getVisibility());
        assertEquals(View.INVISIBLE, activity.checkMarks.get(0).getVisibility());
        assertEquals(activity.getString(activity.filterNames[2]), activity.currentFilter.name);
        assertSame(activity.currentFilter, activity.binding.gpuImageView.getFilter());

        activity.binding.applyButton.performClick();
        File saved = new File(activity.getFilesDir(), "images/applied_image.png");
        assertTrue(saved.exists());
        // Decoding the file and comparing widths checks that a real image was written at the
        // loaded image's width.
        assertEquals(activity.imageBitmap.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(saved.getAbsolutePath(), shadow.getResultIntent().getStringExtra("applyBitmapPath"));
        assertEquals(WallpaperActivity.class.getName(), shadow.getResultIntent().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        TestServer.await(() -> activity.interstitialAd == null); // the loaded interstitial showed and closed

        // The result is handed back to the wallpaper screen by the test itself, since activities
        // built separately do not exchange results on their own.
        shadowOf(wallScreen).receiveResult(filterIntent, shadow.getResultCode(), shadow.getResultIntent());
        assertEquals(activity.filteredBitmap.getWidth(), wallScreen.bitmap.getWidth());
        assertSame(wallScreen.bitmap, ((BitmapDrawable) wallScreen.binding.photoView.getDrawable()).getBitmap());
    }

    @Test
    public void iconCallerGetsSquarePreviewAndResult() throws Exception {
        FilterActivity activity = open("code_icon");
        // For the code_icon caller the preview card's ratio string is H,1:1; for other callers it
        // stays null.
        assertEquals("H,1:1", ((ConstraintParams) activity.binding.previewCard.getLayoutParams()).dimensionRatio);
        activity.binding.applyButton.performClick();
        assertEquals(IconActivity.class.getName(), shadowOf(activity).getResultIntent().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownCallerStaysOpenWithoutResult() throws Exception {
        FilterActivity activity = open("elsewhere");
        assertNull(((ConstraintParams) activity.binding.previewCard.getLayoutParams()).dimensionRatio);
        activity.binding.applyButton.performClick();
        // The image is saved even for an unknown caller; only the result and the finish depend on
        // the caller.
        assertTrue(new File(activity.getFilesDir(), "images/applied_image.png").exists());
        assertNull(shadowOf(activity).getResultIntent());
        assertFalse(activity.isFinishing());
    }
}
