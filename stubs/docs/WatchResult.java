// Stand-in for Firestore's ListenerRegistration: remove() stops the listener's events and unregisters it from the hub.
package docs;

import query.ListenerCallback;
import query.ListenerHub;
import query.ListenerTask;
import query.TargetListener;

public final class WatchResult {
    public final ListenerCallback callback;
    public final ListenerHub hub;
    public final TargetListener listener;

    public WatchResult(ListenerCallback callback, ListenerHub hub, TargetListener listener) {
        this.callback = callback;
        this.hub = hub;
        this.listener = listener;
    }

    public void remove() {
        callback.mute();
        hub.queue.enqueue(new ListenerTask(hub, listener, 0));
    }
}
