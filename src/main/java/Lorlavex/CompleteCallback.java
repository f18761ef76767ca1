package Lorlavex;

import java.util.concurrent.Executor;

/**
 * A callback that will dispatch the {@link Task}'s status to the given {@link OnCompleteListener} using an
 * {@link Executor} when it is complete, whether it succeeded or failed.
 */
final class CompleteCallback implements CompletionCallback {
  private final Executor executor;
  final Object lock = new Object();
  final OnCompleteListener listener;

  public CompleteCallback(Executor executor, OnCompleteListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(Task task) {
    // With a null listener, nothing is posted to the executor.
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }

    // Runs for both success and failure. The listener is invoked later, by the runnable on the
    // executor.
    executor.execute(new CompleteRunnable(this, task));
  }
}
