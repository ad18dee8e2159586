// Stand-in for Glide's GifDrawable: an animated GIF (android.graphics.Movie), or its first frame where Movie cannot decode.
package gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class AnimatedGifDrawable extends Drawable {
    private final Movie movie;
    private final Bitmap frame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private long start;

    public AnimatedGifDrawable(byte[] bytes) {
        Movie m = null;
        try {
            m = Movie.decodeByteArray(bytes, 0, bytes.length);
        } catch (Throwable ignored) {
        }
        movie = m != null && m.width() > 0 && m.height() > 0 ? m : null;
        // Falls back to a still first frame through BitmapFactory, while GifDrawable decodes every
        // frame with its own decoder.
        frame = movie == null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
        if (movie == null && frame == null) throw new IllegalArgumentException("Undecodable GIF");
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        if (movie == null) {
            canvas.drawBitmap(frame, null, b, paint);
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (start == 0) start = now;
        int d = movie.duration();
        movie.setTime(d > 0 ? (int) ((now - start) % d) : 0);
        canvas.save();
        canvas.translate(b.left, b.top);
        canvas.scale(b.width() / (float) movie.width(), b.height() / (float) movie.height());
        movie.draw(canvas, 0, 0, paint);
        canvas.restore();
        // Redraws on every frame and loops forever, ignoring the GIF's loop count, which
        // GifDrawable honours and can stop.
        if (d > 0) invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return movie != null ? movie.width() : frame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return movie != null ? movie.height() : frame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
