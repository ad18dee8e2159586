/*
 * When the exit bottom-sheet dialog is shown, looks up its Material design_bottom_sheet view and
 * puts that sheet straight into the expanded state, set to skip the collapsed state.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.elnovo.R;

import bottomsheet.ExitBottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
	public final ExitBottomSheetDialog dialog;
	
	public BottomSheetShowListener(ExitBottomSheetDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onShow(DialogInterface dialogInterface) {
		final View sheet = dialog.findViewById(R.id.design_bottom_sheet);
		// If the lookup returns null, the sheet keeps its default behavior and nothing is
		// configured.
		if (sheet != null) {
			BottomSheetBehavior<View> behavior =
					BottomSheetBehavior.from(sheet);
			behavior.setSkipCollapsed(true);
			behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		}
	}
}
