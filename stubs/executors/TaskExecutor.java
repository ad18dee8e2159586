// Stand-in for Firestore's executors: direct runs a task on the calling thread.
package executors;

import java.util.concurrent.Executor;

public final class TaskExecutor {
    public static final Executor direct = Runnable::run;
}
