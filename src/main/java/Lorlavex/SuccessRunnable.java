package Lorlavex;

/**
 * A runnable that will dispatch the given {@link Task}'s success to {@link OnSuccessListener#onSuccess}.
 */
final class SuccessRunnable implements Runnable
{
    final SuccessCallback owner;
    final Task task;
    public final void run()
    {
        // Holds the callback's lock while the listener runs, so calls for one callback never
        // overlap.
        synchronized (owner.lock)
        {
            if (owner.listener != null) {
                // Only a SuccessCallback creates this runnable, and only for a successful task, so
                // getResult returns the stored result.
                owner.listener.onSuccess(task.getResult());
            }
        }
    }

    SuccessRunnable(SuccessCallback successCallback, Task task) {
        owner = successCallback;
        this.task = task;
    }
}
