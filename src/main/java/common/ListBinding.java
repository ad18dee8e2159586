/*
 * Inflates fragment_list and keeps its views, found by id, in fields so list code looks each one
 * up once.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnovo.R;

/**
 * Views of the list fragment layout (fragment_list), shared by the wallpaper and category lists.
 */
public final class ListBinding {
    public View root;
    public View recyclerView;
    public View progressBar;
    public View emptyLayout;
    public View adView;
    public View titleText;

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so root comes back unattached and container only supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.fragment_list, container, false);
        ListBinding binding = new ListBinding();
        binding.root = root;
        // findViewById returns null for an id the layout lacks, so any of these fields may be
        // null.
        binding.recyclerView = root.findViewById(R.id.recycler_view);
        binding.progressBar = root.findViewById(R.id.progress_bar);
        binding.emptyLayout = root.findViewById(R.id.empty_layout);
        binding.adView = root.findViewById(R.id.ad_view);
        binding.titleText = root.findViewById(R.id.title_text);
        return binding;
    }
}
