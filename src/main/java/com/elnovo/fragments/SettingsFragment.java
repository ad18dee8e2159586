/*
 * Builds the settings screen by hand. onCreateView inflates the layout, checks each required child
 * view in turn and throws an exception naming the first one missing. When all are found, it stores
 * the needed views in a SettingsBinding. onResume refreshes the push icon from saved preferences,
 * reloads the banner ad, shows the app version and attaches click listeners, so it relies on the
 * binding set in onCreateView. The rows share one SettingsItemClickListener class told apart by
 * the codes 0 to 4, while the push image uses ActivityClickListener with code 0.
 */
package com.elnovo.fragments;

import com.elnovo.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxAdView;

import databinding.SettingsBinding;

import app.ui.AdLogListener;
import listeners.ActivityClickListener;
import listeners.SettingsItemClickListener;

public class SettingsFragment extends Fragment {

    public SettingsBinding binding;

    public final void updatePushIcon() {
        // The flag defaults to true when it was never saved, so a fresh install shows the push-on
        // icon. getContext must be non-null, so this only works while the fragment is attached.
        SharedPreferences pushPrefs = getContext().getSharedPreferences("rebuild_preference", Context.MODE_PRIVATE);
        boolean isPushOn = pushPrefs.getBoolean("PUSH_MESSAGE_KEY", true);

        if (isPushOn) {
            ((ImageView) binding.pushImage).setImageResource(R.drawable.ic_push_on);
        } else {
            ((ImageView) binding.pushImage).setImageResource(R.drawable.ic_push_off);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View settingsView = inflater.inflate(R.layout.fragment_settings, container, false);

        // i holds the ID of the view currently being checked, so each exception message names
        // exactly the view that was not found.
        int i = R.id.ad_view;
        final MaxAdView maxAdView = ViewBindings.findChildViewById(settingsView, R.id.ad_view);
        if (maxAdView == null)
            throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));

        // From here, each successful check moves i on to the next ID before that lookup, so the
        // else branch reports the view it just looked for. For example, a missing settings_header
        // throws with settings_header's name. The lottie, header, body and push row views are only
        // checked for presence and are not kept in the binding.
        i = R.id.lottie_view;
        if (ViewBindings.findChildViewById(settingsView, R.id.lottie_view) != null) i = R.id.settings_header;
        else throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));

        if (ViewBindings.findChildViewById(settingsView, R.id.settings_header) != null) i = R.id.settings_body;
        else throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));

        if (ViewBindings.findChildViewById(settingsView, R.id.settings_body) != null) i = R.id.settings_version;
        else throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));

        TextView version = ViewBindings.findChildViewById(settingsView, R.id.settings_version);
        if (version != null) i = R.id.settings_info;
        else throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));

        LinearLayout info = ViewBindings.findChildViewById(settingsView, R.id.settings_info);
        if (info != null) i = R.id.settings_full;
        else throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));

        LinearLayout full = ViewBindings.findChildViewById(settingsView, R.id.settings_full);
        if (full != null) i = R.id.settings_push_row;
        else throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));

        if (ViewBindings.findChildViewById(settingsView, R.id.settings_push_row) != null) i = R.id.settings_push_image;
        else throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));

        ImageView pushImage = ViewBindings.findChildViewById(settingsView, R.id.settings_push_image);
        if (pushImage != null) i = R.id.settings_play;
        else throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));

        LinearLayout playBar = ViewBindings.findChildViewById(settingsView, R.id.settings_play);
        if (playBar != null) i = R.id.settings_go;
        else throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));

        LinearLayout goText = ViewBindings.findChildViewById(settingsView, R.id.settings_go);
        if (goText != null) i = R.id.settings_push;
        else throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));

        LinearLayout pushBar = ViewBindings.findChildViewById(settingsView, R.id.settings_push);
        if (pushBar != null) {

            // The root is cast to LinearLayout, so a layout with any other root type throws
            // ClassCastException here.
            LinearLayout settingsLayout = (LinearLayout) settingsView;
            // The binding is assigned only after every lookup has succeeded, so a failed inflate
            // leaves the field as it was.
            this.binding = new SettingsBinding();
            binding.adView = maxAdView;
            binding.versionText = version;
            binding.infoLayout = info;
            binding.fullLayout = full;
            binding.pushImage = pushImage;
            binding.playLayout = playBar;
            binding.goLayout = goText;
            binding.pushLayout = pushBar;
            return settingsLayout;
        } else {
            throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));
        }
    }

    @Override
    public final void onResume() {
        // Running this in onResume, not onCreateView, refreshes the icon, version and listeners
        // each time the fragment resumes, so a changed preference shows on return.
        this.updatePushIcon();
        ((MaxAdView) this.binding.adView).setListener(new AdLogListener());
        ((MaxAdView) binding.adView).loadAd();

        // If the package lookup fails, the stack trace is printed and the label shows only the v
        // prefix.
        String versionName = "";
        try {
            versionName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) this.binding.versionText).setText("v" + versionName);

        ((LinearLayout) binding.infoLayout).setOnClickListener(new SettingsItemClickListener(this, 0));
        ((LinearLayout) binding.playLayout).setOnClickListener(new SettingsItemClickListener(this, 1));
        ((LinearLayout) binding.goLayout).setOnClickListener(new SettingsItemClickListener(this, 2));
        ((LinearLayout) binding.pushLayout).setOnClickListener(new SettingsItemClickListener(this, 3));
        ((ImageView) binding.pushImage).setOnClickListener(new ActivityClickListener(this, 0));
        ((LinearLayout) binding.fullLayout).setOnClickListener(new SettingsItemClickListener(this, 4));
    }
}
