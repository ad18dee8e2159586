// Stand-in for Glide's RequestManager: starts requests for a resource class within a context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import gif.AnimatedGifDrawable;

public final class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    /**
     * Glide's asDrawable and load shortcuts are absent; a request starts from as or its three
     * shortcuts.
     */
    public RequestBuilder as(Class<?> type) {
        return new RequestBuilder(this, type);
    }

    public RequestBuilder asBitmap() {
        return as(Bitmap.class);
    }

    public RequestBuilder asGif() {
        return as(AnimatedGifDrawable.class);
    }

    public RequestBuilder asFile() {
        return as(File.class);
    }
}
