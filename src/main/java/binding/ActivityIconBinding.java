/*
 * Inflates the icon screen layout and confirms that every required view is present. It then wraps
 * those views in an immutable binding for the icon screen to drive.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.elnovo.R;

/**
 * Views of the icon screen (activity_icon).
 */
public final class ActivityIconBinding {
    public final RelativeLayout root;
    public final Toolbar toolbar;
    public final ImageView backgroundImage;
    public final ImageView iconView;
    public final ProgressBar progressBar;
    public final ImageView favoriteIcon;
    public final ImageView downloadButton;
    public final TextView previewButton;
    public final TextView saveButton;
    public final TextView filterButton;

    /**
     * Takes the views in the same order as the id array in inflate().
     */
    public ActivityIconBinding(RelativeLayout root, Toolbar toolbar, ImageView backgroundImage, ImageView iconView,
            ProgressBar progressBar, ImageView favoriteIcon, ImageView downloadButton, TextView previewButton,
            TextView saveButton, TextView filterButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.backgroundImage = backgroundImage;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.favoriteIcon = favoriteIcon;
        this.downloadButton = downloadButton;
        this.previewButton = previewButton;
        this.saveButton = saveButton;
        this.filterButton = filterButton;
    }

    /** Inflated detached; the first view missing from the layout aborts with its resource name. */
    public static ActivityIconBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_icon, null, false);
        // Index order here is the constructor's parameter order, from ids[0] the toolbar through
        // ids[8] the filter button. Changing one without the other passes views to the wrong
        // parameters and fails their casts.
        int[] ids = {R.id.toolbar, R.id.background_image, R.id.icon_view, R.id.progress_bar, R.id.favorite,
                R.id.download, R.id.preview_button, R.id.save_button, R.id.filter_button};
        for (int missingId : ids) {
            // All ids are checked before anything is built. A layout lacking, say, the favorite
            // view throws with a name such as com.elnovo:id/favorite, rather than yielding a
            // binding with a null field.
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
        // Each view is looked up a second time. The root must be a RelativeLayout and each child
        // must match its parameter type, or a ClassCastException follows.
        return new ActivityIconBinding((RelativeLayout) view, ViewBindings.findChildViewById(view, ids[0]),
                ViewBindings.findChildViewById(view, ids[1]),
                ViewBindings.findChildViewById(view, ids[2]),
                ViewBindings.findChildViewById(view, ids[3]),
                ViewBindings.findChildViewById(view, ids[4]),
                ViewBindings.findChildViewById(view, ids[5]),
                ViewBindings.findChildViewById(view, ids[6]),
                ViewBindings.findChildViewById(view, ids[7]),
                ViewBindings.findChildViewById(view, ids[8]));
    }
}
