package Lorlavex;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * A thread-safe queue of completion callbacks that can be flushed with a completed {@link Task}.
 *
 * Only one flush runs at a time; it drains the queue until empty, including callbacks that are added through
 * {@link #enqueue} while it runs.
 */
final class ListenerQueue {
    private final Object lock = new Object();
    /**
     * Created lazily on the first enqueue. While it is null, flush returns at once.
     */
    private Queue queue;
    private boolean flushing;

    /**
     * Enqueues a new listener.
     */
    public final void enqueue(CompletionCallback callback)
    {
        synchronized (this.lock)
        {
                if (this.queue == null) {
                    this.queue = new ArrayDeque();
                }
                this.queue.add(callback);
        }
    }

    public final void flush(Task task) {
      synchronized (lock)
        {
            // A flush that is already running also picks up callbacks enqueued meanwhile, so a
            // second flush returns.
            if (this.queue == null || flushing) {
                return;
            }
            flushing = true;
        }
        for (; ; ) {
            CompletionCallback listener;
            synchronized (lock) {
                listener = (CompletionCallback) this.queue.poll();
                if (listener == null) {
                    flushing = false;
                    return;
                }
            }

            // Called outside the lock, so a callback may enqueue or flush again without blocking
            // this loop.
            listener.onComplete(task);

        }
    }
}
