/*
 * A single callback that receives the chosen menu item and returns a boolean.
 */
package app.consent;

import android.view.MenuItem;

/**
 * Bottom navigation selection listener of the main screen.
 */
public interface ConsentListener {
    boolean onNavigationItemSelected(MenuItem item);
}
