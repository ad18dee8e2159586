/*
 * Click handler that closes the wallpaper screen by finishing its activity.
 */
package app.ads;

import android.view.View;

import com.elnovo.activities.WallpaperActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final int kind;
    public final WallpaperActivity activity;

    public FinishClickListener(WallpaperActivity wallpaperActivity, int i) {
        this.kind = i;
        this.activity = wallpaperActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches call finish, so every kind value gives the same result.
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
