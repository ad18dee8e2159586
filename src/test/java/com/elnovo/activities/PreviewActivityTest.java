/*
 * Checks the four-image preview screen and which source it shows when given a local file path, a
 * pojo URL or both. It also checks that a failed download closes the screen and that back closes
 * it. allShown() treats a TRUE tag on all four image views as proof that each has its picture.
 */
package com.elnovo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.elnovo.TestServer;
import com.elnovo.models.WallsPOJO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private static PreviewActivity open(Intent intent) {
        // Intents here are built without a component, so the class is set before launch.
        intent.setClass(RuntimeEnvironment.getApplication(), PreviewActivity.class);
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }

    private static WallsPOJO pojo(String path) {
        WallsPOJO pojo = new WallsPOJO();
        pojo.url = "http://localhost:" + TestServer.PORT + path;
        return pojo;
    }

    private static boolean allShown(PreviewActivity activity) {
        for (ImageView view : new ImageView[]{activity.binding.firstPreview, activity.binding.secondPreview,
                activity.binding.thirdPreview, activity.binding.fourthPreview}) {
            if (!Boolean.TRUE.equals(view.getTag())) return false;
        }
        return true;
    }

    @Test
    public void theFilePathWinsOverThePojoAndBackCloses() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "applied_image.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(5, 7, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PreviewActivity activity = open(new Intent().putExtra("applyBitmapPath", png.getPath())
                .putExtra("pojo", pojo("/images/icon1.png")));
        // No wait is needed: the file is shown during setup, and wallpaper stays null because the
        // path wins over the pojo.
        assertTrue(allShown(activity));
        assertNull(activity.wallpaper);
        // Width 5 matches the 5 by 7 PNG, not the server image.
        assertEquals(5, ((BitmapDrawable) activity.binding.fourthPreview.getDrawable()).getBitmap().getWidth());
        activity.binding.toolbar.navigationButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadsThePojoUrlIntoAllFour() throws Exception {
        PreviewActivity activity = open(new Intent().putExtra("pojo", pojo("/images/icon1.png")));
        TestServer.await(() -> allShown(activity));
        // The first preview holds activity.bitmap itself, the image decoded from the pojo URL.
        assertEquals(activity.bitmap, ((BitmapDrawable) activity.binding.firstPreview.getDrawable()).getBitmap());
    }

    @Test
    public void failedLoadCloses() throws Exception {
        // The load of this path fails, and the screen finishes without any user action.
        PreviewActivity activity = open(new Intent().putExtra("pojo", pojo("/images/missing.png")));
        TestServer.await(activity::isFinishing);
    }
}
