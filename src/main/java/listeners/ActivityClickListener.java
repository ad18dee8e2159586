/*
 * One click listener for several screens; kind picks how owner is cast and what happens. Callers
 * must pair each kind with the matching owner type, because a mismatch throws ClassCastException
 * at click time, not at construction.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.elnovo.activities.GifWallpaperActivity;
import com.elnovo.activities.MoreWallsActivity;
import com.elnovo.activities.PreviewActivity;
import com.elnovo.fragments.SettingsFragment;

import app.ui.ExitBottomSheetFragment;
import app.ui.MessageDialogFragment;

/**
 * kind picks the owner and the job: 0 settings push icon, 1 exit sheet close, 2 message sheet OK,
 * 7 GIF screen "more", 10 more-walls back, 11 preview back.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ActivityClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Delegates to the settings listener's kind 3, the push toggle, passing the same
                // view.
                new SettingsItemClickListener((SettingsFragment) this.owner, 3).onClick(view);
                return;
            case 1: {
                ExitBottomSheetFragment sheet = (ExitBottomSheetFragment) this.owner;
                sheet.dismiss();
                // Finishing hostActivity also closes the screen behind the sheet, not just the
                // sheet.
                sheet.hostActivity.finish();
                return;
            }
            case 2:
                ((MessageDialogFragment) this.owner).dismiss();
                return;
            case 7: {
                GifWallpaperActivity activity = (GifWallpaperActivity) this.owner;
                Intent intent = new Intent(activity, PreviewActivity.class);
                // The same WallsPOJO goes on under "pojo", the key the wallpaper screens here
                // read.
                intent.putExtra("pojo", activity.wallpaper);
                activity.startActivity(intent);
                return;
            }
            case 10:
                ((MoreWallsActivity) this.owner).finish();
                return;
            // Kind 11 and any unlisted kind land here and need a PreviewActivity owner.
            default:
                ((PreviewActivity) this.owner).finish();
        }
    }
}
