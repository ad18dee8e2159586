// Stand-in for Firestore's executors: direct runs a task on the calling thread.
package executors;

import com.applovin.impl.N_2;

public final class TaskExecutor {
    public static final N_2 direct = new N_2();
}
