/*
 * Shares one single-thread executor, so submitted tasks run one at a time.
 */
package Ixnevik

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object BackgroundExecutor {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
}
