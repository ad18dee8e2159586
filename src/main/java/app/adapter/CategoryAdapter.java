package app.adapter;

import com.elnovo.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.elnovo.models.CategoryPOJO;

import java.util.ArrayList;
import java.util.Locale;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList categories;

    public CategoryAdapter(Context context, ArrayList categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder category = (CategoryViewHolder) holder;
        Context context = this.context;
        int dimensionPixelSize = context.getResources().getDimensionPixelOffset(R.dimen.category_item_padding);
        // Even positions are padded on the left and odd positions on the right, so alternating
        // items get the offset on opposite sides.
        if (position % 2 == 0) {
            category.itemView.setPadding(dimensionPixelSize, 0, 0, 0);
        } else {
            category.itemView.setPadding(0, 0, dimensionPixelSize, 0);
        }
        // The size is read from the first thumbnail and reused for all three previews. On a holder
        // that has not been laid out yet, it is 0.
        int width = category.thumbnail1.getWidth();
        ImageView imageView = category.thumbnail1;
        int height = imageView.getHeight();
        CategoryPOJO pojo = (CategoryPOJO)this.categories.get(position);
        RequestManager requestManager = Glide.with(context);
        String preview = pojo.getPreview1();
        RequestBuilder request = requestManager.as(Drawable.class).load(preview).override(width, height);
        request.into(imageView);
        RequestManager requestManager2 = Glide.with(context);
        String string = pojo.getPreview2();
        RequestBuilder request2 = requestManager2.as(Drawable.class).load(string).override(width, height);
        request2.into(category.thumbnail2);
        RequestManager requestManager3 = Glide.with(context);
        String string2 = pojo.getPreview3();
        RequestBuilder request3 = requestManager3.as(Drawable.class).load(string2).override(width, height);
        request3.into(category.thumbnail3);
        // A Korean default locale shows the Korean name. Any other language uses getName.
        if (Locale.getDefault().getLanguage().equals("ko")) {
            category.nameView.setText(pojo.getNameKor());
        } else {
            category.nameView.setText(pojo.getName());
        }
        // The walls count is passed twice: once to choose the plural form and once as the format
        // argument.
        String string4 = context.getResources().getQuantityString(R.plurals.walls_count, pojo.getWallsCount(), pojo.getWallsCount());
        category.titleView.setText(string4);
        // Action type 4 falls into NavigationAction's default branch, which opens
        // MoreWallsActivity for this category.
        NavigationAction review = new NavigationAction(this, pojo, 4);
        category.itemContainer.setOnClickListener(review);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View review = LayoutInflater.from(this.context).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(review);
    }
}
