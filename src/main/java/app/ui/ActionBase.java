/*
 * Subclasses supply execute(); the final onClick ignores which view was clicked.
 */
package app.ui;

import android.view.View;

/**
 * A click listener whose click runs execute().
 */
public abstract class ActionBase implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        execute();
    }

    public abstract void execute();
}
