// Stand-in for the Firestore client's direct executor: runs each task at once on the calling thread.
package com.applovin.impl;

import java.util.concurrent.Executor;

public final class N_2 implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
