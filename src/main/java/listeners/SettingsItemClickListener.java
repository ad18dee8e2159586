/*
 * Handles each settings row by kind: an info dialog, three external links opened with ACTION_VIEW,
 * or the push-message toggle. The fragment supplies the context and, after a toggle, redraws its
 * push icon.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.elnovo.R;
import com.elnovo.fragments.SettingsFragment;

import app.ui.MessageDialogFragment;

/**
 * Settings rows: 0 info sheet, 1 store page, 2 the "go" link, 3 push toggle, 4 the "full" link.
 */
public final class SettingsItemClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsItemClickListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // getContext is read at click time and returns null when the fragment isn't attached to a
        // host.
        Context context = this.fragment.getContext();
        switch (this.kind) {
            case 0:
                MessageDialogFragment.newInstance(context.getString(R.string.info_main_text), context.getString(R.string.info_sub_text))
                        .show(((AppCompatActivity) context).getSupportFragmentManager(), "message");
                return;
            case 1:
                open(context, "market://details?id=" + context.getPackageName());
                return;
            case 2:
                open(context, context.getString(R.string.go_link));
                return;
            case 3: {
                // A missing key counts as true, so the first tap stores false and turns push
                // messages off.
                SharedPreferences prefs = context.getSharedPreferences("rebuild_preference", Context.MODE_PRIVATE);
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                prefs.edit().putBoolean("PUSH_MESSAGE_KEY", !prefs.getBoolean("PUSH_MESSAGE_KEY", true)).apply();
                this.fragment.updatePushIcon();
                return;
            }
            // Kind 4 and any unlisted kind open full_link.
            default:
                open(context, context.getString(R.string.full_link));
        }
    }

    private static void open(Context context, String link) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
