/*
 * Covers the lists behind the main screen: the home tab's six server wallpapers with their badges,
 * frame ratios and thumbnails, and the crop applied to thumbnails. It also covers the empty state
 * on a failed answer, the categories tab and per-category screen, favourites, which detail screen
 * each item opens, interstitial pacing, and ads and consent at startup. setUp blocks until all six
 * home items have arrived, so every test can address positions 0 to 5 directly.
 */
package com.elnovo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnovo.Application;
import com.elnovo.R;
import com.elnovo.TestServer;
import com.elnovo.activities.GifWallpaperActivity;
import com.elnovo.activities.IconActivity;
import com.elnovo.activities.MainActivity;
import com.elnovo.activities.MoreWallsActivity;
import com.elnovo.activities.WallpaperActivity;
import com.elnovo.models.WallsPOJO;
import com.unity3d.services.core.properties.ClientProperties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import app.adapter.CategoryViewHolder;
import app.adapter.CropBitmapTarget;
import app.adapter.WallpaperViewHolder;
import app.ads.AdInterstitialManager;
import app.layout.ConstraintParams;
import app.ui.NativeAdHolder;
import callbacks.CategoryCallback;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import storage.FavoritesManager;

@RunWith(RobolectricTestRunner.class)
public class MainListsTest {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> main.homeWallsFragment.walls.size() == 6);
    }

    /**
     * One test switches the default locale to Korea; resetting it keeps later tests on US
     * formatting.
     */
    @After
    public void restoreLocale() {
        Locale.setDefault(Locale.US);
    }

    /**
     * findViewHolderForAdapterPosition returns null for items not laid out, so this relies on the
     * position being on screen.
     */
    private static WallpaperViewHolder wall(WallsFragment fragment, int position) {
        return (WallpaperViewHolder) ((RecyclerView) fragment.binding.recyclerView).findViewHolderForAdapterPosition(position);
    }

    /**
     * Returns the Intent the click recorded; each call consumes it, so a second click is needed
     * for a second Intent.
     */
    private Intent clickItem(int position) {
        wall(main.homeWallsFragment, position).clickArea.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeTabShowsTheServerWallpapersWithBadgesFramesAndThumbnails() throws Exception {
        WallsFragment home = main.homeWallsFragment;
        assertEquals(View.GONE, home.binding.progressBar.getVisibility());
        assertEquals(View.GONE, home.binding.emptyLayout.getVisibility());
        assertEquals(main.getString(R.string.title_latest), ((TextView) home.binding.titleText).getText().toString());
        // Ids run from 0 to 5 in list order.
        assertEquals(0, home.walls.get(0).getId());
        assertEquals(5, home.walls.get(5).getId());
        WallpaperViewHolder nature = wall(home, 0), premium = wall(home, 1), icon = wall(home, 3), gif = wall(home, 4);
        assertEquals("Green Valley", nature.titleView.getText().toString());
        // Nature items get a 9:12 frame while icons get a square one, both as ConstraintLayout
        // ratio strings that fix height from width.
        assertEquals("H,9:12", ((ConstraintParams) nature.frame.getLayoutParams()).dimensionRatio);
        assertEquals("H,1:1", ((ConstraintParams) icon.frame.getLayoutParams()).dimensionRatio);
        assertEquals(View.VISIBLE, icon.iconBadge.getVisibility());
        assertEquals(View.VISIBLE, gif.gifBadge.getVisibility());
        // A gif item shows only the gif badge, not the icon badge.
        assertEquals(View.GONE, gif.iconBadge.getVisibility());
        assertEquals(View.VISIBLE, premium.premiumIcon.getVisibility());
        // Premium items show the premium mark in place of the favourite button.
        assertEquals(View.GONE, premium.favoriteButton.getVisibility());
        // Thumbnails arrive asynchronously, so the test waits for both the first item and the gif
        // item rather than asserting at once.
        TestServer.await(() -> wall(home, 0).gifImage.getDrawable() != null && wall(home, 4).gifImage.getDrawable() != null);
    }

    @Test
    public void cropStartsAtTheColourChangeBelowTheScannedRow() {
        // Rows 0 to 59 are white and rows 60 to 89 black. The shown result is 30 rows tall,
        // exactly the black band of 90 minus 60 rows.
        Bitmap bitmap = Bitmap.createBitmap(10, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = 60; y < 90; y++) {
            for (int x = 0; x < 10; x++) {
                bitmap.setPixel(x, y, Color.BLACK);
            }
        }
        WallpaperViewHolder holder = wall(main.homeWallsFragment, 0);
        new CropBitmapTarget(60, 5, 45, holder).onResourceReady(bitmap);
        assertEquals(30, ((BitmapDrawable) holder.gifImage.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void aFailedOrEmptyAnswerHidesProgressAndShowsTheEmptyState() {
        WallsFragment home = main.homeWallsFragment;
        // Clearing the list first means the error leaves nothing to display, so the empty layout
        // must appear with the spinner hidden.
        home.walls.clear();
        // Response.error builds an unsuccessful Response that is passed to onResponse, not
        // onFailure, and the callback still ends in the empty state.
        new CategoryCallback(home, 3).onResponse(null, Response.error(404, ResponseBody.create(MediaType.get("text/plain"), "")));
        assertEquals(View.GONE, home.binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, home.binding.emptyLayout.getVisibility());
    }

    @Test
    public void categoriesTabListsCategoriesAndOpensOne() throws Exception {
        main.findViewById(R.id.nav_category).performClick();
        CategoryFragment categories = main.categoryFragment;
        TestServer.await(() -> categories.items.size() == 4);
        RecyclerView list = (RecyclerView) categories.binding.recyclerView;
        CategoryViewHolder nature = (CategoryViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("nature", nature.nameView.getText().toString());
        // Counts use the singular for one item and the plural otherwise: "2 wallpapers" but "1
        // wallpaper".
        assertEquals("2 wallpapers", nature.titleView.getText().toString());
        assertEquals("1 wallpaper", ((CategoryViewHolder) list.findViewHolderForAdapterPosition(1)).titleView.getText().toString());

        Locale.setDefault(Locale.KOREA);
        // The category name is resolved for the current default locale when bound. Rebinding after
        // the switch shows the localized name, while the Intent extra below stays the raw
        // "nature".
        categories.adapter.notifyDataSetChanged();
        nature = (CategoryViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("자연", nature.nameView.getText().toString());

        nature.itemContainer.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreWallsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("nature", intent.getStringExtra("category"));
    }

    @Test
    public void categoryScreenListsItsWallpapersFromRealm() {
        Intent intent = new Intent(main, MoreWallsActivity.class).putExtra("category", "nature");
        MoreWallsActivity more = Robolectric.buildActivity(MoreWallsActivity.class, intent).setup().get();
        // The category screen fills its list during setup with no server wait: two nature items,
        // the second of them premium.
        assertEquals("nature", more.binding.toolbar.getTitle().toString());
        assertEquals(2, more.wallsFragment.walls.size());
        assertEquals(View.GONE, more.wallsFragment.binding.progressBar.getVisibility());
        assertEquals("Golden Forest", more.wallsFragment.walls.get(1).getName());
        assertTrue(more.wallsFragment.walls.get(1).isPremium());
        more.binding.toolbar.navigationButton.performClick();
        assertTrue(more.isFinishing());

        // With no category extra the screen finishes from create() alone.
        MoreWallsActivity none = Robolectric.buildActivity(MoreWallsActivity.class).create().get();
        assertTrue(none.isFinishing());
    }

    @Test
    public void favouriteButtonTogglesAndTheFavouritesTabListsThem() {
        main.findViewById(R.id.nav_recent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WallsFragment recent = main.recentWallsFragment;
        // With nothing marked yet, the favourites tab shows its empty layout.
        assertEquals(View.VISIBLE, recent.binding.emptyLayout.getVisibility());
        assertEquals(View.GONE, recent.binding.progressBar.getVisibility());
        assertEquals(main.getString(R.string.title_favorites), ((TextView) recent.binding.titleText).getText().toString());

        WallsPOJO green = main.homeWallsFragment.walls.get(0);
        wall(main.homeWallsFragment, 0).favoriteButton.performClick();
        assertTrue(FavoritesManager.getInstance().isFavorite(green));
        // The button's drawable follows the stored state: filled when marked, border when not.
        assertEquals(R.drawable.ic_favorite_filled, shadowOf(wall(main.homeWallsFragment, 0).favoriteButton.getDrawable()).getCreatedFromResId());

        main.findViewById(R.id.nav_home).performClick();
        // Leaving and re-entering the tab reloads it, so the new favourite appears; the match is
        // by URL.
        main.findViewById(R.id.nav_recent).performClick();
        assertEquals(1, recent.walls.size());
        assertEquals(green.getUrl(), recent.walls.get(0).getUrl());
        assertEquals(View.GONE, recent.binding.emptyLayout.getVisibility());
        assertEquals(View.GONE, recent.binding.progressBar.getVisibility());

        wall(main.homeWallsFragment, 0).favoriteButton.performClick();
        assertFalse(FavoritesManager.getInstance().isFavorite(green));
        assertEquals(R.drawable.ic_favorite_border, shadowOf(wall(main.homeWallsFragment, 0).favoriteButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anItemOpensTheDetailScreenOfItsCategory() {
        assertEquals(IconActivity.class.getName(), clickItem(3).getComponent().getClassName());
        Intent gif = clickItem(4);
        assertEquals(GifWallpaperActivity.class.getName(), gif.getComponent().getClassName());
        // The gif Intent carries the whole WallsPOJO as a Serializable "pojo" extra.
        assertEquals("Red Blue Blink", ((WallsPOJO) gif.getSerializableExtra("pojo")).getName());
        assertEquals(WallpaperActivity.class.getName(), clickItem(0).getComponent().getClassName());
        assertEquals(WallpaperActivity.class.getName(), clickItem(5).getComponent().getClassName());
    }

    @Test
    public void freeItemsPaceTheInterstitialAndPremiumItemsSkipIt() {
        Application application = (Application) ClientProperties.getApplication();
        // Clearing the singleton makes the interstitial state start fresh for this test.
        AdInterstitialManager.instance = null;
        clickItem(1);
        // Opening premium item 1 leaves the interstitial unloaded, while the free item 0 loads one
        // and leaves shouldShowInterstitial false.
        assertEquals(null, AdInterstitialManager.getInstance().interstitialAd);
        clickItem(0);
        assertNotNull(AdInterstitialManager.getInstance().interstitialAd);
        assertFalse(application.shouldShowInterstitial());
    }

    @Test
    public void adsAndConsentStartWithTheMainScreen() {
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, consent has allowed ads, and the shared native ad holder has both a view
        // and a loaded ad.
        assertTrue(main.adsAllowed.get());
        assertNotNull(NativeAdHolder.sharedInstance.loadedAdView);
        assertNotNull(NativeAdHolder.sharedInstance.loadedAd);
    }
}
