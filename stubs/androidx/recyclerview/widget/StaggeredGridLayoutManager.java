// Stand-in for AndroidX StaggeredGridLayoutManager (RecyclerView's layout manager).
package androidx.recyclerview.widget;

/**
 * Has no span count; items still stack in one vertical column.
 */
public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
}
