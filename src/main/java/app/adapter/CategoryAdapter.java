/*
 * Binds a list of CategoryPOJO items into item_category rows, each showing three preview images, a
 * localized name and a plural wall count. onCreateViewHolder inflates the row and wraps it in
 * CategoryViewHolder. onBindViewHolder fills the row and attaches a NavigationAction with type 4,
 * whose default branch opens MoreWallsActivity for that category.
 */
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
import com.elnovo.models.CategoryPOJO;

import java.util.ArrayList;
import java.util.Locale;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Raw list whose elements are cast to CategoryPOJO on each bind; its size is the item count.
     */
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
        // Even positions are padded on the left and odd positions on the right: position 4 gets
        // left padding, position 5 right padding.
        if (position % 2 == 0) {
            category.itemView.setPadding(dimensionPixelSize, 0, 0, 0);
        } else {
            category.itemView.setPadding(0, 0, dimensionPixelSize, 0);
        }
        // All three previews are sized to thumbnail1's width and height, read from the view at
        // bind time.
        int width = category.thumbnail1.getWidth();
        ImageView imageView = category.thumbnail1;
        int height = imageView.getHeight();
        CategoryPOJO pojo = (CategoryPOJO)this.categories.get(position);
        Glide.with(context).as(Drawable.class).load(pojo.getPreview1()).override(width, height).into(imageView);
        Glide.with(context).as(Drawable.class).load(pojo.getPreview2()).override(width, height).into(category.thumbnail2);
        Glide.with(context).as(Drawable.class).load(pojo.getPreview3()).override(width, height).into(category.thumbnail3);
        // Only a default locale whose language is Korean shows the Korean name; every other
        // language uses getName.
        if (Locale.getDefault().getLanguage().equals("ko")) {
            category.nameView.setText(pojo.getNameKor());
        } else {
            category.nameView.setText(pojo.getName());
        }
        // The walls count both picks the plural form and fills the format argument, so counts of 1
        // and 12 can use different strings.
        String count = context.getResources().getQuantityString(R.plurals.walls_count, pojo.getWallsCount(), pojo.getWallsCount());
        category.titleView.setText(count);
        // The whole pojo is passed, but the navigation action sends only getName as the category
        // extra, even under a Korean locale.
        category.itemContainer.setOnClickListener(new NavigationAction(this, pojo, 4));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view);
    }
}
