/*
 * Robolectric tests that drive a fresh MainActivity, with TestServer started, through the settings
 * tab and the back button. setUp runs the activity through the whole create-to-resume sequence
 * before each test, then idles the main looper so work posted during start-up has run before
 * anything is checked. The settings test reads the version text and flips the push flag kept in
 * the rebuild_preference file, once from its row and once from its icon. It then opens and closes
 * the info dialog and follows the three link rows. The two back tests share the static
 * NativeAdHolder.sharedInstance, and back either opens the exit sheet or finishes at once
 * depending on it.
 */
package com.elnovo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovo.R;
import com.elnovo.TestServer;
import com.elnovo.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.ExitBottomSheetFragment;
import app.ui.MessageDialogFragment;
import app.ui.NativeAdHolder;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndExitTest {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int pushIcon() {
        // The shadow reports which drawable resource the icon was created from, so the on and off
        // states are told apart by resource id, not by pixels.
        return shadowOf(((ImageView) main.settingsFragment.binding.pushImage).getDrawable()).getCreatedFromResId();
    }

    private String clickedLink(View row) {
        row.performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
        // the activity started by the row just clicked.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void settingsTabShowsVersionPushStateInfoAndLinks() {
        main.findViewById(R.id.nav_settings).performClick();
        // The tab switch can post work, so the looper is idled before the fragment's views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment settings = main.settingsFragment;
        assertEquals("v1.0", ((TextView) settings.binding.versionText).getText().toString());
        assertEquals(R.drawable.ic_push_on, pushIcon());

        // The row and then the icon each flip the flag, true to false and back to true; each
        // getBoolean default is the opposite of the expected value, so a missing key fails.
        settings.binding.pushLayout.performClick();
        assertFalse(main.getSharedPreferences("rebuild_preference", Context.MODE_PRIVATE).getBoolean("PUSH_MESSAGE_KEY", true));
        assertEquals(R.drawable.ic_push_off, pushIcon());
        settings.binding.pushImage.performClick();
        assertTrue(main.getSharedPreferences("rebuild_preference", Context.MODE_PRIVATE).getBoolean("PUSH_MESSAGE_KEY", false));
        assertEquals(R.drawable.ic_push_on, pushIcon());

        settings.binding.infoLayout.performClick();
        // The dialog is looked up right after the click, with no idle in between, so it must be
        // added synchronously.
        MessageDialogFragment message = (MessageDialogFragment) main.getSupportFragmentManager().findFragmentByTag("message");
        assertEquals(main.getString(R.string.info_main_text), ((TextView) message.view.findViewById(R.id.mainText)).getText().toString());
        assertEquals(main.getString(R.string.info_sub_text), ((TextView) message.view.findViewById(R.id.subText)).getText().toString());
        // OK must both dismiss the dialog and remove the fragment from the manager; both are
        // checked.
        message.view.findViewById(R.id.okButton).performClick();
        assertFalse(message.dialog.isShowing());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("message"));

        // The Play row's target is a literal; the other two rows are compared with string
        // resources.
        assertEquals("market://details?id=com.elnovo", clickedLink(settings.binding.playLayout));
        assertEquals(main.getString(R.string.go_link), clickedLink(settings.binding.goLayout));
        assertEquals(main.getString(R.string.full_link), clickedLink(settings.binding.fullLayout));
    }

    @Test
    public void backShowsTheExitSheetWithTheLoadedNativeAd() {
        // Captured before back so assertSame can prove the sheet hosts this very view.
        View adView = NativeAdHolder.sharedInstance.loadedAdView;
        main.onBackPressed();
        ExitBottomSheetFragment sheet = (ExitBottomSheetFragment) main.getSupportFragmentManager().findFragmentByTag("exit_sheet");
        // The sheet is fetched before idling; the idle lets whatever the sheet posts run before
        // its ad container and behaviour state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(adView, ((FrameLayout) sheet.view.findViewById(R.id.ad_container)).getChildAt(0));
        assertEquals(View.VISIBLE, sheet.adContainer.getVisibility());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet.dialog.findViewById(R.id.design_bottom_sheet)).state);
        // Back alone only opens the sheet; the activity starts finishing only when the close
        // button is clicked.
        assertFalse(main.isFinishing());

        sheet.view.findViewById(R.id.closeButton).performClick();
        assertTrue(main.isFinishing());
        assertFalse(sheet.dialog.isShowing());
    }

    @Test
    public void backWithoutALoadedAdLeavesAsUsual() {
        // With the shared holder replaced by a new one, back adds no exit_sheet fragment and the
        // activity finishes directly.
        NativeAdHolder.sharedInstance = new NativeAdHolder();
        main.onBackPressed();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("exit_sheet"));
        assertTrue(main.isFinishing());
    }
}
