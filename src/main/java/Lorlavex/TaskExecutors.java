package Lorlavex;

import java.util.concurrent.Executor;

/**
 * Supplies defaults for common Executors used in tasks.
 */
public final class TaskExecutors {

  /**
   * An Executor that executes jobs on the main thread of the current process.
   */
  public static final Executor MAIN_THREAD;

  /**
   * An Executor that runs synchronously.
   */
  static final Executor DIRECT_EXECUTOR = new DirectExecutor();

  static {
    // One shared instance, through which every complete listener is posted to the main Looper.
    MAIN_THREAD = new MainThreadExecutor();
  }
}
