// Stand-in for Material's BottomSheetBehavior: the state of a bottom sheet view.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.WeakHashMap;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_EXPANDED = 3;
    static final WeakHashMap<View, BottomSheetBehavior<?>> SHEETS = new WeakHashMap<>();
    public final V view;
    /** Skips the collapsed state. */
    public boolean skipCollapsed;
    /** 4 = collapsed, as a sheet starts. */
    public int state = 4;

    BottomSheetBehavior(V view) {
        this.view = view;
    }

    /** The one behaviour of this sheet view. */
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        // Makes a behaviour for any view, unlike Material, which throws when the view's
        // CoordinatorLayout params hold none.
        return (BottomSheetBehavior<V>) SHEETS.computeIfAbsent(view, v -> new BottomSheetBehavior<>(v));
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
        this.skipCollapsed = skipCollapsed;
    }

    public void setState(int state) {
        this.state = state;
        view.requestLayout();
    }
}
