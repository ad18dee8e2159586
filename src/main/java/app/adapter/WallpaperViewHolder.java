/*
 * Plain holder for one item_wallpaper row; its fields start null and are filled by
 * WallpaperAdapter.onCreateViewHolder. gifImage, a GifImageView, shows both animated images and
 * cropped still bitmaps.
 */
package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.droidsonroids.gif.GifImageView;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public ImageView favoriteButton;
    public ImageView premiumIcon;
    public ImageView gifBadge;
    public ImageView iconBadge;
    public GifImageView gifImage;
    public FrameLayout frame;
    public TextView titleView;
    public View clickArea;
    public WallpaperViewHolder(View review) {
        super(review);
    }

}
