package com.elnovo.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.ads.MaxAdView;
import com.bumptech.glide.c_2;

import databinding.SettingsBinding;

import app.ui.AdLogListener;
import listeners.ActivityClickListener;
import listeners.SettingsItemClickListener;

public class SettingsFragment extends Fragment {

    public SettingsBinding binding;

    /**
     * A missing "PUSH_MESSAGE_KEY" counts as on, since the default is true. Needs binding, so call
     * it only after the view is created.
     */
    public final void updatePushIcon() {
        SharedPreferences pushPrefs = h().getSharedPreferences("rebuild_preference", Context.MODE_PRIVATE);
        boolean isPushOn = pushPrefs.getBoolean("PUSH_MESSAGE_KEY", true);

        if (isPushOn) {
            ((ImageView) binding.pushImage).setImageResource(2131231019);
        } else {
            ((ImageView) binding.pushImage).setImageResource(2131231018);
        }
    }

    @Override
    public final View n(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the caller attaches the returned view. The root must be a
        // LinearLayout for the cast further down.
        View settingsView = inflater.inflate(2131492929, container, false);

        // i always holds the ID currently being checked, so each exception names the first missing
        // view. It moves to the next ID only after the current lookup succeeds.
        int i = 2131296334;
        final MaxAdView maxAdView = (MaxAdView) c_2.g(2131296334, settingsView);
        if (maxAdView == null)
            throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));

        i = 2131296350;
        // This view must exist, but it is not kept in the binding. The same holds for the checks
        // at 130, 133 and 148.
        if ((LottieAnimationView) c_2.g(2131296350, settingsView) != null) i = 2131296790;
        else throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));

        if ((LinearLayout) c_2.g(2131296790, settingsView) != null) i = 2131296791;
        else throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));

        if ((LinearLayout) c_2.g(2131296791, settingsView) != null) i = 2131296792;
        else throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));

        TextView version = (TextView) c_2.g(2131296792, settingsView);
        if (version != null) i = 2131296793;
        else throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));

        LinearLayout info = (LinearLayout) c_2.g(2131296793, settingsView);
        if (info != null) i = 2131296794;
        else throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));

        LinearLayout full = (LinearLayout) c_2.g(2131296794, settingsView);
        if (full != null) i = 2131296795;
        else throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));

        if ((LinearLayout) c_2.g(2131296795, settingsView) != null) i = 2131296796;
        else throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));

        ImageView pushImage = (ImageView) c_2.g(2131296796, settingsView);
        if (pushImage != null) i = 2131296797;
        else throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));

        LinearLayout playBar = (LinearLayout) c_2.g(2131296797, settingsView);
        if (playBar != null) i = 2131296798;
        else throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));

        LinearLayout goText = (LinearLayout) c_2.g(2131296798, settingsView);
        if (goText != null) i = 2131296799;
        else throw new NullPointerException("Missing required view with ID: " + settingsView.getResources().getResourceName(i));

        LinearLayout pushBar = (LinearLayout) c_2.g(2131296799, settingsView);
        // binding is assigned only after every lookup has succeeded. If any check throws, it keeps
        // its earlier value.
        if (pushBar != null) {

            // Throws ClassCastException if the layout root is not a LinearLayout.
            LinearLayout settingsLayout = (LinearLayout) settingsView;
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

    /**
     * Runs against binding, so it has to follow n. Every call reloads the ad and replaces all
     * click listeners.
     */
    @Override
    public final void w() {
        this.updatePushIcon();
        ((MaxAdView) this.binding.adView).setListener(new AdLogListener());
        ((MaxAdView) binding.adView).loadAd();

        // Starts empty so that a failed lookup still shows "v". For example, versionName "1.2"
        // displays as "v1.2".
        String versionName = "";
        try {
            versionName = h().getPackageManager().getPackageInfo(h().getPackageName(), 0).versionName;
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
