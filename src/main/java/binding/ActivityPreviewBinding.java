/*
 * An immutable holder of the preview screen's root, four preview image views and toolbar. It has
 * no inflate method, so the caller supplies every view.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

public final class ActivityPreviewBinding {
    public final LinearLayout root;
    public final ImageView firstPreview;
    public final ImageView secondPreview;
    public final ImageView thirdPreview;
    public final ImageView fourthPreview;
    public final Toolbar toolbar;

    public ActivityPreviewBinding(LinearLayout root, ImageView firstPreview, ImageView secondPreview,
            ImageView thirdPreview, ImageView fourthPreview, Toolbar toolbar) {
        this.root = root;
        this.firstPreview = firstPreview;
        this.secondPreview = secondPreview;
        this.thirdPreview = thirdPreview;
        this.fourthPreview = fourthPreview;
        this.toolbar = toolbar;
    }
}
