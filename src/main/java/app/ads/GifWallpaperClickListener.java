/*
 * Click handler for the GIF wallpaper screen. Kind 0 closes the screen, and any other kind toggles
 * the shown wallpaper in the FavoritesManager singleton and swaps the heart icon to match.
 */
package app.ads;

import com.elnovo.R;

import android.view.View;
import android.widget.ImageView;

import storage.FavoritesManager;

import com.elnovo.activities.GifWallpaperActivity;

public final class GifWallpaperClickListener
implements View.OnClickListener {
    public final int kind;
    public final GifWallpaperActivity activity;

    public GifWallpaperClickListener(GifWallpaperActivity gifWallpaperActivity, int kind) {
        this.kind = kind;
        this.activity = gifWallpaperActivity;
    }

    @Override
    public final void onClick(View view) {
        GifWallpaperActivity gifWallpaperActivity = this.activity;
        switch (this.kind) {
            default: {
                int n = GifWallpaperActivity.RESULT_NONE;
                // The current state decides the direction: a favorite is removed and shows the
                // outline icon, otherwise it is added and shows the filled icon, so each tap flips
                // it.
                boolean bl = FavoritesManager.getInstance().isFavorite(gifWallpaperActivity.wallpaper);
                if (bl) {
                    FavoritesManager.getInstance().removeFavorite(gifWallpaperActivity.wallpaper);
                    ((ImageView) gifWallpaperActivity.binding.favoriteIcon).setImageResource(R.drawable.ic_favorite_border);
                    return;
                }
                FavoritesManager.getInstance().addFavorite(gifWallpaperActivity.wallpaper);
                ((ImageView) gifWallpaperActivity.binding.favoriteIcon).setImageResource(R.drawable.ic_favorite_filled);
                return;
            }
            case 0: 
        }
        int n = GifWallpaperActivity.RESULT_NONE;
        gifWallpaperActivity.finish();
    }
}
