/*
 * Holds the main screen's root layout, toolbar and title text view, all final and set once in the
 * constructor.
 */
package layout;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public final class ActivityMainBinding {
    public final RelativeLayout root;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    public ActivityMainBinding(RelativeLayout root, Toolbar toolbar, TextView toolbarTitle) {
        this.root = root;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
