package Lorlavex;

import com.google.android.play.core.internal.Preconditions;
import com.google.android.play.core.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

/**
 * The internal implementation of {@link Task}.  This implementation enqueues {@link CompletionCallback}s and handles the
 * dispatching of the {@link #setResult} or {@link #setException} to them.
 *
 * <p>All access to fields should be synchronized with the {@link #lock}.
 */
final class TaskImpl<ResultT> extends Task<ResultT> {
    /**
     * Guards completed, result and exception. The listener queue uses its own lock.
     */
    private final Object lock = new Object();
    private final ListenerQueue listenerQueue = new ListenerQueue();
    /**
     * Becomes true once and never reverts. Result and exception are only written together with it.
     */
    private boolean completed;

    // The following fields are set once, when the task completes.
    private Object result;
    private Exception exception;

    private final void flushListeners() {
        synchronized (lock) {
            // Before completion there is nothing to flush. The call that completes the task does
            // the flush instead.
            if (!completed) {
                return;
            }
        }

        // Flushed outside the task lock, so listeners can query the task while they run.
        listenerQueue.flush(this);
    }

    /**
     * Returns the result of the completed task.
     *
     * @throws RuntimeExecutionException if the Task failed.
     */
    @Override
    public final ResultT getResult() {
        synchronized (lock)
        {
            checkSuccess();
            if (this.exception != null) {
                throw new RuntimeExecutionException(this.exception);
            }
            // Unchecked cast, because setResult stores the result as Object.
            return (ResultT) this.result;
        }
    }

    public final void setResult(Object result ) {
        synchronized (lock) {
            checkNotComplete();
            this.completed = true;
            this.result = result;
        }

        // Flushed after the lock is released, so listeners enqueued earlier now see the completed
        // state.
        listenerQueue.flush(this);
    }

    public final boolean trySetResult(Object result) {
        synchronized (lock)
        {
            if (completed) {
                return false;
            }
            completed = true;
            this.result = result;
        }
        listenerQueue.flush(this);
        return true;
    }


    @Override
    public final Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {

        // Complete listeners always run on the main thread.
        Executor executor = TaskExecutors.MAIN_THREAD;

        // Enqueue first, then check completion. Whichever of this call and the completing call
        // flushes last still finds the callback, so none is missed, and polling the queue keeps it
        // from running twice.
        listenerQueue.enqueue(new CompleteCallback(executor, listener));
        flushListeners();
        return this;
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            // A completed task whose exception is null counts as successful.
            return this.completed && this.exception == null;
        }
    }

    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final boolean trySetException(Exception e) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            exception = e;
        }
        listenerQueue.flush(this);
        return true;
    }

    /**
     * Completes the task with the given exception. The task must not be complete yet.
     */
    public final void setException(Exception e) {
        synchronized (lock)
        {
            checkNotComplete();
            this.completed = true;
            this.exception = e;
        }
        listenerQueue.flush(this);

    }

    public final boolean isComplete() {
        synchronized (lock) {
            return this.completed;
        }
    }

    @Override
    public final Task<ResultT> addOnFailureListener(Executor executor, OnFailureListener failureListener) {
        this.listenerQueue.enqueue(new FailureCallback(executor, failureListener));
        this.flushListeners();
        return this;
    }

    @Override
    public final Task<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> onSuccessListener) {
        this.listenerQueue.enqueue(new SuccessCallback(executor, onSuccessListener));
        // Adding a listener to an already completed task dispatches it right away through
        // flushListeners.
        this.flushListeners();
        return this;
    }

    private final void checkSuccess() {
        Preconditions.checkState(this.completed, "Task is not yet complete");
    }

    private final void checkNotComplete() {
        Preconditions.checkState(!this.completed, "Task is already complete");
    }
}
