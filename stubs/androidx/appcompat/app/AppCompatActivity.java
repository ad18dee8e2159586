// Stand-in for AndroidX AppCompatActivity: an Activity hosting androidx Fragments and a Toolbar as its action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    public final FragmentManager fragments = new FragmentManager(this);
    public Toolbar toolbar;

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    /** The toolbar shows the activity title from now on. */
    public void setSupportActionBar(Toolbar toolbar) {
        // Only stores the toolbar and sets its title, unlike AppCompat, which also wraps it in an
        // ActionBar that handles menus and navigation.
        this.toolbar = toolbar;
        if (toolbar != null) toolbar.setWindowTitle(getTitle());
    }

    /**
     * The activity is its window inflater's private factory (set before onCreate), so every layout
     * it inflates has its {@code <fragment>} tags created here as androidx Fragments.
     */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if ("fragment".equals(name)) return fragments.onCreateView(parent, attrs);
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (toolbar != null) toolbar.setWindowTitle(title);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.dispatchResume();
    }

    @Override
    protected void onPause() {
        fragments.dispatchPause();
        super.onPause();
    }
}
