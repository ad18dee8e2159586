// Stand-in for AndroidX DialogFragment: a fragment shown in its own Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;

public class DialogFragment extends Fragment {
    private Bundle arguments;
    public Dialog dialog;

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /** A plain Dialog, whose content show() sets from onCreateView(...). */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext());
    }

    /**
     * Adds the fragment and shows the dialog at once, unlike AndroidX, whose show() commits a
     * transaction that runs later on the main thread.
     */
    public void show(FragmentManager manager, String tag) {
        manager.add(this, android.view.View.NO_ID, tag);
        onCreate(null);
        dialog = onCreateDialog(null);
        ViewGroup content = dialog.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            view = onCreateView(dialog.getLayoutInflater(), null, null);
            if (view != null) dialog.setContentView(view);
        }
        dialog.setOnDismissListener(d -> dismissInternal(true));
        dialog.show();
        if (manager.resumed) resume();
    }

    public void dismiss() {
        dismissInternal(false);
    }

    /** Closes the dialog (unless it is already closing) and leaves the manager. */
    void dismissInternal(boolean fromOnDismiss) {
        if (dialog != null && !fromOnDismiss) dialog.dismiss();
        if (host != null) host.getSupportFragmentManager().remove(this);
    }
}
