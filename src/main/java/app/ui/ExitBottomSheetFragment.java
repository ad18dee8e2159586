/*
 * Builds the exit bottom sheet for MainActivity. onCreateDialog attaches a show listener that
 * expands the sheet, and onCreateView inflates the layout, wires the close button and places the
 * preloaded native ad view, if there is one, into the ad container. The view is read from the
 * static NativeAdHolder.sharedInstance, and NativeAdListener is the code that sets loadedAdView on
 * a holder. If no view is stored yet, the container is hidden.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bottomsheet.DialogFragmentBase;
import bottomsheet.ExitBottomSheetDialog;
import listeners.ActivityClickListener;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.elnovo.R;
import com.elnovo.activities.MainActivity;

public final class ExitBottomSheetFragment extends DialogFragmentBase {
	public final MainActivity hostActivity;
	public FrameLayout adContainer;
	
	public ExitBottomSheetFragment(final MainActivity hostActivity) {
		this.hostActivity = hostActivity;
	}
	
	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
		// The cast requires the superclass to create an ExitBottomSheetDialog, which
		// BottomSheetShowListener needs in order to find the sheet view.
		final ExitBottomSheetDialog dialog = (ExitBottomSheetDialog) super.onCreateDialog(savedInstanceState);
		dialog.setOnShowListener(new BottomSheetShowListener(dialog));
		return dialog;
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.exit_bottomsheet, container, false);
		final Button closeBtn = view.findViewById(R.id.closeButton);
		closeBtn.setOnClickListener(new ActivityClickListener(this, 1));
		
		adContainer = view.findViewById(R.id.ad_container);
		
		// Initialize shared holder
		if (NativeAdHolder.sharedInstance == null) {
			// Creating an empty holder here means that, before any ad has loaded, loadedAdView is
			// null and the else branch hides the container.
			NativeAdHolder.sharedInstance = new NativeAdHolder();
		}
		
		// Use shared instance
		final NativeAdHolder holder = NativeAdHolder.sharedInstance;
		Log.d("AdExitManager", "📦 getLoadedNativeAdView() called");
		if (holder.loadedAdView != null) {
			Log.d("AdExitManager", "✅ Ad view is available and ready");
		} else {
			Log.d("AdExitManager", "❌ Ad view is NULL");
		}
		final MaxNativeAdView adView = holder.loadedAdView;
		if (adView != null) {
			// Detach from parent if needed
			final ViewParent parent = adView.getParent();
			// A View can have only one parent, so addView would throw IllegalStateException if the
			// ad view were still attached to the container of an earlier sheet.
			if (parent instanceof ViewGroup) {
				((ViewGroup) parent).removeView(adView);
			}
			// Clearing first keeps exactly one child in the container when the view is created
			// again.
			adContainer.removeAllViews();
			adContainer.addView(adView);
			adContainer.setVisibility(View.VISIBLE);
			Log.d("ExitBottomSheet", "Ad view loaded and added to container");
		} else {
			// GONE rather than INVISIBLE, so the empty container takes no space in the sheet.
			adContainer.setVisibility(View.GONE);
			Log.d("ExitBottomSheet", "No ad view available");
		}
		
		return view;
	}
}
