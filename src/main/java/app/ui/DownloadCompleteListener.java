/*
 * The completion callback of the document lookup. On success with an existing document, it
 * enqueues a DownloadManager request for the stored URL. In every other case, it shows a failure
 * toast.
 */
package app.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.elnovo.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import actions.ActionHandler;
import docs.DocumentSnapshot;

/**
 * Once the wallpaper's document has been read: downloads the file into Downloads when the
 * document exists, else tells that it can't be downloaded.
 */
public final class DownloadCompleteListener implements OnCompleteListener {
    public final ActionHandler actionHandler;
    public final Context context;
    public final String id;
    public final String fileDownloadUrl;

    public DownloadCompleteListener(ActionHandler actionHandler, Context context, String id, String fileDownloadUrl) {
        this.actionHandler = actionHandler;
        this.context = context;
        this.id = id;
        this.fileDownloadUrl = fileDownloadUrl;
    }

    @Override
    public final void onComplete(Task task) {
        // Because of the short-circuit, the result is cast and checked only after success. A
        // failed lookup and a missing document give the same toast.
        if (!task.isSuccessful() || !((DocumentSnapshot) task.getResult()).exists()) {
            Toast.makeText(context, R.string.unableToDownload_failed_title, Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = Uri.parse(fileDownloadUrl);
        // The file keeps the URL's last path segment as its name, so .../walls/sunset.jpg becomes
        // Downloads/sunset.jpg. The system notification stays visible after completion.
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(context, "Downloading...", Toast.LENGTH_SHORT).show();
    }
}
