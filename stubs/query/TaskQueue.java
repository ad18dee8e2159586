// Stand-in for Firestore's AsyncQueue: runs enqueued tasks one at a time on its own background thread, each under lock.
package query;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskQueue {
    public final Object lock = new Object();
    private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "firestore-queue");
        t.setDaemon(true);
        return t;
    });

    public void enqueue(Runnable task) {
        thread.execute(() -> {
            synchronized (lock) {
                task.run();
            }
        });
    }
}
