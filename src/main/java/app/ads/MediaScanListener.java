/*
 * Scan-completion callback that shows a short "Image Downloaded" toast, using the GIF view's
 * context, once the media scanner has finished a file; the path and uri it receives are not read.
 */
package app.ads;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

import com.elnovo.activities.GifWallpaperActivity;

import pl.droidsonroids.gif.GifImageView;

public final class MediaScanListener
implements MediaScannerConnection.OnScanCompletedListener {
    public final GifWallpaperActivity activity;

    public MediaScanListener(GifWallpaperActivity gifWallpaperActivity) {
        this.activity = gifWallpaperActivity;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Toast.makeText(((GifImageView) this.activity.binding.gifView).getContext(), "Image Downloaded", 0).show();
    }
}
