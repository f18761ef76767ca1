package Lorlavex;

/**
 * An interface for objects that are notified with a completed {@link Task}.
 *
 * Objects of this type can be enqueued in a {@link ListenerQueue} and flushed with a {@link Task} that
 * will be passed to {@link #onComplete} and dispatched.
 */
interface CompletionCallback {
  /**
   * Called with a completed task.
   */
  void onComplete(Task task);
}
