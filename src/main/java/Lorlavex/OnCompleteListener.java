package Lorlavex;

/**
 * A listener called when a task completes, whether it succeeds or fails.
 */
public interface OnCompleteListener<ResultT> {

    /**
     * Receives the Task itself. Check isSuccessful before getResult, which throws on failure.
     */
    void onComplete(Task<ResultT> task);
}
