package app.adapter;

import com.elnovo.R;

import app.cache.CacheStrategy;
import defaults.RequestOptionsDefaults;
import storage.FavoritesManager;
import gif.AnimatedGifDrawable;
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.FavoriteToggleListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.elnovo.models.WallsPOJO;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ItemClickHandler clickListener;
    public final Context context;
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

    /**
     * Every item uses the same view type, whatever its position.
     */
    @Override
    public final int getItemViewType(int viewType) {
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WallpaperViewHolder pos = (WallpaperViewHolder) viewHolder;
        Log.d("AdDebug", "onBindViewHolder: current position = " + position);
        WallsPOJO pojo = (WallsPOJO)this.items.get(position);
        String garden = pojo.getCategories();
        String url = pojo.getUrl();
        Context cont = this.context;
        DisplayMetrics display = cont.getResources().getDisplayMetrics();
        int size = display.widthPixels;
        int size2 = display.heightPixels;
        ImageView grid = pos.gifImage;
        // The size is read from the view at bind time, so before the first layout both halves are
        // 0. Requests are sized to half the view: a 400x600 view loads at 200x300.
        int width = grid.getWidth();
        int height = grid.getHeight();
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        FrameLayout container = pos.frame;
        // Items in the "icon", "아이콘" or "gif" category get a square frame. Everything else,
        // including a null category, uses 9:12 with height derived from width, so a width of 300
        // gives a height of 400.
        if (garden != null && (garden.equals("icon") || garden.equals("아이콘") || garden.equals("gif"))) {
            ConstraintParams frame = (ConstraintParams)container.getLayoutParams();
            frame.dimensionRatio = "H,1:1";
            container.setLayoutParams(frame);
            container.requestLayout();
        } else {
            ConstraintParams frame3 = (ConstraintParams)container.getLayoutParams();
            frame3.dimensionRatio = "H,9:12";
            container.setLayoutParams(frame3);
            container.requestLayout();
        }
        // Premium items show the premium badge and hide the favourite button, and free items do
        // the reverse. 0 is VISIBLE and 8 is GONE.
        int vis;
        if (pojo.isPremium()) {
            vis = 0;
        } else {
            vis = 8;
        }
        ImageView premium = pos.premiumIcon;
        premium.setVisibility(vis);
        int vis2;
        if (pojo.isPremium()) {
            vis2 = 8;
        } else {
            vis2 = 0;
        }
        ImageView fav = pos.favoriteButton;
        fav.setVisibility(vis2);
        LoadOptions value = new LoadOptions().withCache(CacheStrategy.DEFAULT);
        if (url != null) {
            // The extension check ignores case. A ".gif" URL goes through the GIF pipeline
            // straight into the view. Anything else loads as a bitmap into CropBitmapTarget. A
            // null URL starts no load and clears the recycled view's previous image.
            if (url.toLowerCase().endsWith(".gif")) {
                RequestManager req = Glide.with(cont);
                RequestBuilder load = req.asGif();
                RequestBuilder value2 = load.load(url).apply(value).override(halfWidth, halfHeight);
                value2.listener(new ActivityTask(pos, 4)).into(grid);
            } else {
                RequestManager req2 = Glide.with(cont);
                RequestBuilder bitmap = req2.asBitmap().load(url).apply(value).override(halfWidth, halfHeight);
                // The screen height is passed as targetHeight, the half width as targetWidth, and
                // the half height as sourceHeight.
                CropBitmapTarget crop = new CropBitmapTarget(size2, halfWidth, halfHeight, pos);
                bitmap.into(crop, null, bitmap, RequestOptionsDefaults.DEFAULT_EXECUTOR);
            }
        } else {
            grid.setImageDrawable(null);
        }
        String s = pojo.getName();
        TextView name2 = pos.titleView;
        name2.setText(s);
        View clickable = pos.clickArea;
        ImageView ges = pos.gifBadge;
        ImageView image = pos.iconBadge;
        // The badge and click target follow the category. Null gives action 3 with no badges.
        // "icon" or "아이콘" gives action 0 with the icon badge. "gif" gives action 1 with the GIF
        // badge. Any other category gives action 2.
        if (garden == null) {
            image.setVisibility(8);
            ges.setVisibility(8);
            NavigationAction unclickable = new NavigationAction(this, pojo, 3);
            clickable.setOnClickListener(unclickable);
        } else if (!garden.equals("icon") && !garden.equals("아이콘")) {
            if (garden.equals("gif")) {
                image.setVisibility(8);
                ges.setVisibility(0);
                NavigationAction cl2 = new NavigationAction(this, pojo, 1);
                clickable.setOnClickListener(cl2);
            } else {
                image.setVisibility(8);
                ges.setVisibility(8);
                NavigationAction clickk = new NavigationAction(this, pojo, 2);
                clickable.setOnClickListener(clickk);
            }
        } else {
            image.setVisibility(0);
            ges.setVisibility(8);
            NavigationAction cl = new NavigationAction(this, pojo, 0);
            clickable.setOnClickListener(cl);
        }
        int iconRes;
        // Favourite state is read again on every bind, so a rebound holder shows the current
        // state.
        FavoritesManager fm = FavoritesManager.getInstance();
        boolean isFavorite = fm.isFavorite(pojo);
        if (isFavorite) {
            iconRes = R.drawable.ic_favorite_filled;
        } else {
            iconRes = R.drawable.ic_favorite_border;
        }
        fav.setImageResource(iconRes);
        FavoriteToggleListener fav3 = new FavoriteToggleListener(this, pojo, position, fav);
        fav.setOnClickListener(fav3);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are looked up once here and cached on the holder for every later bind.
        View cont = LayoutInflater.from(this.context).inflate(R.layout.item_wallpaper, parent, false);
        WallpaperViewHolder viewHolder = new WallpaperViewHolder(cont);
        viewHolder.favoriteButton = (ImageView) cont.findViewById(R.id.favorite);
        viewHolder.premiumIcon = (ImageView) cont.findViewById(R.id.premium);
        viewHolder.gifBadge = (ImageView) cont.findViewById(R.id.gif_badge);
        viewHolder.iconBadge = (ImageView) cont.findViewById(R.id.icon_badge);
        viewHolder.gifImage = (GifImageView) cont.findViewById(R.id.item_image);
        viewHolder.frame = (FrameLayout) cont.findViewById(R.id.frame);
        viewHolder.titleView = (TextView) cont.findViewById(R.id.name);
        viewHolder.clickArea = cont.findViewById(R.id.click_area);
        return viewHolder;
    }
}
