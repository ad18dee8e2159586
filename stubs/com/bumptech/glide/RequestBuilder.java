// Stand-in for Glide's RequestBuilder: fetches the URL with OkHttp on the loader pool, decodes it as the requested
// class (Bitmap, Drawable, AnimatedGifDrawable, or a File in the cache dir), then on the callback executor tells the
// listeners and, unless one returns true, the target or ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import app.request.LoadOptions;
import app.target.ImageTarget;
import com.bumptech.glide.util.Executors;
import errors.LoadException;
import gif.AnimatedGifDrawable;
import listener.GlideRequestListener;
import okhttp3.Request;
import okhttp3.Response;

public final class RequestBuilder {
    // The latest load started into each view; an older one finishing later is dropped (main thread only).
    private static final Map<ImageView, Object> VIEWS = new WeakHashMap<>();

    public final RequestManager requestManager;
    private final Class<?> type;
    private String url;
    private GlideRequestListener listener;
    private int width, height;

    RequestBuilder(RequestManager manager, Class<?> type) {
        this.requestManager = manager;
        this.type = type;
    }

    public RequestBuilder load(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder listener(GlideRequestListener listener) {
        this.listener = listener;
        return this;
    }

    public RequestBuilder apply(LoadOptions options) {
        // Options are ignored; nothing is cached on disk or in memory, unlike Glide.
        return this;
    }

    public RequestBuilder override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public void into(ImageView view) {
        Object token = new Object();
        // An earlier load into this view still runs to the end and only its result is dropped,
        // where Glide cancels it.
        VIEWS.put(view, token);
        view.setImageDrawable(null);
        start(null, null, view, token, Executors.mainThreadExecutor());
    }

    /** The request argument is the options holder; callers pass this builder itself. */
    public void into(ImageTarget target, GlideRequestListener listener, RequestBuilder request, Executor executor) {
        target.onPrepareLoad(null);
        start(target, listener, null, null, executor != null ? executor : Executors.mainThreadExecutor());
    }

    private void start(ImageTarget target, GlideRequestListener extra, ImageView view, Object token, Executor done) {
        Context ctx = requestManager.context;
        String u = url;
        Class<?> as = type;
        int w = width, h = height;
        GlideRequestListener first = listener;
        Glide.POOL.execute(() -> {
            Object res = null;
            LoadException err = null;
            try {
                res = load(ctx, u, as, w, h);
            } catch (Exception e) {
                err = e instanceof LoadException ? (LoadException) e : new LoadException("Failed to load " + u, e);
            }
            Object r = res;
            LoadException x = err;
            done.execute(() -> deliver(r, x, first, extra, target, view, token));
        });
    }

    private static Object load(Context ctx, String url, Class<?> as, int w, int h) throws Exception {
        if (url == null) throw new LoadException("No URL to load", null);
        byte[] bytes;
        try (Response r = Glide.HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!r.isSuccessful()) throw new LoadException("HTTP " + r.code() + " for " + url, null);
            bytes = r.body().bytes();
        }
        if (as == File.class) {
            File f = new File(ctx.getCacheDir(), "img_" + Integer.toHexString(url.hashCode()));
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(bytes);
            }
            return f;
        }
        boolean gif = bytes.length > 3 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F';
        if (as == AnimatedGifDrawable.class || (as != Bitmap.class && gif)) {
            if (!gif) throw new LoadException("Not a GIF: " + url, null);
            return new AnimatedGifDrawable(bytes);
        }
        // Without override the full image is decoded; Glide would size it to the target or view.
        BitmapFactory.Options o = new BitmapFactory.Options();
        if (w > 0 && h > 0) { // downsample by powers of two while both sides stay at least the override size
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
            // Unlike Glide, no exact resize follows: 1000x800 with override 300x200 stops at s = 2
            // (s = 4 gives 250 wide) and decodes 500x400.
            int s = 1;
            while (o.outWidth / (s * 2) >= w && o.outHeight / (s * 2) >= h) s *= 2;
            o = new BitmapFactory.Options();
            o.inSampleSize = s;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
        if (bitmap == null) throw new LoadException("Cannot decode image: " + url, null);
        return as == Bitmap.class ? bitmap : new BitmapDrawable(ctx.getResources(), bitmap);
    }

    private static void deliver(Object res, LoadException err, GlideRequestListener first, GlideRequestListener extra,
                                ImageTarget target, ImageView view, Object token) {
        if (view != null && VIEWS.get(view) != token) return;
        if (view != null) VIEWS.remove(view);
        boolean handled = false;
        if (err != null) {
            if (first != null) handled = first.onLoadFailed(err);
            if (extra != null) handled |= extra.onLoadFailed(err);
            if (!handled && target != null) target.onLoadCleared(null);
            return;
        }
        if (first != null) handled = first.onResourceReady(res, true);
        if (extra != null) handled |= extra.onResourceReady(res, true);
        if (handled) return;
        if (target != null) target.onResourceReady(res);
        else if (res instanceof Bitmap) view.setImageBitmap((Bitmap) res);
        else if (res instanceof Drawable) view.setImageDrawable((Drawable) res);
    }
}
