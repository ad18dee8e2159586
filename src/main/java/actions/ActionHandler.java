/*
 * Opens the download dialog for a wallpaper. handle() builds a DismissableDialog from the screen,
 * this handler and the wallpaper, and shows it at once.
 */
package actions;

import androidx.appcompat.app.AppCompatActivity;

import com.elnovo.models.WallsPOJO;
import com.google.firebase.firestore.FirebaseFirestore;

import dialogs.DismissableDialog;

/**
 * The download handler of the detail screens: shows the download dialog, whose button looks the
 * wallpaper up in Firestore and downloads it.
 */
public final class ActionHandler {
    public final int kind;
    public final FirebaseFirestore firestore;

    public ActionHandler(int kind) {
        this.kind = kind;
        // One Firestore instance is fetched at construction and kept for the whole life of the
        // handler.
        this.firestore = FirebaseFirestore.getInstance();
    }

    public final void handle(AppCompatActivity activity, WallsPOJO wallpaper) {
        new DismissableDialog(activity, this, wallpaper).show();
    }
}
