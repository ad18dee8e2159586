/*
 * Draws one frame of a GifWallpaperEngine's movie on the engine's surface, then reschedules itself
 * on the engine's handler every 20 ms while the engine reports visible. The engine owns movie,
 * surfaceHolder, handler and visible; this task only reads them.
 */
package common;

import android.graphics.Canvas;
import android.graphics.Movie;

import app.ui.GifWallpaperEngine;

/**
 * Kind 7: draws the engine's current movie frame scaled to the surface, then posts itself again
 * while the wallpaper is visible.
 */
public final class WallpaperDrawTask implements Runnable {
    public final int kind;
    public final GifWallpaperEngine engine;

    public WallpaperDrawTask(GifWallpaperEngine engine, int kind) {
        this.kind = kind;
        this.engine = engine;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                GifWallpaperEngine engine = this.engine;
                Movie movie = engine.movie;
                // Without a movie or surface nothing is drawn, but the rescheduling below still
                // runs.
                if (movie != null && engine.surfaceHolder != null) {
                    Canvas canvas = engine.surfaceHolder.lockCanvas();
                    // lockCanvas returns null when the surface isn't ready, and then there is
                    // nothing to post.
                    if (canvas != null) {
                        try {
                            canvas.save();
                            // The max with 1 avoids division by zero for a zero-size movie.
                            float width = Math.max(movie.width(), 1);
                            float height = Math.max(movie.height(), 1);
                            // Stretches the movie to fill the canvas without keeping its aspect
                            // ratio. Example: a 200 by 100 movie on a 1080 by 1920 canvas scales
                            // by 5.4 and 19.2.
                            canvas.scale(canvas.getWidth() / width, canvas.getHeight() / height);
                            int duration = movie.duration();
                            // The frame follows wall-clock time modulo the duration, so the
                            // animation loops. Example: duration 1500 at time 10000 gives
                            // setTime(1000). Duration 0 stays on time 0 and avoids a modulo by
                            // zero.
                            movie.setTime(duration > 0 ? (int) (System.currentTimeMillis() % duration) : 0);
                            movie.draw(canvas, 0, 0);
                            canvas.restore();
                        } finally {
                            // Posting in finally releases the canvas even if drawing throws, so
                            // the surface is never left locked.
                            engine.surfaceHolder.unlockCanvasAndPost(canvas);
                        }
                    }
                }
                // Removing any pending copy first keeps one draw loop per engine even when run is
                // also called directly.
                engine.handler.removeCallbacks(this);
                if (engine.visible) {
                    // A 20 ms delay gives at most about 50 frames per second.
                    engine.handler.postDelayed(this, 20);
                }
        }
    }
}
