/*
 * Handles a Retrofit list response for one of two fragments. Kind 4 replaces a category list in
 * memory. Other kinds rewrite the stored wallpapers in Realm and then refresh the wallpaper list.
 * Both paths end by hiding the progress bar and updating the empty state. A missing body takes the
 * failure path instead.
 */
package callbacks;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.elnovo.fragments.CategoryFragment;
import com.elnovo.fragments.WallsFragment;
import com.elnovo.models.WallsPOJO;

import java.util.ArrayList;

import io.realm.Realm;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import storage.RealmManager;
import storage.WallRealm;

/**
 * Retrofit callback. Kind 4 fills a CategoryFragment with categories; any other kind fills a
 * WallsFragment with wallpapers and stores them in Realm, where categories are read from.
 */
public final class CategoryCallback implements Callback {
    public final int kind;
    public final Fragment fragment;

    public CategoryCallback(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Retrofit leaves the body null for an unsuccessful response. That case becomes a failure
        // whose message carries the code, for example "HTTP 404".
        ArrayList body = (ArrayList) response.body();
        if (body == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        switch (this.kind) {
            case 4: {
                // The fragment must match the kind, or this cast throws.
                CategoryFragment categoryFragment = (CategoryFragment) this.fragment;
                // Clearing first makes the response replace the shown categories rather than
                // append to them.
                categoryFragment.items.clear();
                categoryFragment.items.addAll(body);
                ((ProgressBar) categoryFragment.binding.progressBar).setVisibility(View.GONE);
                categoryFragment.adapter.notifyDataSetChanged();
                CategoryFragment.updateEmptyState(categoryFragment);
                return;
            }
            default: {
                WallsFragment wallsFragment = (WallsFragment) this.fragment;
                Realm realm = Realm.getInstance(RealmManager.getInstance().configuration);
                // All WallRealm rows are deleted and the new ones inserted in one transaction, so
                // the stored set equals this response alone.
                realm.beginTransaction();
                realm.delete(WallRealm.class);
                for (Object item : body) {
                    WallsPOJO pojo = (WallsPOJO) item;
                    realm.insert(new WallRealm(pojo.getName(), pojo.getUrl(), pojo.getCategories(), pojo.isPremium()));
                }
                realm.commitTransaction();
                realm.close();
                // The in-memory list is cleared before copying, so it mirrors the response the
                // same way the stored rows do.
                wallsFragment.walls.clear();
                WallsFragment.copyWithIds(body, wallsFragment.walls);
                ((ProgressBar) wallsFragment.binding.progressBar).setVisibility(View.GONE);
                wallsFragment.updateTitle();
                wallsFragment.updateEmptyState();
                // The adapter is notified last, after the title and the empty state reflect the
                // new list.
                wallsFragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Log.e("CategoryCallback", "load failed", t);
        // A failure only hides the spinner and updates the empty state. The earlier list and the
        // stored rows stay as they were.
        if (this.kind == 4) {
            CategoryFragment categoryFragment = (CategoryFragment) this.fragment;
            ((ProgressBar) categoryFragment.binding.progressBar).setVisibility(View.GONE);
            CategoryFragment.updateEmptyState(categoryFragment);
        } else {
            WallsFragment wallsFragment = (WallsFragment) this.fragment;
            ((ProgressBar) wallsFragment.binding.progressBar).setVisibility(View.GONE);
            wallsFragment.updateEmptyState();
        }
    }
}
