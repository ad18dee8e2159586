// Stand-in for Glide's callback executors: every one delivers on the main looper.
package defaults;

import java.util.concurrent.Executor;

import support.TransitionHolder;

public final class RequestOptionsDefaults {
    public static final TransitionHolder executor = new TransitionHolder();
    public static final Executor DEFAULT_EXECUTOR = executor;
    public static final Executor DEFAULT = executor;
    public static final Executor SUBMIT_EXECUTOR = executor;
    public static final Executor PRELOAD_EXECUTOR = executor;
}
