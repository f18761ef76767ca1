package Lorlavex;

import java.util.concurrent.Executor;

/**
 * Represents an asynchronous operation.
 *
 * <h2>Get Notified When a Task Completes</h2>
 *
 * <p>Use these methods to get notified when a task completes:
 * <ul>
 * <li>{@link #addOnCompleteListener} - Called when the Task completes, whether it succeeds or fails.
 * <li>{@link #addOnSuccessListener} - Called if the Task completes successfully.
 * <li>{@link #addOnFailureListener} - Called if the Task fails.
 * </ul>
 * <div class="note">
 * <b>Completion status:</b>
 * Tasks are considered complete after they succeed or fail.
 * </div>
 *
 *
 * <h2>Retrieve the Results</h2>
 * <p>Use these methods to retrieve the results of the operation (which may have failed):
 * <ul>
 * <li>{@link #isSuccessful} - Returns whether the Task completed successfully.
 * <li>{@link #getResult}    - Returns the result of the Task if it completed successfully.
 * <li>{@link #getException} - Returns the Exception associated with the Task.
 *                 </ul>
 */
public abstract class Task<ResultT> {

    /**
     * Returns false while the Task is still pending, so false alone does not mean it failed.
     */
    public abstract boolean isSuccessful();

    /**
     * Returns the exception the Task failed with, or null if there is none.
     */
    public abstract Exception getException();

    /**
     * Returns the result of the completed Task.
     *
     * @throws RuntimeExecutionException if the Task failed.
     */
    public abstract ResultT getResult();

    /**
     * True once the Task has either succeeded or failed. Listeners added before that are
     * dispatched when the Task completes, and later ones are dispatched at once.
     */
    public abstract boolean isComplete();

    /**
     * Adds a completion listener to the Task. {@link OnCompleteListener#onComplete(Task)} will be invoked regardless of
     * whether the Task succeeds or fails.
     */
    public abstract Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener);

    /**
     * Adds a failure listener to the {@link Task}. If the Task completes successfully, the listener will not be called.
     */
    public abstract Task<ResultT> addOnFailureListener(Executor executor, OnFailureListener failureListener);

    /**
     * Adds a success listener to the {@link Task}. If the Task completes unsuccessfully, the listener will not be
     * called.
     */
    public abstract Task<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> onSuccessListener);
}
