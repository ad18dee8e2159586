// Stand-in for the Firestore client: ensureActive starts its listener hub (and the hub's queue) on first use.
package common;

import query.ListenerHub;
import query.TaskQueue;

public final class TaskLock {
    public Object hub;

    public synchronized void ensureActive() {
        if (hub == null) {
            hub = new ListenerHub(new TaskQueue());
        }
    }
}
