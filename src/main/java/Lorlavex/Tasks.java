package Lorlavex;

import com.google.android.play.core.internal.Preconditions;

import java.util.concurrent.ExecutionException;

/**
 * Helper methods for working with Tasks.
 */
@SuppressWarnings("ALL")
public final class Tasks {

  /**
   * Blocks the current thread to wait for the given Task to complete. If the task completes normally its result is
   * immediately returned, or the corresponding {@link ExecutionException} is thrown.
   */
  public static <ResultT> ResultT await(Task<ResultT> task)
      throws ExecutionException, InterruptedException
  {

    Preconditions.checkNotNull(task, "Task must not be null");


      // Fast path: a task that is already complete is read directly, without adding listeners.
      if (task.isComplete()) {
          return (ResultT) getResultOrThrow(task);
      }

      LatchListener handoff = new LatchListener(null);
      // Listeners run on the thread that completes the task. If the task completed after the check
      // above, adding them runs them here at once, and the latch is already released.
      blockOn(task, handoff);
      handoff.await();
      return (ResultT) getResultOrThrow(task);

  }


    /**
   * Returns the result of a completed task or throws its error.
   */
  private static Object getResultOrThrow(Task task) throws ExecutionException {
      // A failure is reported as an ExecutionException that wraps the task's own exception.
      if (!task.isSuccessful()) {
          throw new ExecutionException(task.getException());
      }
      return task.getResult();
  }

  /**
   * Adds callbacks to task that will notify handoff.
   *
   * <p>The listeners run via the {@link TaskExecutors#DIRECT_EXECUTOR} on the thread that completes the task.
   */
  private static void blockOn(Task task, BlockingListener handoff) {
    // Both listeners are added because only one of success or failure ever fires, and either one
    // must release the latch.
    task.addOnSuccessListener(TaskExecutors.DIRECT_EXECUTOR, handoff);
      task.addOnFailureListener(TaskExecutors.DIRECT_EXECUTOR, handoff);
  }

    public static Task forException(Exception e){
        TaskCompletionSource ret = new TaskCompletionSource();
        ret.setException(e);
        return ret.getTask();
    }

    public static Task forResult(Object object){
        TaskCompletionSource ret = new TaskCompletionSource();
        ret.setResult(object);
        return ret.getTask();
    }
}
