/*
 * Click handler for one filter item. It rebuilds the filter for its index, applies it to the
 * filter screen through FilterActivity.applyFilter, shows only the matching check mark and asks
 * the GPU preview to redraw.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.filters.FilterFactory;
import app.gpufilter.BaseFilter;
import app.model.FilterType;

import com.elnovo.activities.FilterActivity;

import java.util.LinkedList;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class FilterClickListener
implements View.OnClickListener {
    public final FilterActivity activity;
    public final int filterIndex;

    public FilterClickListener(FilterActivity filterActivity, int filterIndex) {
        this.activity = filterActivity;
        this.filterIndex = filterIndex;
    }

    @Override
    public final void onClick(View view) {
        BaseFilter filter;
        int n = this.filterIndex;
        FilterActivity filterActivity = this.activity;
        // Index 0 gets a plain BaseFilter. Any other index is read from filterList.filters at that
        // position and must exist, or LinkedList.get throws IndexOutOfBoundsException.
        if (n == 0) {
            filter = new BaseFilter();
        } else {
            filter = FilterFactory.create(filterActivity, (FilterType) ((LinkedList) filterActivity.filterList.filters).get(n));
        }
        FilterActivity.applyFilter(filterActivity, filter);
        Log.d("FilterActivity", "Selected filter: " + filterActivity.currentFilter.getClass().getSimpleName());
        // Only the mark at the tapped index is visible; INVISIBLE keeps the other marks' space so
        // the row does not shift. An index past the list's end hides every mark.
        for (int i = 0; i < filterActivity.checkMarks.size(); ++i) {
            if (i == n) {
                ((ImageView) filterActivity.checkMarks.get(i)).setVisibility(View.VISIBLE);
                continue;
            }
            ((ImageView) filterActivity.checkMarks.get(i)).setVisibility(View.INVISIBLE);
        }
        ((GPUImageView) filterActivity.binding.gpuImageView).requestRender();
    }
}
