package Lorlavex;

/**
 * A listener for receiving notification of a Task failure.
 *
 */
public interface OnFailureListener {
  /**
   * Receives the value of the Task's getException once the Task has completed without success.
   */
  void onFailure(Exception e);
}
