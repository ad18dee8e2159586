// Stand-in for Material's BottomSheetDialog: a Dialog whose content sits in the design_bottom_sheet frame.
package bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.elnovo.R;

public class ExitBottomSheetDialog extends Dialog {
    public ExitBottomSheetDialog(Context context) {
        super(context);
        // Only bottom gravity is set; there is no sheet behavior, dragging or swipe-to-dismiss as
        // in Material's dialog.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void setContentView(View view) {
        FrameLayout sheet = new FrameLayout(getContext());
        sheet.setId(R.id.design_bottom_sheet);
        sheet.addView(view);
        super.setContentView(sheet);
    }
}
