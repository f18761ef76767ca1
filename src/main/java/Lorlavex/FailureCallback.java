package Lorlavex;

import java.util.concurrent.Executor;

/**
 * A completion callback that will dispatch the {@link Task}'s failure to the given {@link OnFailureListener} using an
 * {@link Executor} when it is complete and failed.
 */
final class FailureCallback implements CompletionCallback {
  private final Executor executor;
  final Object lock = new Object();
  final OnFailureListener listener;

  public FailureCallback(Executor executor, OnFailureListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(Task task) {
    // The queue is flushed only after completion, so not successful here means the task failed.
    if (!task.isSuccessful()) {
      synchronized (lock) {
        if (listener == null) {
          return;
        }
      }

      // The exception is read when the runnable runs on the executor, not at this point.
      executor.execute(new FailureRunnable(this, task));
    }
  }
}
