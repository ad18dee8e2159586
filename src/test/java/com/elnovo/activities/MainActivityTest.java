/*
 * Checks that the main screen's bottom navigation shows exactly one of its four fragment views at
 * a time and updates currentTab and the custom toolbar title. It also checks that the chosen tab
 * survives a stop and restart. setUp drains the main looper after setup, so queued startup work
 * has run before any assertion.
 */
package com.elnovo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.elnovo.R;
import com.elnovo.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every other fragment view must be GONE, not INVISIBLE, while the given one is VISIBLE.
     */
    private void assertShown(View shown) {
        for (View view : new View[]{main.homeWallsFragment.view, main.categoryFragment.view,
                main.recentWallsFragment.view, main.settingsFragment.view}) {
            assertEquals(view == shown ? View.VISIBLE : View.GONE, view.getVisibility());
        }
    }

    @Test
    public void bottomNavigationSwitchesTheShownTabAndTitle() {
        assertEquals(0, main.currentTab);
        assertShown(main.homeWallsFragment.view);
        assertEquals(main.getString(R.string.app_name), main.binding.toolbarTitle.getText().toString());
        // The title text lives in toolbarTitle; the toolbar's own title stays empty.
        assertEquals("", main.binding.toolbar.getTitle().toString());

        main.findViewById(R.id.nav_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.currentTab);
        assertShown(main.settingsFragment.view);
        assertEquals(main.getString(R.string.title_settings), main.binding.toolbarTitle.getText().toString());

        main.findViewById(R.id.nav_category).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main.categoryFragment.view);
        // The category tab, like home, shows the app name as its title.
        assertEquals(main.getString(R.string.app_name), main.binding.toolbarTitle.getText().toString());
    }

    @Test
    public void onStartRestoresTheCurrentTab() {
        main.findViewById(R.id.nav_recent).performClick();
        // Pause, stop, then restart runs onRestart and onStart, which must bring back tab 2 rather
        // than home. The favourites list is still empty because nothing was marked.
        controller.pause().stop();
        controller.restart();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.currentTab);
        assertShown(main.recentWallsFragment.view);
        assertTrue(main.recentWallsFragment.walls.isEmpty());
    }
}
