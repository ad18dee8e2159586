/*
 * onCreate inflates the binding and wires the back, apply and strip listeners. It then reads the
 * wallpaper and caller extras, starts an interstitial and requests the wallpaper bitmap through
 * Glide. The strip container's hierarchy listener gives every added item a hidden check mark and
 * keeps checkMarks in strip order. applyFilter records the chosen filter while pushing it to the
 * GPU view. The bitmaps, filter tables and current filter are shared state for the listeners and
 * tasks that receive this activity.
 */
package com.elnovo.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ActivityTask;
import app.ads.AdStateListener;
import app.ads.ApplyFilterTask;
import app.binding.ItemBinding;
import app.filters.FilterList;
import app.gpu.ImageProcessor;
import app.gpufilter.BaseFilter;
import app.layout.ConstraintParams;
import binding.ActivityFilterBinding;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elnovo.R;
import com.elnovo.models.WallsPOJO;

import com.bumptech.glide.util.Executors;
import targets.PreloadTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the "pojo" wallpaper with a strip of filters (built by ActivityTask kind 0 once the image
 * loads). A strip item sets its filter (FilterClickListener); apply (ApplyFilterTask) saves the
 * filtered image and returns its path to the "caller" screen.
 */
public class FilterActivity extends AppCompatActivity implements ViewGroup.OnHierarchyChangeListener {
    /** Read by ApplyFilterTask before saving. */
    public static int DEFAULT_STATE = 0;

    public ActivityFilterBinding binding;
    public ItemBinding itemBinding;
    public WallsPOJO wallpaper;
    public String caller;
    public Bitmap imageBitmap;
    public Bitmap thumbnailBitmap;
    public Bitmap filteredBitmap;
    public FilterList filterList;
    /**
     * The same array as filterList.names; index n is the label of strip position n.
     */
    public int[] filterNames;
    public ImageProcessor gpuImage;
    /**
     * The last filter passed through applyFilter.
     */
    public BaseFilter currentFilter;
    /** One check mark per strip item, in strip order. */
    public final List<ImageView> checkMarks = new ArrayList<>();
    public MaxInterstitialAd interstitialAd;

    /**
     * Stores the filter before the view draws with it, so the field matches what this method last
     * gave the view.
     */
    public static void applyFilter(FilterActivity activity, BaseFilter filter) {
        activity.currentFilter = filter;
        activity.binding.gpuImageView.setFilter(filter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setTitle(R.string.filter_title);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.applyButton.setOnClickListener(new ApplyFilterTask(this, 2));
        // Registered before the image loads, so every strip item added later gets its check mark.
        binding.filterContainer.setOnHierarchyChangeListener(this);

        caller = getIntent().getStringExtra("caller");
        wallpaper = (WallsPOJO) getIntent().getSerializableExtra("pojo");
        filterList = new FilterList();
        filterNames = filterList.names;
        gpuImage = new ImageProcessor(this);

        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_id), this);
        interstitialAd.setListener(new AdStateListener(this, 1));
        interstitialAd.loadAd();

        // Without the pojo extra, the screen closes and no image request is made.
        if (wallpaper == null) {
            finish();
            return;
        }
        // The listener fills the preview and the strip and reports the load handled, so the
        // target only stands in for the request's end.
        RequestBuilder request = Glide.with(this).asBitmap().load(wallpaper.getUrl()).listener(new ActivityTask(this, 0));
        // The request's results are delivered on the main thread.
        request.into(new PreloadTarget(request.requestManager), null, request, Executors.mainThreadExecutor());
    }

    /** A strip item was added: it gets a hidden check mark in its top corner. */
    @Override
    public void onChildViewAdded(View parent, View child) {
        ImageView mark = new ImageView(this);
        mark.setImageResource(android.R.drawable.checkbox_on_background);
        mark.setVisibility(View.INVISIBLE);
        // -2 is WRAP_CONTENT for both sides, so the mark keeps its drawable's size.
        ConstraintParams params = new ConstraintParams(-2, -2);
        params.gravity = Gravity.TOP | Gravity.END;
        ((ViewGroup) child).addView(mark, params);
        // Marks are appended as items arrive, so index n is the mark of the nth item added.
        checkMarks.add(mark);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Drops the mark that sits inside the removed item, which keeps the remaining marks
        // aligned with the remaining items.
        checkMarks.removeIf(mark -> mark.getParent() == child);
    }

    /** The interstitial shown after apply has closed; the result was already returned. */
    public void onAdFinished() {
        Log.d("FilterActivity", "Interstitial closed");
    }
}
