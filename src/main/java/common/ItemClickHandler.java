/*
 * Holds a WallsFragment and a kind number as final fields and has no behaviour of its own.
 */
package common;

import com.elnovo.fragments.WallsFragment;

/**
 * The list fragment an adapter's items belong to.
 */
public final class ItemClickHandler {
    public final int kind;
    public final WallsFragment fragment;

    public ItemClickHandler(WallsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
