// Stand-in for Firestore's queued listen calls: kind 1 registers the listener with the hub, kind 0 unregisters it.
package query;

public final class ListenerTask implements Runnable {
    public final ListenerHub hub;
    public final TargetListener listener;
    public final int kind;

    public ListenerTask(ListenerHub hub, TargetListener listener, int kind) {
        this.hub = hub;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            hub.listen(listener);
        } else {
            hub.stopListening(listener);
        }
    }
}
