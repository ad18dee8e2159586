/*
 * Runs a live wallpaper engine for GIFWallpaperService. It posts a WallpaperDrawTask, which is
 * built with this engine, to a Handler while the wallpaper is visible, and removes it when the
 * wallpaper is hidden or destroyed. Each time the wallpaper becomes visible, it reads default.gif
 * from the service's files directory again, so a newly saved GIF replaces the current Movie and
 * starts from time 0.
 */
package app.ui;

import common.WallpaperDrawTask;

import android.graphics.Movie;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import com.elnovo.utils.GIFWallpaperService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class GifWallpaperEngine extends WallpaperService.Engine {
	public final WallpaperDrawTask drawTask;
	public Movie movie;
	public final Handler handler;
	public boolean visible;
	public SurfaceHolder surfaceHolder;
	public final GIFWallpaperService service;
	
	public GifWallpaperEngine(final GIFWallpaperService service, final Movie movie) {
		// Engine is an inner class of WallpaperService, so its constructor must be called on the
		// enclosing service instance.
		service.super();
		this.drawTask = new WallpaperDrawTask(this, 7);
		this.service = service;
		this.movie = movie;
		// A no-argument Handler binds to the looper of the thread that builds the engine, and the
		// draw task runs there.
		handler = new Handler();
	}
	
	@Override
	public void onCreate(final SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
		this.surfaceHolder = surfaceHolder;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removing pending posts keeps the draw task from running after the engine is destroyed.
		handler.removeCallbacks(drawTask);
	}
	
	@Override
	public void onVisibilityChanged(final boolean visible) {
		this.visible = visible;
		if (visible) {
			handler.post(drawTask);
			try {
				File filesDir = service.getFilesDir();
				File gifFile = new File(filesDir, "default.gif");
				final InputStream stream = new FileInputStream(gifFile);
				final Movie decoded = Movie.decodeStream(stream);
				stream.close();
				// decodeStream returns null for data it cannot parse, and in that case the
				// previous movie is kept.
				if (decoded != null) {
					movie = decoded;
					movie.setTime(0);
				}
			} catch (final IOException e) {
				Log.e("ServiceLog", "Could not update live wallpaper", e);
			}
		} else {
			handler.removeCallbacks(drawTask);
		}
	}
}
