package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import media.ScanRequest;

/**
 * Once the scanner connects, it scans the single path from the ScanRequest with a null MIME type.
 * Once the scan completes, the connection is closed.
 */
public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
	public final ScanRequest scanRequest;
	
	public MediaScanClient(final ScanRequest scanRequest) {
		this.scanRequest = scanRequest;
	}
	
	@Override
	public void onMediaScannerConnected() {
		((MediaScannerConnection) scanRequest.connection).scanFile((String) scanRequest.path, null);
	}
	
	@Override
	public void onScanCompleted(String path, Uri uri) {
		((MediaScannerConnection) scanRequest.connection).disconnect();
	}
}
