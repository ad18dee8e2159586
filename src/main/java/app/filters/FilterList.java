/*
 * Builds two parallel tables in FilterType order: the label resources and the matching types, with
 * slot 0 kept for the original image.
 */
package app.filters;

import app.model.FilterType;

import com.elnovo.R;

import java.util.LinkedList;

/**
 * The filter strip's entries: position n has the label names[n] and, from 1 on, the type
 * filters.get(n). Position 0 is the original image (a plain BaseFilter), so it holds no type.
 */
public final class FilterList {
    public final LinkedList<FilterType> filters = new LinkedList<>();
    public final int[] names;

    public FilterList() {
        FilterType[] types = FilterType.values();
        names = new int[types.length + 1];
        names[0] = R.string.filter_original;
        // The null placeholder keeps the list index and the names index equal.
        filters.add(null);
        for (FilterType type : types) {
            // The size before the add is the next free index. SEPIA lands at 1 and POSTERIZE at 7,
            // in a names array of length 8.
            names[filters.size()] = type.nameId;
            filters.add(type);
        }
    }
}
