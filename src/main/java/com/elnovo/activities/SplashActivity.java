/*
 * Shows the splash layout, then after a delay read from a string resource runs a navigation task
 * on the main thread; onDestroy cancels the pending task.
 */
package com.elnovo.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.elnovo.R;
import com.unity3d.services.ads.gmascar.managers.OpenMainScreenTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SplashActivity extends AppCompatActivity {
    public final ExecutorService backgroundExecutor = Executors.newFixedThreadPool(2);
    /**
     * Bound to the main looper, so the delayed task runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final OpenMainScreenTask navigateRunnable = new OpenMainScreenTask(this, 9);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        if (ViewBindings.findChildViewById(root, R.id.splash_logo) == null) {
            String resourceName = root.getResources().getResourceName(R.id.splash_logo);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the inflated root to be a RelativeLayout.
        setContentView((RelativeLayout) root);

        // The resource must hold a whole number of milliseconds, or parseInt throws
        // NumberFormatException; for example "2000" delays the task by two seconds.
        int splashDuration = Integer.parseInt(getResources().getString(R.string.splash_duration));
        mainHandler.postDelayed(navigateRunnable, splashDuration);
    }

    @Override
    public final void onDestroy() {
        // A splash left before the delay ends neither navigates onward nor stays referenced.
        mainHandler.removeCallbacks(navigateRunnable);
        super.onDestroy();
    }
}
