/*
 * Click handler for one option in an AlertDialog on the wallpaper screen; it closes the dialog and
 * calls applyWallpaper with a code picked by kind.
 */
package app.ads;

import android.app.AlertDialog;
import android.view.View;

import com.elnovo.activities.WallpaperActivity;

public final class DialogOptionListener implements View.OnClickListener {
    public final int kind;
    public final WallpaperActivity activity;
    public final AlertDialog dialog;

    public DialogOptionListener(WallpaperActivity wallpaperActivity, AlertDialog alertDialog, int i) {
        this.kind = i;
        this.activity = wallpaperActivity;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind maps to the applyWallpaper argument as 0 to 1, 1 to 2, and any other value to 3;
        // for example, kind 7 applies with 3.
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                this.activity.applyWallpaper(1);
                return;
            case 1:
                this.dialog.dismiss();
                this.activity.applyWallpaper(2);
                return;
            default:
                this.dialog.dismiss();
                this.activity.applyWallpaper(3);
                return;
        }
    }
}
