/*
 * Stand-in for Play Core's RuntimeExecutionException (not served here): thrown when the result of
 * a failed Task is read; it carries the task's exception.
 */
package com.google.android.play.core.tasks;

public class RuntimeExecutionException extends RuntimeException {

    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
