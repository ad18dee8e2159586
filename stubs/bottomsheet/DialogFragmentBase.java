// Stand-in for Material's BottomSheetDialogFragment: a dialog fragment shown as a bottom sheet.
package bottomsheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.n_2;

public class DialogFragmentBase extends n_2 {
    @Override
    public Dialog J(Bundle savedInstanceState) {
        return new ExitBottomSheetDialog(h());
    }
}
