/*
 * Runnable that, given a SplashActivity as owner, starts MainActivity and then finishes the splash
 * screen; the kind value is stored but every value takes the same path.
 */
package com.unity3d.services.ads.gmascar.managers;

import android.content.Intent;

import com.elnovo.activities.MainActivity;
import com.elnovo.activities.SplashActivity;

/**
 * Runnable whose kind picks the job. Kind 9 (and any other) leaves the splash screen for the main
 * screen.
 */
public final class OpenMainScreenTask implements Runnable {
    public final int kind;
    public final Object owner;

    public OpenMainScreenTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                // The cast throws ClassCastException if owner is not a SplashActivity.
                SplashActivity splashActivity = (SplashActivity) this.owner;
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                // Finishing after startActivity takes the splash off the back stack, so Back from
                // the main screen does not return to it.
                splashActivity.finish();
        }
    }
}
