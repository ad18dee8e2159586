/*
 * Handles a dialog button press. Modes 0 to 2 cast the target to MessageDialogFragment and dismiss
 * it. Any other mode casts it to IconActivity, shows its progress bar and starts loading a
 * rewarded ad whose callbacks go to IconRewardedAdListener.
 */
package app.ads;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.elnovo.R;
import com.elnovo.activities.IconActivity;

import app.ui.MessageDialogFragment;

public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final int mode;

    public final Object target;

    public DialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                ((MessageDialogFragment) this.target).dismiss();
                break;

            case 1:
                ((MessageDialogFragment) this.target).dismiss();
                break;

            case 2:
                ((MessageDialogFragment) this.target).dismiss();
                break;

            default:
                // Load a rewarded ad that unlocks the premium icon.
                IconActivity iconActivity = (IconActivity) this.target;
                ((ProgressBar) iconActivity.binding.progressBar).setVisibility(View.VISIBLE);
                // A new ad is created only when none is held. IconRewardedAdListener sets
                // rewardedAd back to null after the ad is hidden or fails, so a later tap can load
                // again. A tap while an ad is still pending only shows the progress bar.
                if (iconActivity.rewardedAd == null) {
                    iconActivity.rewardedAd =
                            MaxRewardedAd.getInstance(iconActivity.getString(R.string.unit_id_rewarded),
                                    iconActivity);
                    iconActivity.rewardedAd.setListener(new IconRewardedAdListener(iconActivity));
                    iconActivity.rewardedAd.loadAd();
                }
                break;
        }
    }
}
