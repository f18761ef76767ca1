package Jaltavan

import androidx.lifecycle.MutableLiveData

/**
 * App-wide bus for plain event objects. post may be called from any thread; observers of events
 * get the latest one on the main thread.
 */
object EventBus {
    val events = MutableLiveData<Any>()

    fun post(event: Any) = events.postValue(event)
}
