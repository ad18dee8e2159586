// Stand-in for AndroidX DialogFragment: a fragment shown in its own Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;

public class n_2 extends Fragment {
    /** The arguments. */
    public Bundle f;
    public Dialog dialog;

    /** setArguments. */
    public void F(Bundle args) {
        f = args;
    }

    /** onCreate. */
    public void m(Bundle savedInstanceState) {
    }

    /** onCreateDialog: a plain Dialog, whose content show() sets from n(...). */
    public Dialog J(Bundle savedInstanceState) {
        return new Dialog(h());
    }

    public void show(FragmentManager manager, String tag) {
        manager.add(this, android.view.View.NO_ID, tag);
        m(null);
        dialog = J(null);
        ViewGroup content = dialog.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            view = n(dialog.getLayoutInflater(), null);
            if (view != null) dialog.setContentView(view);
        }
        dialog.setOnDismissListener(d -> dismissDialog(true, true));
        dialog.show();
        if (manager.resumed) resume();
    }

    /** dismissInternal: closes the dialog (unless it is already closing) and leaves the manager. */
    public void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dialog != null && !fromOnDismiss) dialog.dismiss();
        if (host != null) host.getSupportFragmentManager().remove(this);
    }
}
