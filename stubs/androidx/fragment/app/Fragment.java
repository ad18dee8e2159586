// Stand-in for AndroidX Fragment: a part of an AppCompatActivity's screen with its own view.
package androidx.fragment.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public class Fragment {
    public AppCompatActivity host;
    public View view;
    public int id = View.NO_ID;
    public String tag;
    public boolean hidden, resumed;

    /** onCreateView: the fragment's view, or null for none. */
    public View n(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** getContext: the host activity. */
    public Context h() {
        return host;
    }

    /** onResume. */
    public void w() {
    }

    final void resume() {
        if (!resumed) {
            resumed = true;
            w();
        }
    }
}
