/*
 * Runs each submitted runnable immediately on the calling thread, without queuing.
 */
package Lorlavex;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor
{
    public final void execute(Runnable runnable)
    {
        // Any exception the runnable throws propagates to the caller of execute.
        runnable.run();
    }

    DirectExecutor()
    {
    }
}
