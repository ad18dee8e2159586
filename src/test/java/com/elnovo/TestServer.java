/*
 * Gives the tests one shared wallpaper server serving files under stubs/server/data. It also
 * provides a wait helper that drives the main looper while work on other threads finishes.
 */
package com.elnovo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import server.WallpaperServer;

/** Starts the stand-in wallpaper server once, on the port of the api_base_url setting. */
public final class TestServer {
    public static final int PORT = 8765;

    public static void start() throws IOException {
        try {
            WallpaperServer.start(PORT, new File("stubs/server/data"));
        } catch (BindException alreadyRunning) {
            // an earlier test class started it
        }
    }

    /** Runs the main looper until the condition holds (network and decoding run on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 600 rounds of 25 ms, about 15 seconds in all. Each round idles the main
        // looper so posted callbacks run.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A last idle and check, so a condition met during the final sleep still counts.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }
}
