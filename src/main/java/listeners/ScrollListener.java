package listeners;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the wallpaper lists; it reacts to no scroll event.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
}
