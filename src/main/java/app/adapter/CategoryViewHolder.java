package app.adapter;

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

    /**
     * Views are looked up once per holder, so binding never repeats findViewById. An id missing
     * from the inflated layout leaves its field null.
     */
    public CategoryViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(2131296842);
        this.thumbnail1 = (ImageView) view.findViewById(2131296561);
        this.thumbnail2 = (ImageView) view.findViewById(2131296562);
        this.thumbnail3 = (ImageView) view.findViewById(2131296563);
        this.nameView = (TextView) view.findViewById(2131296879);
        this.itemContainer = view.findViewById(2131296415);
    }
}
