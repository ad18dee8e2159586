// Stand-in for Glide's main-thread executor: runs load callbacks on the main looper.
package support;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class TransitionHolder implements Executor {
    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
