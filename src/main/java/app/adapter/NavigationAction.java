/*
 * Click action that sends a tapped list item to a detail screen chosen by an action type code
 * fixed at construction. Types 0 to 3 expect a WallsPOJO and a WallpaperAdapter. For non-premium
 * items they may ask the Application to load an interstitial ad, then start IconActivity,
 * GifWallpaperActivity or WallpaperActivity with the pojo as the "pojo" extra. Every other type
 * expects a CategoryAdapter and a CategoryPOJO and opens MoreWallsActivity with the category name.
 * The adapter supplies only the Context used to start the activity.
 */
package app.adapter;

import app.ads.AdInterstitialManager;
import app.ui.ActionBase;

import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.elnovo.Application;
import com.elnovo.activities.GifWallpaperActivity;
import com.elnovo.activities.IconActivity;
import com.elnovo.activities.MoreWallsActivity;
import com.elnovo.activities.WallpaperActivity;
import com.elnovo.models.CategoryPOJO;
import com.elnovo.models.WallsPOJO;
import com.unity3d.services.core.properties.ClientProperties;

import java.io.Serializable;

public final class NavigationAction extends ActionBase {
    /**
     * WallpaperAdapter uses 0 for icon items, 1 for gif, 2 for other named categories and 3 when
     * the category is null; CategoryAdapter uses 4.
     */
    public final int actionType;
    public final RecyclerView.Adapter adapter;
    /**
     * Cast to WallsPOJO or CategoryPOJO according to actionType, so a mismatched pair throws
     * ClassCastException when clicked.
     */
    public final Serializable data;

    public NavigationAction(RecyclerView.Adapter adapter, Serializable data, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void execute() {
        switch (this.actionType) {
            case 0:
                WallsPOJO pojo = (WallsPOJO) this.data;
                // Premium items skip the ad step entirely. For the rest, the Application's
                // shouldShowInterstitial decides whether loadInterstitial is called before the
                // activity starts.
                if (!pojo.isPremium() && ((Application) ClientProperties.getApplication()).shouldShowInterstitial()) {
                    AdInterstitialManager.getInstance();
                    Log.d("AdInterstitialManager", "Interstitial ad not ready yet");
                    ((Application) ClientProperties.getApplication()).loadInterstitial();
                }
                WallpaperAdapter wallpaperAdapter = (WallpaperAdapter) this.adapter;
                Intent intent = new Intent(wallpaperAdapter.context, IconActivity.class);
                intent.putExtra("pojo", pojo);
                // The activity starts whether or not the ad step ran; nothing here waits for the
                // ad.
                wallpaperAdapter.context.startActivity(intent);
                return;
            case 1:
                WallsPOJO pojo2 = (WallsPOJO) this.data;
                if (!pojo2.isPremium() && ((Application) ClientProperties.getApplication()).shouldShowInterstitial()) {
                    AdInterstitialManager.getInstance();
                    Log.d("AdInterstitialManager", "Interstitial ad not ready yet");
                    ((Application) ClientProperties.getApplication()).loadInterstitial();
                }
                WallpaperAdapter wallpaperAdapter2 = (WallpaperAdapter) this.adapter;
                Intent intent2 = new Intent(wallpaperAdapter2.context, GifWallpaperActivity.class);
                intent2.putExtra("pojo", pojo2);
                wallpaperAdapter2.context.startActivity(intent2);
                return;
            case 2:
                WallsPOJO pojo3 = (WallsPOJO) this.data;
                if (!pojo3.isPremium() && ((Application) ClientProperties.getApplication()).shouldShowInterstitial()) {
                    AdInterstitialManager.getInstance();
                    Log.d("AdInterstitialManager", "Interstitial ad not ready yet");
                    ((Application) ClientProperties.getApplication()).loadInterstitial();
                }
                WallpaperAdapter wallpaperAdapter3 = (WallpaperAdapter) this.adapter;
                Intent intent3 = new Intent(wallpaperAdapter3.context, WallpaperActivity.class);
                intent3.putExtra("pojo", pojo3);
                wallpaperAdapter3.context.startActivity(intent3);
                return;
            // Cases 2 and 3 both open WallpaperActivity; they differ only in which category
            // condition produced them.
            case 3:
                WallsPOJO pojo4 = (WallsPOJO) this.data;
                if (!pojo4.isPremium() && ((Application) ClientProperties.getApplication()).shouldShowInterstitial()) {
                    AdInterstitialManager.getInstance();
                    Log.d("AdInterstitialManager", "Interstitial ad not ready yet");
                    ((Application) ClientProperties.getApplication()).loadInterstitial();
                }
                WallpaperAdapter wallpaperAdapter4 = (WallpaperAdapter) this.adapter;
                Intent intent4 = new Intent(wallpaperAdapter4.context, WallpaperActivity.class);
                intent4.putExtra("pojo", pojo4);
                wallpaperAdapter4.context.startActivity(intent4);
                return;
            // Catches type 4 and any other unmatched value, so all of these must be paired with a
            // CategoryAdapter.
            default:
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.adapter;
                Intent intent5 = new Intent(categoryAdapter.context, MoreWallsActivity.class);
                // Only the category's name goes into the extra, not the object itself.
                intent5.putExtra("category", ((CategoryPOJO) this.data).getName());
                categoryAdapter.context.startActivity(intent5);
                return;
        }
    }
}
