/*
 * Binds WallsPOJO items into item_wallpaper rows for a RecyclerView. For each position it sets the
 * frame's aspect ratio from the category, shows either the premium badge or the favourite button,
 * and starts an image load for the URL. It then picks the gif or icon badge, attaches a
 * NavigationAction whose type encodes the category, and wires the favourite toggle against the
 * shared FavoritesManager. onCreateViewHolder fills every WallpaperViewHolder field, so holders
 * built any other way would lack their views.
 */
package app.adapter;

import com.elnovo.R;

import app.cache.CacheStrategy;
import com.bumptech.glide.util.Executors;
import storage.FavoritesManager;
import app.layout.ConstraintParams;
import app.ads.ActivityTask;
import app.request.LoadOptions;
import common.ItemClickHandler;
import app.ui.UiHelper;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.FavoriteToggleListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elnovo.models.WallsPOJO;

import java.util.ArrayList;

public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ItemClickHandler clickListener;
    public final Context context;
    /**
     * Raw list whose elements are cast to WallsPOJO during binding.
     */
    public final ArrayList items;

    public WallpaperAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;
        new UiHelper(context);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int viewType) {
        // Every position reports the same view type, so all rows share one layout and holder type.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WallpaperViewHolder holder = (WallpaperViewHolder) viewHolder;
        Log.d("AdDebug", "onBindViewHolder: current position = " + position);
        WallsPOJO pojo = (WallsPOJO)this.items.get(position);
        String category = pojo.getCategories();
        String url = pojo.getUrl();
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        int screenHeight = display.heightPixels;
        ImageView image = holder.gifImage;
        int width = image.getWidth();
        int height = image.getHeight();
        // Loads are requested at half the view's current size: a 400 by 600 image view asks Glide
        // for 200 by 300.
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        FrameLayout container = holder.frame;
        // Icon items, the Korean-script icon value and gif items get a square frame; any other
        // value, including a null category, gets a 9:12 ratio whose height is derived from the
        // width.
        if (category != null && (category.equals("icon") || category.equals("아이콘") || category.equals("gif"))) {
            ConstraintParams params = (ConstraintParams) container.getLayoutParams();
            params.dimensionRatio = "H,1:1";
            container.setLayoutParams(params);
            // requestLayout makes the new ratio take effect on a recycled row that previously held
            // the other ratio.
            container.requestLayout();
        } else {
            ConstraintParams params = (ConstraintParams) container.getLayoutParams();
            params.dimensionRatio = "H,9:12";
            container.setLayoutParams(params);
            container.requestLayout();
        }
        // Premium items show the premium badge and hide the favourite button, and free items do
        // the reverse.
        int vis;
        if (pojo.isPremium()) {
            vis = View.VISIBLE;
        } else {
            vis = View.GONE;
        }
        ImageView premium = holder.premiumIcon;
        premium.setVisibility(vis);
        int vis2;
        if (pojo.isPremium()) {
            vis2 = View.GONE;
        } else {
            vis2 = View.VISIBLE;
        }
        ImageView fav = holder.favoriteButton;
        fav.setVisibility(vis2);
        LoadOptions options = new LoadOptions().withCache(CacheStrategy.DEFAULT);
        if (url != null) {
            // The extension check ignores case. A ".gif" URL goes through the GIF pipeline
            // straight into the view. Anything else loads as a bitmap into CropBitmapTarget. A
            // null URL starts no load and clears the recycled view's previous image.
            if (url.toLowerCase().endsWith(".gif")) {
                Glide.with(context).asGif().load(url).apply(options).override(halfWidth, halfHeight)
                        .listener(new ActivityTask(holder, 4)).into(image);
            } else {
                RequestBuilder bitmap = Glide.with(context).asBitmap().load(url).apply(options).override(halfWidth, halfHeight);
                // The screen height becomes the crop target's scan reference; halfWidth and
                // halfHeight are stored only for its log line.
                CropBitmapTarget crop = new CropBitmapTarget(screenHeight, halfWidth, halfHeight, holder);
                // The bitmap is delivered to the crop target on the main thread, where it sets the
                // image view directly.
                bitmap.into(crop, null, bitmap, Executors.mainThreadExecutor());
            }
        } else {
            image.setImageDrawable(null);
        }
        holder.titleView.setText(pojo.getName());
        View clickable = holder.clickArea;
        ImageView gifBadge = holder.gifBadge;
        ImageView iconBadge = holder.iconBadge;
        // The category decides the click: null gives type 3, either icon value gives type 0 with
        // the icon badge, gif gives type 1 with the gif badge, and any other value gives type 2
        // with neither badge.
        if (category == null) {
            iconBadge.setVisibility(View.GONE);
            gifBadge.setVisibility(View.GONE);
            clickable.setOnClickListener(new NavigationAction(this, pojo, 3));
        } else if (!category.equals("icon") && !category.equals("아이콘")) {
            if (category.equals("gif")) {
                iconBadge.setVisibility(View.GONE);
                gifBadge.setVisibility(View.VISIBLE);
                clickable.setOnClickListener(new NavigationAction(this, pojo, 1));
            } else {
                iconBadge.setVisibility(View.GONE);
                gifBadge.setVisibility(View.GONE);
                clickable.setOnClickListener(new NavigationAction(this, pojo, 2));
            }
        } else {
            iconBadge.setVisibility(View.VISIBLE);
            gifBadge.setVisibility(View.GONE);
            clickable.setOnClickListener(new NavigationAction(this, pojo, 0));
        }
        int iconRes;
        // Favourite state is read from the shared FavoritesManager at bind time, so the icon
        // reflects it as of the last bind.
        FavoritesManager fm = FavoritesManager.getInstance();
        boolean isFavorite = fm.isFavorite(pojo);
        if (isFavorite) {
            iconRes = R.drawable.ic_favorite_filled;
        } else {
            iconRes = R.drawable.ic_favorite_border;
        }
        fav.setImageResource(iconRes);
        // A new listener is built on each bind and replaces the one left by this holder's previous
        // item.
        fav.setOnClickListener(new FavoriteToggleListener(this, pojo, position, fav));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_wallpaper, parent, false);
        WallpaperViewHolder viewHolder = new WallpaperViewHolder(view);
        // The holder's constructor sets none of these fields, so they are assigned here once per
        // inflated row.
        viewHolder.favoriteButton = view.findViewById(R.id.favorite);
        viewHolder.premiumIcon = view.findViewById(R.id.premium);
        viewHolder.gifBadge = view.findViewById(R.id.gif_badge);
        viewHolder.iconBadge = view.findViewById(R.id.icon_badge);
        viewHolder.gifImage = view.findViewById(R.id.item_image);
        viewHolder.frame = view.findViewById(R.id.frame);
        viewHolder.titleView = view.findViewById(R.id.name);
        viewHolder.clickArea = view.findViewById(R.id.click_area);
        return viewHolder;
    }
}
