/*
 * Robolectric test of the wallpaper engine that GIFWallpaperService creates. A GIF copied into the
 * service's files directory as default.gif is what the engine is built with. While visible, the
 * engine's draw task locks the surface canvas, posts it and queues itself again; hiding removes
 * the task. The SurfaceHolder is a dynamic proxy that hands out one bitmap canvas from lockCanvas
 * and records each canvas given to unlockCanvasAndPost. openHandles counts open descriptors
 * through /proc/self/fd, so it only works on Linux.
 */
package com.elnovo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Looper;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import app.ui.GifWallpaperEngine;

@RunWith(RobolectricTestRunner.class)
public class GIFWallpaperServiceTest {

    /** How many of this process's open file descriptors point at the file. */
    private static long openHandles(File file) throws IOException {
        // toRealPath resolves symlinks so the target compares equal to the resolved paths the
        // descriptor links hold; it throws if the file is missing.
        Path target = file.toPath().toRealPath();
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.filter(fd -> {
                try {
                    // A descriptor can close between listing and reading, the listing stream's own
                    // among them, so a failed read counts as no match.
                    return Files.readSymbolicLink(fd).equals(target);
                } catch (IOException closedMeanwhile) {
                    return false;
                }
            }).count();
        }
    }

    @Test
    public void engineDrawsTheStoredGifOnTheSurfaceWhileVisible() throws Exception {
        GIFWallpaperService service = Robolectric.setupService(GIFWallpaperService.class);
        // what the GIF screen stores before asking the picker for this service
        Files.copy(new File("stubs/server/data/images/anim1.gif").toPath(), new File(service.getFilesDir(), "default.gif").toPath());
        GifWallpaperEngine engine = (GifWallpaperEngine) service.onCreateEngine();

        // The same 40x80 canvas is returned on every lockCanvas, which is what lets assertSame
        // check the posted one.
        Canvas canvas = new Canvas(Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888));
        List<Canvas> posted = new ArrayList<>();
        engine.onCreate((SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(), new Class<?>[]{SurfaceHolder.class},
                (p, m, a) -> {
                    if (m.getName().equals("unlockCanvasAndPost")) posted.add((Canvas) a[0]);
                    // Every other holder call gets null back.
                    return m.getName().equals("lockCanvas") ? canvas : null;
                }));
        // Robolectric has no GIF decoder behind Movie (decoding gives null, which the engine tolerates);
        // a bare Movie handle lets the draw task run its surface steps.
        Constructor<Movie> handle = Movie.class.getDeclaredConstructor(long.class);
        // The long constructor is not public, so it must be made accessible before newInstance.
        handle.setAccessible(true);
        engine.movie = handle.newInstance(1L);

        engine.onVisibilityChanged(true);
        // Becoming visible queues the draw task on the handler rather than drawing at once;
        // nothing is posted until the looper runs.
        assertTrue(engine.handler.hasCallbacks(engine.drawTask));
        assertEquals(0, openHandles(new File(service.getFilesDir(), "default.gif"))); // the decoded file is closed
        // Idling runs only tasks already due, so exactly one frame is posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, posted.size());
        assertSame(canvas, posted.get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // it posts itself again while visible
        assertEquals(2, posted.size());

        engine.onVisibilityChanged(false);
        assertFalse(engine.handler.hasCallbacks(engine.drawTask));
        // A full second of idling would draw many frames if the task were still queued; the count
        // staying at 2 shows it was removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, posted.size());
    }
}
