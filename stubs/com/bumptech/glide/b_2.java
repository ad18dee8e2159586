// Stand-in for Glide's entry point (Glide.get/with): hands out request managers and owns the loader's thread pool and HTTP client.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public final class b_2 {
    static final OkHttpClient HTTP = new OkHttpClient();
    static final ExecutorService POOL = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "image-load");
        t.setDaemon(true);
        return t;
    });
    private static final a RETRIEVER = new a();

    // Java cannot hold a static and an instance c(Context) in one class, so the
    // "b_2.c(ctx).c(ctx)" chain goes through the retriever a.
    public static a c(Context context) {
        return RETRIEVER;
    }

    public static n_2 d(Context context) {
        return new n_2(context);
    }

    /** Request-manager retriever: one manager per call, bound to the given context. */
    public static final class a {
        public n_2 c(Context context) {
            return new n_2(context);
        }

        public n_2 d(Activity activity) {
            return new n_2(activity);
        }
    }
}
