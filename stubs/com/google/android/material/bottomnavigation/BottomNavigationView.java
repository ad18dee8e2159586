// Stand-in for Material's BottomNavigationView: its child views with ids are the menu items; a click selects one.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.android.internal.view.menu.MenuBuilder;

import app.consent.ConsentListener;

public class BottomNavigationView extends LinearLayout {
    public final MenuBuilder menu;
    public ConsentListener listener;
    public int selectedId = View.NO_ID;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new MenuBuilder(context);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child.getId() == View.NO_ID) return;
        // Each child with an id becomes a menu item titled by its content description, while
        // Material builds items from a menu resource.
        menu.add(0, child.getId(), menu.size(), child.getContentDescription());
        child.setOnClickListener(v -> setSelectedItemId(v.getId()));
    }

    public void setOnItemSelectedListener(ConsentListener listener) {
        this.listener = listener;
    }

    /** Asks the listener; the item becomes the selected one unless it returns false. */
    public void setSelectedItemId(int id) {
        MenuItem item = menu.findItem(id);
        if (item == null || (listener != null && !listener.onNavigationItemSelected(item))) return;
        selectedId = id;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(getChildAt(i).getId() == id);
    }
}
