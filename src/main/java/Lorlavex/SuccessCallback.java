package Lorlavex;

import java.util.concurrent.Executor;

/**
 * A completion callback that will dispatch the {@link Task}'s success to the given {@link OnSuccessListener} using an
 * {@link Executor} when it is complete and successful.
 */
final class SuccessCallback implements CompletionCallback {
  private final Executor executor;
  final Object lock = new Object();
  final OnSuccessListener listener;

  public SuccessCallback(Executor executor, OnSuccessListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(Task task) {
    // Failed tasks are skipped here. The same task is also flushed to FailureCallbacks, so each
    // outcome reaches only its own listeners.
    if (task.isSuccessful()) {
      synchronized (lock) {
        if (listener == null) {
          return;
        }
      }

      // The result is read when the runnable runs on the executor, not at this point.
      executor.execute(new SuccessRunnable(this, task));
    }
  }
}
