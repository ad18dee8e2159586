/*
 * An immutable holder of the more-walls screen's root layout and toolbar, filled only by its
 * constructor.
 */
package binding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

public final class ActivityMoreWallsBinding {
    public final RelativeLayout root;
    public final Toolbar toolbar;

    public ActivityMoreWallsBinding(RelativeLayout root, Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }
}
