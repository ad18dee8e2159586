// Stand-in for AndroidX FragmentTransaction: show / hide fragments, applied later on the main thread.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public class FragmentTransaction {
    public static final int TRANSIT_FRAGMENT_OPEN = 4097;
    public final FragmentManager manager;
    /** Fragment -> shown (true) or hidden (false); the last call for a fragment counts. */
    public final LinkedHashMap<Fragment, Boolean> ops = new LinkedHashMap<>();
    public int transition;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction show(Fragment f) {
        ops.put(f, true);
        return this;
    }

    public FragmentTransaction hide(Fragment f) {
        ops.put(f, false);
        return this;
    }

    /**
     * Only stored; no animation runs when applied, unlike AndroidX.
     */
    public FragmentTransaction setTransition(int transition) {
        this.transition = transition;
        return this;
    }

    public void commit() {
        new Handler(Looper.getMainLooper()).post(this::apply);
    }

    void apply() {
        for (Map.Entry<Fragment, Boolean> op : ops.entrySet()) {
            Fragment f = op.getKey();
            // No onHiddenChanged callback is made, unlike AndroidX.
            f.hidden = !op.getValue();
            if (f.view != null) f.view.setVisibility(f.hidden ? View.GONE : View.VISIBLE);
            if (!f.hidden && manager.resumed && f.view != null) f.resume();
        }
    }
}
