/*
 * Runs the app from its launcher screen. It starts the local wallpaper server, builds
 * SplashActivity, and advances the main looper by the splash_duration setting so the splash's
 * timed start fires. It then opens MainActivity with the Intent the splash started. Once the home
 * fragment's wall list is non-empty, it prints whether the splash is finishing, the current tab
 * and toolbar title, the number of rows laid out, and each wallpaper's id, name, categories,
 * premium mark and URL.
 */
package com.elnovo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elnovo.activities.MainActivity;
import com.elnovo.activities.SplashActivity;
import com.elnovo.models.WallsPOJO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The README's start: the app from its launcher screen, printing what the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        TestServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The delay is a string resource parsed as milliseconds; a value that is not a number
        // throws NumberFormatException.
        int delay = Integer.parseInt(splash.getString(R.string.splash_duration));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay));
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        TestServer.await(() -> !main.homeWallsFragment.walls.isEmpty());
        System.out.println("Splash finished: " + splash.isFinishing() + ", opened " + next.getComponent().getShortClassName());
        System.out.println("Tab: " + main.currentTab + " (home), title: " + main.binding.toolbarTitle.getText());
        RecyclerView list = (RecyclerView) main.homeWallsFragment.binding.recyclerView;
        // getChildCount counts only attached rows, which can be fewer than the walls when the list
        // does not fit on screen.
        System.out.println("Wallpapers listed: " + list.getChildCount());
        for (WallsPOJO wall : main.homeWallsFragment.walls) {
            System.out.println("  #" + wall.getId() + " " + wall.getName() + " [" + wall.getCategories() + "]"
                    + (wall.isPremium() ? " premium" : "") + " " + wall.getUrl());
        }
    }
}
