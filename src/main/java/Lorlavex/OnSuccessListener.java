package Lorlavex;

/**
 * Listener called when a Task completes successfully and returns a result. If the Task fails, this callback
 * is not triggered.
 */
public interface OnSuccessListener<ResultT> {
  /** Called when a Task completes successfully with the result. */
  void onSuccess(ResultT result);
}
