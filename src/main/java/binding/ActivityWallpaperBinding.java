/*
 * Inflates the wallpaper screen layout and fails fast on any missing view. The views it finds go
 * into an immutable binding that the wallpaper screen drives.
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
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Views of the wallpaper screen (activity_wallpaper).
 */
public final class ActivityWallpaperBinding {
    public final RelativeLayout root;
    public final Toolbar toolbar;
    public final PhotoView photoView;
    public final ProgressBar progressBar;
    public final ImageView favoriteButton;
    public final ImageView downloadButton;
    public final TextView applyButton;
    public final TextView saveButton;
    public final TextView filterButton;

    /**
     * The parameters follow the id array in inflate(), toolbar first.
     */
    public ActivityWallpaperBinding(RelativeLayout root, Toolbar toolbar, PhotoView photoView, ProgressBar progressBar,
            ImageView favoriteButton, ImageView downloadButton, TextView applyButton, TextView saveButton,
            TextView filterButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.photoView = photoView;
        this.progressBar = progressBar;
        this.favoriteButton = favoriteButton;
        this.downloadButton = downloadButton;
        this.applyButton = applyButton;
        this.saveButton = saveButton;
        this.filterButton = filterButton;
    }

    /** Inflated detached; the first view missing from the layout aborts with its resource name. */
    public static ActivityWallpaperBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_wallpaper, null, false);
        // ids[0] to ids[7] line up with the constructor's views after the root. ids[1] must be a
        // PhotoView and ids[2] a ProgressBar, so reordering this array alone breaks the casts.
        int[] ids = {R.id.toolbar, R.id.photo_view, R.id.progress_bar, R.id.favorite, R.id.download,
                R.id.apply_button, R.id.save_button, R.id.filter_button};
        for (int missingId : ids) {
            // Every id is checked first, so no partial binding is created. A layout lacking the
            // apply button fails with com.elnovo:id/apply_button in the message.
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
        // The root is cast to RelativeLayout, and the checked views are fetched again for the
        // constructor.
        return new ActivityWallpaperBinding((RelativeLayout) view, ViewBindings.findChildViewById(view, ids[0]),
                ViewBindings.findChildViewById(view, ids[1]),
                ViewBindings.findChildViewById(view, ids[2]),
                ViewBindings.findChildViewById(view, ids[3]),
                ViewBindings.findChildViewById(view, ids[4]),
                ViewBindings.findChildViewById(view, ids[5]),
                ViewBindings.findChildViewById(view, ids[6]),
                ViewBindings.findChildViewById(view, ids[7]));
    }
}
