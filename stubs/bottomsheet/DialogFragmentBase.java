// Stand-in for Material's BottomSheetDialogFragment: a dialog fragment shown as a bottom sheet.
package bottomsheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class DialogFragmentBase extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fragment's theme is not passed on, unlike Material's fragment.
        return new ExitBottomSheetDialog(getContext());
    }
}
