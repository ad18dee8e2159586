package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.c_2;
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
        int[] ids = {R.id.toolbar, R.id.background_image, R.id.icon_view, R.id.progress_bar, R.id.favorite,
                R.id.download, R.id.preview_button, R.id.save_button, R.id.filter_button};
        for (int missingId : ids) {
            if (c_2.g(missingId, view) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
        return new ActivityIconBinding((RelativeLayout) view, (Toolbar) c_2.g(ids[0], view),
                (ImageView) c_2.g(ids[1], view), (ImageView) c_2.g(ids[2], view), (ProgressBar) c_2.g(ids[3], view),
                (ImageView) c_2.g(ids[4], view), (ImageView) c_2.g(ids[5], view), (TextView) c_2.g(ids[6], view),
                (TextView) c_2.g(ids[7], view), (TextView) c_2.g(ids[8], view));
    }
}
