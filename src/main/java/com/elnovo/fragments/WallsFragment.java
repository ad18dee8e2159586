/*
 * Shows wallpapers in a staggered grid whose source depends on a mode. Mode 0 requests them from
 * the server, mode 1 reads one category from the local Realm store, and mode 2 copies the saved
 * favorites. In every mode the walls list is cleared and refilled in place, not replaced, and the
 * local modes reset each entry's id to its position. The local modes then update the title and
 * empty view and notify the adapter. onCreateView must run before loadWalls, because every path
 * touches the binding, and refresh reloads data only in favorites mode.
 */
package com.elnovo.fragments;

import com.elnovo.R;

import android.os.Handler;
import android.util.Log;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.applovin.mediation.ads.MaxAdView;
import com.elnovo.models.WallsPOJO;

import common.ItemClickHandler;
import common.ListBinding;

import storage.FavoritesManager;
import storage.RealmManager;
import storage.WallRealm;

import app.adapter.WallpaperAdapter;
import app.ui.AdLogListener;
import callbacks.CategoryCallback;
import listeners.ScrollListener;

import network.ApiClient;
import network.WallpaperApi;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;

public class WallsFragment extends Fragment {

    public ArrayList<WallsPOJO> walls;
    public WallpaperAdapter adapter;
    public FavoritesManager database;
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public final Handler handler = new Handler();
    /**
     * Holds the last mode passed to loadWalls: 0 for server, 1 for category and 2 for favorites.
     * updateTitle also treats 4 as favorites.
     */
    public int loadMode = 0;
    public ListBinding binding;

    /**
     * Sets each source entry's id to its index and appends that same object to the target. For
     * example, three favorites get ids 0, 1 and 2. The source objects themselves are changed, and
     * the target is not cleared here.
     */
    public static void copyWithIds(ArrayList<WallsPOJO> walls, ArrayList<WallsPOJO> wallsCopy) {
        for (int i = 0; i < walls.size(); i++) {
            walls.get(i).setId(i);
            wallsCopy.add(walls.get(i));
        }
    }

    /**
     * Only in mode 2 is the list reloaded, from the favorites store. Other modes only redraw the
     * current list before the empty view is updated.
     */
    public final void refresh() {
        if (loadMode == 2) {
            ArrayList<WallsPOJO> walls = FavoritesManager.getInstance().getFavorites();
            this.walls.clear();
            copyWithIds(walls, this.walls);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
        updateEmptyState();
    }

    public final void updateEmptyState() {
        if (binding != null) {
            if (walls.isEmpty())
                ((LinearLayout) binding.emptyLayout).setVisibility(View.VISIBLE);
            else
                ((LinearLayout) binding.emptyLayout).setVisibility(View.GONE);
        }
    }

    public final void updateTitle() {
        if (binding != null) {
            // Modes 2 and 4 show the favorites title. Every other mode, including 0 and 1, shows
            // the latest title.
            if (loadMode == 2 || loadMode == 4)
                ((TextView) binding.titleText).setText(R.string.title_favorites);
            else
                ((TextView) binding.titleText).setText(R.string.title_latest);
        }
    }

    /**
     * Requires binding, so call it only after onCreateView. In mode 0 the list stays empty and the title
     * stays unchanged until the response arrives.
     */
    public final void loadWalls(int mode, String categoryName) {
        Log.d("WallsFragment", "set " + mode + ", " + categoryName);
        loadMode = mode;
        ((LinearLayout) binding.emptyLayout).setVisibility(View.GONE);
        if (walls == null) {
            walls = new ArrayList<>();
        } else {
            walls.clear();
        }

        if (mode == 0) {
            // latest, loaded from the server
            ((ContentLoadingProgressBar) binding.progressBar).setVisibility(View.VISIBLE);

            Log.i("loglog", "start get wallpapers ");

            Call call = ApiClient.retrofit.create(WallpaperApi.class).getWallpapers("/wall/blackpink_v2/ROSE/");
            // Asynchronous. The callback gets this fragment and the code 3.
            call.enqueue(new CategoryCallback(this, 3));

        } else if (mode == 2) {
            // favorites
            ArrayList<WallsPOJO> walls = FavoritesManager.getInstance().getFavorites();
            this.walls.clear();
            copyWithIds(walls, this.walls);
            updateTitle();
            updateEmptyState();
            adapter.notifyDataSetChanged();
        } else if (mode == 1) {
            // walls of one category, read from the local Realm database

            ArrayList<WallsPOJO> data = new ArrayList<>();

            // The Realm is opened and closed within this call. Values are copied into plain
            // objects before close, because Realm-managed objects cannot be read once their Realm
            // is closed.
            Realm myRealm = Realm.getInstance(RealmManager.getInstance().configuration);
            // This matches rows whose categories field equals categoryName exactly. With no
            // matching rows the list stays empty and the empty view is shown.
            RealmResults<WallRealm> results = myRealm.where(WallRealm.class).equalTo("categories", categoryName).findAll();

            if (results.size() > 0) {
                for (WallRealm row : results) {
                    WallsPOJO model = new WallsPOJO();
                    model.name = row.getName();
                    model.url = row.getUrl();
                    model.categories = row.getCategories();
                    model.premium = row.getPremium();
                    data.add(model);
                }
            }
            myRealm.close();

            this.walls.clear();

            copyWithIds(data, this.walls);

            updateTitle();
            updateEmptyState();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListBinding.inflate(inflater, container);
        Log.d("WallsFragment", "init");

        // The list is created before the adapter so the adapter receives a non-null list, which
        // loadWalls later refills.
        walls = new ArrayList<>();

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager();
        ((RecyclerView) binding.recyclerView).setLayoutManager(staggeredGridLayoutManager);

        adapter = new WallpaperAdapter(getContext(), walls);
        // Item clicks go to ItemClickHandler, which gets this fragment and the code 3.
        adapter.clickListener = new ItemClickHandler(this, 3);
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        ((RecyclerView) binding.recyclerView).addOnScrollListener(new ScrollListener());
        ((MaxAdView) binding.adView).setListener(new AdLogListener());
        ((MaxAdView) binding.adView).loadAd();
        return (ConstraintLayout) binding.root;
    }

}
