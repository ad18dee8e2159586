/*
 * Holds the views of one item_category row, looked up once by id in the constructor so
 * CategoryAdapter can fill them on each bind without searching again; titleView shows the count
 * text, nameView the category name and itemContainer takes the click.
 */
package app.adapter;

import com.elnovo.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView thumbnail1;
    public final ImageView thumbnail2;
    public final ImageView thumbnail3;
    public final TextView nameView;
    public final View itemContainer;

    public CategoryViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.count);
        this.thumbnail1 = (ImageView) view.findViewById(R.id.thumb_1);
        this.thumbnail2 = (ImageView) view.findViewById(R.id.thumb_2);
        this.thumbnail3 = (ImageView) view.findViewById(R.id.thumb_3);
        this.nameView = (TextView) view.findViewById(R.id.name);
        this.itemContainer = view.findViewById(R.id.click_area);
    }
}
