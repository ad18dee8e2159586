/*
 * Checks that a ScanRequest reaches the media provider. The test registers a content provider
 * under the authority media and creates a ScanRequest for a file in the app's files folder. It
 * then waits up to five seconds for a scan_file call carrying that path. The queue is static and
 * blocking so the test can wait for a call that arrives after the request returns.
 */
package app.ui;

import static org.junit.Assert.*;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import media.ScanRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaScanClientTest {
    static final LinkedBlockingQueue<String> scanned = new LinkedBlockingQueue<>();

    /** The media provider the scanner connection talks to; records each scan_file call. */
    public static class MediaProvider extends ContentProvider {
        @Override public Bundle call(String method, String arg, Bundle extras) {
            // Only scan_file calls are recorded, and arg carries the path. An empty Bundle is
            // returned so the caller can proceed.
            if ("scan_file".equals(method)) scanned.add(arg);
            return new Bundle();
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void scansPathOnceConnected() throws Exception {
        // Registers the provider under the authority media before the scan starts; without it the
        // scan call has no provider to reach.
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        String path = RuntimeEnvironment.getApplication().getFilesDir() + "/wall.png";
        new ScanRequest(RuntimeEnvironment.getApplication(), path);
        assertEquals(path, scanned.poll(5, TimeUnit.SECONDS));
    }
}
