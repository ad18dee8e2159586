// Stand-in for Firestore's QueryListener: a target, its options and the callback its snapshots go to.
package query;

public final class TargetListener {
    public final WatchTarget target;
    public final ListenOptions options;
    public final ListenerCallback callback;

    public TargetListener(WatchTarget target, ListenOptions options, ListenerCallback callback) {
        this.target = target;
        this.options = options;
        this.callback = callback;
    }

    public void onEvent(Object document, Exception error) {
        callback.onEvent(document, error);
    }
}
