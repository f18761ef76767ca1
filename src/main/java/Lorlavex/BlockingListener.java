package Lorlavex;

/**
 * A combined interface used to block on a task.
 */
interface BlockingListener extends OnSuccessListener, OnFailureListener {
}
