// Stand-in for Glide's RequestManager: starts requests for a resource class within a context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import app.request.LoadOptions;
import gif.AnimatedGifDrawable;

public final class n_2 {
    /** Decode as an animated GIF. */
    public static final LoadOptions l = new LoadOptions();

    static {
        l.type = AnimatedGifDrawable.class;
    }

    public final Context context;

    public n_2(Context context) {
        this.context = context;
    }

    public l_2 c(Class<?> type) {
        return new l_2(this, type);
    }

    public l_2 d() {
        return c(Bitmap.class);
    }

    public l_2 h() {
        return c(File.class);
    }
}
