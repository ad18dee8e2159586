/*
 * Keeps the Context passed at construction for later drawing.
 */
package app.ui;

import android.content.Context;

/**
 * Holds the context a list adapter draws in.
 */
public final class UiHelper {
    public final Context context;

    public UiHelper(Context context) {
        this.context = context;
    }
}
