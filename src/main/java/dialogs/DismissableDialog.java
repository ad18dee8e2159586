/*
 * A Dialog whose whole content is a single Download button. Its click goes to
 * WallsDownloadClickListener along with the handler, context, wallpaper and this dialog.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.elnovo.models.WallsPOJO;

import actions.ActionHandler;
import app.ui.WallsDownloadClickListener;

/**
 * The download dialog: one button that starts the download and closes the dialog.
 */
public final class DismissableDialog extends Dialog {
    public final Button downloadButton;

    public DismissableDialog(Context context, ActionHandler handler, WallsPOJO wallpaper) {
        super(context);
        setTitle("Download");
        downloadButton = new Button(context);
        downloadButton.setText("Download");
        // Passing this gives the listener the dialog it has to dismiss after acting.
        downloadButton.setOnClickListener(new WallsDownloadClickListener(handler, context, wallpaper, this));
        setContentView(downloadButton);
    }
}
