/*
 * Starts a media scan of one file path. The constructor stores the path, then builds a
 * MediaScannerConnection whose client is a MediaScanClient given this request, then connects at
 * once. Because of that order, path is already set when the client runs.
 */
package media;

import android.content.Context;
import android.media.MediaScannerConnection;

import app.ui.MediaScanClient;

/**
 * Asks the media scanner to scan one path: connects, and MediaScanClient scans once connected.
 */
public final class ScanRequest {
    public final Object path;
    public final Object connection;

    public ScanRequest(Context context, String path) {
        this.path = path;
        MediaScannerConnection scanner = new MediaScannerConnection(context, new MediaScanClient(this));
        // connection is assigned before connect() is called, so the field is set by the time
        // connection callbacks can arrive.
        this.connection = scanner;
        scanner.connect();
    }
}
