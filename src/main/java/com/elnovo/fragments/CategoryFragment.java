/*
 * Shows a grid of categories fetched from the server. onCreateView inflates the shared list
 * layout, creates an empty item list and gives it to the adapter, then starts the request and
 * loads a banner ad. The request is asynchronous, and its CategoryCallback receives this fragment
 * and the code 4. updateEmptyState reads this fragment's binding and items, and onCreateView sets
 * both before loadWalls queues the request.
 */
package com.elnovo.fragments;

import android.util.Log;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;

import common.ListBinding;

import app.adapter.CategoryAdapter;
import app.ui.AdLogListener;

import callbacks.CategoryCallback;

import network.ApiClient;
import network.WallpaperApi;

import java.util.ArrayList;

import retrofit2.Call;

public class CategoryFragment extends Fragment {

    public ArrayList items;
    public CategoryAdapter adapter;
    public ListBinding binding;

    /**
     * When binding is null the call does nothing. items is read with no null check, so
     * onCreateView must have run first.
     */
    public static void updateEmptyState(CategoryFragment fragment) {
        ListBinding b = fragment.binding;
        if (b != null) {
            if (fragment.items.isEmpty())
                ((LinearLayout) b.emptyLayout).setVisibility(View.VISIBLE);
            else
                ((LinearLayout) b.emptyLayout).setVisibility(View.GONE);
        }
    }

    public final void loadWalls() {
        ((ContentLoadingProgressBar) binding.progressBar).setVisibility(View.VISIBLE);

        // The same path string is passed to the request and logged. The logged URL is the full one
        // Retrofit builds from it.
        final String LINK_PATH = "/wall/blackpink_v2/ROSE/";
        Call call = ApiClient.retrofit.create(WallpaperApi.class).getCategories(LINK_PATH);

        Log.d("CategoryFragment", "LINK_PATH: " + LINK_PATH);
        Log.d("CategoryFragment", "Requested URL: " + call.request().url());
        // enqueue returns at once and the response arrives later on the callback, which gets this
        // fragment and the code 4.
        call.enqueue(new CategoryCallback(this, 4));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListBinding.inflate(inflater, container);

        GridLayoutManager gridLayoutManager = new GridLayoutManager();
        ((RecyclerView) binding.recyclerView).setLayoutManager(gridLayoutManager);

        // items is created before the adapter, so the adapter gets a non-null list. It is also
        // created before loadWalls, so the callback finds the field set.
        items = new ArrayList<>();
        adapter = new CategoryAdapter(getContext(), items);
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);

        ((ContentLoadingProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
        // loadWalls dereferences binding, so it can only run after the layout has been inflated.
        loadWalls();
        ((MaxAdView) binding.adView).setListener(new AdLogListener());
        ((MaxAdView) binding.adView).loadAd();
        return (ConstraintLayout) binding.root;
    }
}
