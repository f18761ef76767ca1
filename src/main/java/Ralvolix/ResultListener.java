/*
 * Callback for a result that carries WorkManager Data and for an error, each identified by a
 * string id.
 */
package Ralvolix;

import androidx.work.Data;

public interface ResultListener {
    void onResult(String id, Data data);

    void onError(String id);
}
