/*
 * Runs the main screen: it checks the required views and builds the binding by hand, takes four
 * fragments from the layout by id and switches among them with show/hide transactions keyed by a
 * tab index. onCreate then starts wallpaper loading for the home and recent lists, wires the
 * bottom navigation, initializes the AppLovin MAX SDK and requests a consent update from the User
 * Messaging Platform. currentTab carries the selected tab from showTab to onStart, and back opens
 * an exit sheet only while a native ad view is loaded.
 */
package com.elnovo.activities;

import layout.ActivityMainBinding;

import storage.FavoritesManager;

import app.ads.AdSdkInitializer;

import app.ui.ExitBottomSheetFragment;
import app.ui.NativeAdHolder;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.applovin.impl.sdk.nativeAd.ConsentUpdateFailureListener;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.elnovo.R;
import com.elnovo.fragments.CategoryFragment;
import com.elnovo.fragments.SettingsFragment;
import com.elnovo.fragments.WallsFragment;

import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate only after every required view is found; otherwise onCreate throws
     * first.
     */
    public ActivityMainBinding binding;
    /** Wallpapers. */
    public WallsFragment homeWallsFragment, recentWallsFragment;
    /** Wallpaper categories. */
    public CategoryFragment categoryFragment;
    /** Settings. */
    public SettingsFragment settingsFragment;

    /** Represents the position of home tab. */
    private static final int HOME_TAB = 0;

    /** FragmentManager handles the code for switching between different tabs. */
    public FragmentManager fragmentManager;

    /**
     * Index read by showTab: 0 home, 1 categories, 2 recent, 3 settings. Kept while the activity
     * is stopped, so onStart shows the same tab again.
     */
    public int currentTab = HOME_TAB;
    public ConsentInformation consentInformation;
    /**
     * Starts false; onCreate sets it only when the consent information already allows ad requests.
     */
    public final AtomicBoolean adsAllowed = new AtomicBoolean(false);

    /**
     * Shows the fragment related to selected BottomNavigationViewItem.
     * You can perform animation while switching between items.
     */
    public final void showTab(int tab, boolean animate) {
        // Initialize empty transaction to perform fragment transaction.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Asks for the options menu to be rebuilt, so it can change with the tab.
        invalidateOptionsMenu();
        currentTab = tab;

        // Each case shows one fragment and hides the other three. An index outside 0 to 3 matches
        // no case: the title stays and the transaction commits empty, yet currentTab keeps the new
        // value. Example: showTab(2, true) shows only recentWallsFragment, refreshes it and
        // commits with the open transition.
        switch (tab) {
            case HOME_TAB:
                binding.toolbarTitle.setText(R.string.app_name);
                transaction.show(homeWallsFragment);
                transaction.hide(categoryFragment);
                transaction.hide(recentWallsFragment);
                transaction.hide(settingsFragment);
                homeWallsFragment.refresh();
                break;
            case 1:
                binding.toolbarTitle.setText(R.string.app_name);
                transaction.hide(homeWallsFragment);
                transaction.show(categoryFragment);
                transaction.hide(recentWallsFragment);
                transaction.hide(settingsFragment);
                // The category tab reloads nothing; it only redraws the adapter's existing rows.
                categoryFragment.adapter.notifyDataSetChanged();
                break;
            case 2:
                binding.toolbarTitle.setText(R.string.app_name);
                transaction.hide(homeWallsFragment);
                transaction.hide(categoryFragment);
                transaction.show(recentWallsFragment);
                transaction.hide(settingsFragment);
                recentWallsFragment.refresh();
                break;
            case 3:
                binding.toolbarTitle.setText(R.string.title_settings);
                transaction.hide(homeWallsFragment);
                transaction.hide(categoryFragment);
                transaction.hide(recentWallsFragment);
                transaction.show(settingsFragment);
                break;
        }

        if (animate) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }

        transaction.commit();
    }

    /** Shows the exit sheet when a native ad is loaded, otherwise leaves as usual. */
    @Override
    public final void onBackPressed() {

        // Created on first use and kept in a static field, so any ad view it already holds is seen
        // here.
        if (NativeAdHolder.sharedInstance == null) {
            NativeAdHolder.sharedInstance = new NativeAdHolder();
        }
        NativeAdHolder exitAdView = NativeAdHolder.sharedInstance;
        Log.d("AdExitManager", "\ud83d\udce6 getLoadedNativeAdView() called");
        if (exitAdView.loadedAdView != null) {
            Log.d("AdExitManager", "\u2705 Ad view is available and ready");
        } else {
            Log.d("AdExitManager", "\u274c Ad view is NULL");
        }
        if (exitAdView.loadedAdView != null) {
            // The default back handling is skipped on this path, so the activity stays open under
            // the sheet.
            ExitBottomSheetFragment exitBottomSheetFragment = new ExitBottomSheetFragment(MainActivity.this);
            exitBottomSheetFragment.show(getSupportFragmentManager(), "exit_sheet");
        }else {
            super.onBackPressed();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Id of the view being looked up, reported if it is missing.
        int missingId = R.id.nav_bottom;
        // missingId is advanced before each lookup, so the exception at the end names the first
        // absent view. Example: with nav_bottom present but no toolbar, the chain falls through
        // with missingId set to toolbar.
        if (ViewBindings.findChildViewById(root, R.id.nav_bottom) != null) {
            RelativeLayout layout = (RelativeLayout) root;
            missingId = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
            if (toolbar != null) {
                missingId = R.id.toolbar_title;
                TextView toolbarTitle = ViewBindings.findChildViewById(root, R.id.toolbar_title);
                if (toolbarTitle != null) {
                    binding = new ActivityMainBinding(layout, toolbar, toolbarTitle);
                    setContentView(layout);
                    setSupportActionBar(binding.toolbar);

                    // The fragments are looked up, not created, so setContentView must already
                    // have run.
                    fragmentManager = getSupportFragmentManager();
                    homeWallsFragment = (WallsFragment) fragmentManager.findFragmentById(R.id.frag_home);
                    categoryFragment = (CategoryFragment) fragmentManager.findFragmentById(R.id.frag_category);
                    recentWallsFragment = (WallsFragment) fragmentManager.findFragmentById(R.id.frag_recent);
                    settingsFragment = (SettingsFragment) fragmentManager.findFragmentById(R.id.frag_settings);

                    // Load recently added wallpapers.
                    recentWallsFragment.loadWalls(2, null);
                    // Load home wallpapers.
                    homeWallsFragment.loadWalls(0, null);
                    homeWallsFragment.database = new FavoritesManager(this, 21);

                    // Setup listener on bottom navbar to handle selection of wallpaper categories.
                    BottomNavigationView nav = findViewById(R.id.nav_bottom);
                    // The bottom bar is found again through the content view because the binding
                    // does not hold it.
                    nav.setOnItemSelectedListener(new AdSdkInitializer(this));
                    nav.setSelectedItemId(R.id.nav_home);
                    // Shows home at once; onStart later calls showTab again with the same index.
                    showTab(HOME_TAB, false);

                    // Init SDK
                    AppLovinSdkInitializationConfiguration initConfig =
                            AppLovinSdkInitializationConfiguration
                                    .builder(getString(R.string.max_sdk_key), this)
                                    .setMediationProvider(AppLovinMediationProvider.MAX)
                                    .build();

                    // Muting and verbose logging are set before initialize, so they apply from the
                    // start of initialization.
                    AppLovinSdk sdk = AppLovinSdk.getInstance(this);
                    sdk.getSettings().setMuted(true);
                    sdk.getSettings().setVerboseLogging(true);
                    sdk.initialize(initConfig, new AdSdkInitializer(this));

                    //Consent Form
                    ConsentRequestParameters requestParameters = new ConsentRequestParameters.Builder()
                            .setTagForUnderAgeOfConsent(false)
                            .build();

                    consentInformation = UserMessagingPlatform.getConsentInformation(this);
                    // The update runs asynchronously, with success going to an AdSdkInitializer
                    // and failure to a ConsentUpdateFailureListener.
                    consentInformation.requestConsentInfoUpdate(
                            this,
                            requestParameters,
                            new AdSdkInitializer(this),
                            new ConsentUpdateFailureListener(14));

                    // Checked right after the request is sent, so it reflects consent stored
                    // earlier on the device, not the result of this update.
                    if (consentInformation.canRequestAds()) {
                        adsAllowed.getAndSet(true);
                    }
                    return;
                }
            }
        }
        // Reached only when a required view is missing; the id becomes its resource name for the
        // message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Shows the current tab again and reloads the visible wallpaper list. */
    @Override
    public final void onStart() {
        super.onStart();

        showTab(currentTab, false);

        // showTab already refreshes the home and recent tabs, so these checks refresh the visible
        // list a second time.
        if (currentTab == HOME_TAB) {
            homeWallsFragment.refresh();
        }

        if (currentTab == 2) {
            recentWallsFragment.refresh();
        }
    }
}
