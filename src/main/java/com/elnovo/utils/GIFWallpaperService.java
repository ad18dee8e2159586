/*
 * For each wallpaper instance the system asks for, creates a GifWallpaperEngine, giving it this
 * service and the movie decoded from files/default.gif.
 */
package com.elnovo.utils;

import android.graphics.Movie;
import android.service.wallpaper.WallpaperService;

import java.io.File;

import app.ui.GifWallpaperEngine;

/**
 * Live wallpaper that plays files/default.gif, the GIF the GIF screen stores before opening the
 * live wallpaper picker.
 */
public class GIFWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        // A missing or undecodable file gives a null movie; the engine decodes it again whenever
        // it becomes visible.
        Movie movie = Movie.decodeFile(new File(getFilesDir(), "default.gif").getAbsolutePath());
        return new GifWallpaperEngine(this, movie);
    }
}
