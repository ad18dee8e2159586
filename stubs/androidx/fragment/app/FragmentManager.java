// Stand-in for AndroidX FragmentManager: the fragments of one activity, found by id or tag.
package androidx.fragment.app;

import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class FragmentManager {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    public final AppCompatActivity host;
    public final ArrayList<Fragment> added = new ArrayList<>();
    public boolean resumed;

    public FragmentManager(AppCompatActivity host) {
        this.host = host;
    }

    public Fragment findFragmentById(int id) {
        for (Fragment f : added) if (f.id == id) return f;
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment f : added) if (tag != null && tag.equals(f.tag)) return f;
        return null;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    void add(Fragment f, int id, String tag) {
        f.host = host;
        f.id = id;
        f.tag = tag;
        added.add(f);
    }

    void remove(Fragment f) {
        added.remove(f);
        f.resumed = false;
    }

    /** A layout's {@code <fragment>} tag: the class android:name (or class) names, its view given android:id. */
    public View onCreateView(View parent, AttributeSet attrs) {
        String name = attrs.getAttributeValue(ANDROID, "name");
        if (name == null) name = attrs.getAttributeValue(null, "class");
        int id = attrs.getAttributeResourceValue(ANDROID, "id", View.NO_ID);
        Fragment f;
        try {
            f = (Fragment) Class.forName(name, true, host.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new InflateException("Cannot create fragment " + name, e);
        }
        add(f, id, attrs.getAttributeValue(ANDROID, "tag"));
        f.view = f.onCreateView(host.getLayoutInflater(), parent instanceof ViewGroup ? (ViewGroup) parent : null, null);
        if (f.view == null) throw new IllegalStateException("Fragment " + name + " did not create a view.");
        f.view.setId(id);
        if (resumed) f.resume();
        return f.view;
    }

    /** The activity resumed: so do its fragments that have a view. */
    public void dispatchResume() {
        resumed = true;
        for (Fragment f : new ArrayList<>(added)) if (f.view != null) f.resume();
    }

    public void dispatchPause() {
        resumed = false;
        // Only clears the flag; no onPause callback runs, unlike AndroidX.
        for (Fragment f : added) f.resumed = false;
    }
}
