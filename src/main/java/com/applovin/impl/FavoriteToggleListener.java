/*
 * A click listener bound to one wallpaper in a list. It flips that wallpaper's favourite state in
 * FavoritesManager, sets the button icon to match, and asks the adapter to redraw that row.
 */
package com.applovin.impl;

import com.elnovo.R;

import android.view.View;
import android.widget.ImageView;

import com.elnovo.models.WallsPOJO;

import app.adapter.WallpaperAdapter;
import storage.FavoritesManager;

/**
 * The favourite button of a list item: toggles the stored favourite, swaps the icon and rebinds
 * the item.
 */
public final class FavoriteToggleListener implements View.OnClickListener {
    public final WallpaperAdapter adapter;
    public final WallsPOJO pojo;
    public final int position;
    public final ImageView button;

    public FavoriteToggleListener(WallpaperAdapter adapter, WallsPOJO pojo, int position, ImageView button) {
        this.adapter = adapter;
        this.pojo = pojo;
        this.position = position;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        FavoritesManager favorites = FavoritesManager.getInstance();
        // The stored state, not the current icon, decides the direction, so a stale icon is
        // corrected on the next tap.
        if (favorites.isFavorite(this.pojo)) {
            favorites.removeFavorite(this.pojo);
            this.button.setImageResource(R.drawable.ic_favorite_border);
        } else {
            favorites.addFavorite(this.pojo);
            this.button.setImageResource(R.drawable.ic_favorite_filled);
        }
        // Uses the position captured when the listener was created.
        this.adapter.notifyItemChanged(this.position);
    }
}
