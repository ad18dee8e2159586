// Stand-in for Glide's entry point (Glide.with): hands out request managers and owns the loader's thread pool and HTTP client.
package com.bumptech.glide;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public final class Glide {
    static final OkHttpClient HTTP = new OkHttpClient();
    static final ExecutorService POOL = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "image-load");
        t.setDaemon(true);
        return t;
    });

    /** One manager per call, bound to the given context (an Activity is a Context). */
    public static RequestManager with(Context context) {
        // No lifecycle is tracked, so loads outlive the activity, unlike Glide.
        return new RequestManager(context);
    }
}
