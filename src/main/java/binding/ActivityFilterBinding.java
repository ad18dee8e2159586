/*
 * Inflates the filter screen layout once and keeps direct references to the views FilterActivity
 * drives, so the screen never looks them up again.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.elnovo.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Views of the filter screen layout (activity_filter).
 */
public final class ActivityFilterBinding {
    public LinearLayout root;
    public Toolbar toolbar;
    public View applyButton;
    public CardView previewCard;
    public GPUImageView gpuImageView;
    public LinearLayout filterContainer;

    public static ActivityFilterBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; setContentView attaches the root later.
        View root = inflater.inflate(R.layout.activity_filter, null, false);
        ActivityFilterBinding binding = new ActivityFilterBinding();
        binding.root = (LinearLayout) root;
        // findViewById searches the whole inflated tree. An id absent from the layout leaves its
        // field null.
        binding.toolbar = root.findViewById(R.id.toolbar);
        binding.applyButton = root.findViewById(R.id.filter_apply);
        binding.previewCard = root.findViewById(R.id.preview_card);
        binding.gpuImageView = root.findViewById(R.id.gpu_image_view);
        binding.filterContainer = root.findViewById(R.id.filter_container);
        return binding;
    }
}
