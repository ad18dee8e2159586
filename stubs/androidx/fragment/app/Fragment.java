// Stand-in for AndroidX Fragment: a part of an AppCompatActivity's screen with its own view.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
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

    /** The fragment's view, or null for none. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The host activity. */
    public Context getContext() {
        return host;
    }

    public void onResume() {
    }

    final void resume() {
        if (!resumed) {
            resumed = true;
            onResume();
        }
    }
}
