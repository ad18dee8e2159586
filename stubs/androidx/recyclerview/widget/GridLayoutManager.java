// Stand-in for AndroidX GridLayoutManager (RecyclerView's layout manager).
package androidx.recyclerview.widget;

/**
 * Has no span count; items still stack in one vertical column.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {
}
