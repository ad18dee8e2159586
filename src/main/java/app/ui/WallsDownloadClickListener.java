/*
 * Handles the download click in a wallpaper dialog. With no wallpaper it shows a failure toast.
 * Otherwise it builds the Firestore document reference for the wallpaper id in the configured
 * collection, registers a snapshot listener on it through the client's listener hub, and attaches
 * a DownloadCompleteListener, given the id and file URL, to resultSource's task. The dialog is
 * dismissed in both cases.
 */
package app.ui;

import query.ListenOptions;
import query.ListenerCallback;
import query.ListenerHub;
import query.ListenerTask;
import query.TargetListener;
import query.WatchTarget;
import docs.FirestoreDocRef;
import docs.ResultHandler;
import docs.WatchResult;
import executors.TaskExecutor;
import common.TaskLock;
import actions.ActionHandler;
import dialogs.DismissableDialog;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.elnovo.R;
import com.elnovo.models.WallsPOJO;

import java.util.concurrent.Executor;

public final class WallsDownloadClickListener implements View.OnClickListener {
	public final ActionHandler actionHandler;
	public final Context context;
	public final WallsPOJO walls;
	public final DismissableDialog dialog;
	
	public WallsDownloadClickListener(final ActionHandler actionHandler, final Context context, final WallsPOJO walls,
			final DismissableDialog dialog) {
		this.actionHandler = actionHandler;
		this.context = context;
		this.walls = walls;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(final View v) {
		final ActionHandler actionHandler = this.actionHandler;
		final Context context = this.context;
		final WallsPOJO wallpaper = this.walls;
		if (wallpaper == null) {
			Toast.makeText(context, R.string.unableToDownload_failed_title, Toast.LENGTH_SHORT).show();
		} else {
			// Firestore document ids are strings, so the wallpaper id is converted before the
			// lookup.
			final String id = String.valueOf(wallpaper.getId());
			final String fileDownloadUrl = wallpaper.getUrl();
			final String collectionPath = context.getString(R.string.firebase_database_node_wallpapers);
			final FirestoreDocRef docRef = actionHandler.firestore.collection(collectionPath).document(id);
			// Fetch the document once through a one-shot snapshot listener
			final TaskCompletionSource resultSource = new TaskCompletionSource<>();
			// registrationSource goes to the same handler as resultSource and is completed with
			// the WatchResult after registration.
			final TaskCompletionSource registrationSource = new TaskCompletionSource<>();
			final ListenOptions options = new ListenOptions();
			options.includeDocumentChanges = true;
			options.includeMetadataChanges = true;
			options.waitForSync = true;
			final Executor executor = TaskExecutor.direct;
			final ResultHandler resultHandler = new ResultHandler(0, resultSource, registrationSource);
			final ResultHandler docHandler = new ResultHandler(1, docRef, resultHandler);
			final ListenerCallback callback = new ListenerCallback(executor, docHandler);
			final WatchTarget target = WatchTarget.forPath(docRef.key.path);
			final TaskLock client = docRef.firestore.client;
			final WatchResult registration;
			// Holding the client lock keeps the active check, the listener creation and the
			// enqueue together with respect to other code that synchronizes on the same client.
			synchronized (client) {
				client.ensureActive();
				final ListenerHub hub = (ListenerHub) client.hub;
				synchronized (hub.queue.lock) {}
				final TargetListener listener = new TargetListener(target, options, callback);
				final ListenerTask task = new ListenerTask(hub, listener, 1);
				// The listener task is queued on the hub rather than run here.
				hub.queue.enqueue(task);
				registration = new WatchResult(callback, hub, listener);
			}
			// Setting a TaskCompletionSource a second time throws, so this is set once per click,
			// after the lock is released.
			registrationSource.setResult(registration);
			// Adding the listener after registration is fine because a Play services Task still
			// calls a completion listener that is added after the task has already finished.
			resultSource.getTask().addOnCompleteListener(
					new DownloadCompleteListener(actionHandler, context, id, fileDownloadUrl));
		}
		dialog.dismiss();
	}
}
