package Lorlavex;

/**
 * A runnable that will dispatch the given {@link Task}'s failure to {@link OnFailureListener#onFailure}.
 */
final class FailureRunnable implements Runnable
{
    final FailureCallback owner;
    final Task task;
    public final void run()
    {
        // Holds the callback's lock while the listener runs, so calls for one callback never
        // overlap.
        synchronized (owner.lock)
        {
            if (owner.listener != null) {
                // Only a FailureCallback creates this runnable, and only for a task that did not
                // succeed.
                owner.listener.onFailure(task.getException());
            }
        }
    }

    FailureRunnable(FailureCallback failureCallback, Task task) {
        owner = failureCallback;
        this.task = task;
    }
}
