package Lorlavex;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * An Executor that posts its tasks to the main thread.
 */
final class MainThreadExecutor implements Executor
{
    public final void execute(Runnable runnable)
    {
        // Posts without waiting, so the runnable always runs later, even when execute is called on
        // the main thread.
        handler.post(runnable);
    }

    public MainThreadExecutor()
    {
        handler = new Handler(Looper.getMainLooper());
    }

    private final Handler handler;

}
