/*
 * Receives asynchronous results as varargs; fetchAdvertisingId passes one String.
 */
package Ixnevik;

public interface ResultCallback<TResult> {
    void onResult(TResult... result);
}
