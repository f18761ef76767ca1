package Lorlavex;

/**
 * A runnable that will dispatch the given {@link Task}'s status to {@link OnCompleteListener#onComplete}.
 */
final class CompleteRunnable implements Runnable
{
    final CompleteCallback owner;
    final Task task;
    public final void run()
    {
        // Holds the callback's lock while the listener runs, so calls for one callback never
        // overlap.
        synchronized (owner.lock)
        {
            if (owner.listener != null) {
                // Passes the task itself, whatever its outcome.
                owner.listener.onComplete(task);
            }
        }
    }
    CompleteRunnable(CompleteCallback callback, Task task) {
        owner = callback;
        this.task = task;
    }
}
