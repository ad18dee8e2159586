// Stand-in for Firestore's AsyncEventListener: hands events to its handler on its executor until muted.
package query;

import docs.ResultHandler;

import java.util.concurrent.Executor;

public final class ListenerCallback {
    public final Executor executor;
    public final ResultHandler handler;
    private volatile boolean muted;

    public ListenerCallback(Executor executor, ResultHandler handler) {
        this.executor = executor;
        this.handler = handler;
    }

    public void onEvent(Object value, Exception error) {
        executor.execute(() -> {
            if (!muted) {
                handler.onEvent(value, error);
            }
        });
    }

    public void mute() {
        muted = true;
    }
}
