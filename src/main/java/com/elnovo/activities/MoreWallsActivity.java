/*
 * Shows the wallpapers of one category: onCreate builds the binding, titles the toolbar with the
 * category from the intent and has the layout's fragment load it, and onStart refreshes that list.
 * The toolbar's navigation button gets a listener holding this activity.
 */
package com.elnovo.activities;

import binding.ActivityMoreWallsBinding;

import listeners.ActivityClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.elnovo.R;
import com.elnovo.fragments.WallsFragment;

public class MoreWallsActivity extends AppCompatActivity {

    public ActivityMoreWallsBinding binding;
    public WallsFragment wallsFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_more_walls, null, false);
        Toolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
        if (toolbar == null) {
            String resourceName = root.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        RelativeLayout layout = (RelativeLayout) root;
        binding = new ActivityMoreWallsBinding(layout, toolbar);
        setContentView(layout);

        binding.toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 10));
        Intent intent = getIntent();
        wallsFragment = (WallsFragment) getSupportFragmentManager().findFragmentById(R.id.frag_more_walls);

        // Without a category extra the activity finishes at once; finishing inside onCreate skips
        // onStart, so its refresh does not run.
        if (intent.hasExtra("category")) {
            String category = intent.getStringExtra("category");
            binding.toolbar.setTitle(category);
            // Mode 1 with the category name, where the main screen uses modes 0 and 2 with null.
            wallsFragment.loadWalls(1, category);
        } else {
            finish();
        }

    }

    /**
     * Reloads the wallpaper list each time the activity starts.
     * @see WallsFragment#refresh()
     */
    @Override
    public final void onStart() {
        // The refresh is started before the superclass start runs.
        wallsFragment.refresh();
        super.onStart();
    }

}
