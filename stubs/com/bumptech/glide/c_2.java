// Stand-in for the view-binding helper findChildViewById: a descendant of root with the id, or null.
package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

public final class c_2 {
    public static View g(int id, View root) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }
}
