/*
 * Every filter type maps to a plain BaseFilter whose label is the type's string resource, resolved
 * through the given context.
 */
package app.filters;

import android.content.Context;

import app.gpufilter.BaseFilter;
import app.model.FilterType;

/**
 * Makes the GPU filter of a strip type. The GPU part does no pixel work here, so a filter is a
 * BaseFilter carrying the type's label.
 */
public final class FilterFactory {
    public static BaseFilter create(Context context, FilterType type) {
        return new BaseFilter(context.getString(type.nameId));
    }
}
