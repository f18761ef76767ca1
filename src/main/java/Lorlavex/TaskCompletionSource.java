package Lorlavex;

/**
 * A source of a {@link Task} object that also allows completing it with a result or exception.
 */
public final class TaskCompletionSource {

    /**
     * Each source owns one task, and the first set or trySet call decides its outcome.
     */
    private final TaskImpl task = new TaskImpl<>();

    public final Task getTask() {
        return this.task;
    }

    /**
     * Returns false and leaves the task unchanged when it is already complete.
     */
    public final boolean trySetException(Exception e) {
        return this.task.trySetException(e);
    }

    public final boolean trySetResult(Object result) {
        return this.task.trySetResult(result);
    }

    /**
     * The task must not be complete yet.
     */
    public final void setException(Exception e) {
        this.task.setException(e);
    }

    public final void setResult(Object result) {
        this.task.setResult(result);
    }

}
