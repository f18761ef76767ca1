/*
 * LiveData that hands each set value to each observer at most once. Every observer is wrapped,
 * setValue flags the existing wrappers pending, and a wrapper forwards only while flagged. With
 * PreferFirstObserver, a value set while nobody observes is kept for the next lifecycle observe
 * call.
 */
package com.melnora.chat.ai.base.event

import androidx.annotation.MainThread
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class LiveEvent<T> @JvmOverloads constructor(private val config: LiveEventConfig = LiveEventConfig.Normal) : MediatorLiveData<T>() {

    private val observers = ArraySet<ObserverWrapper<T>>()
    private var hasPendingValue = false

    override fun observeForever(observer: Observer<in T>) {
        if (observers.any { it.observer === observer }) {
            return
        }
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observeForever(wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // LiveData passes the wrapper itself when an owner is destroyed; otherwise the wrapper
        // holding this observer is searched for.
        if (observer is ObserverWrapper<*>) {
            if (observers.remove(observer as ObserverWrapper<T>)) {
                super.removeObserver(observer)
                return
            }
        }

        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (observers.any { it.observer === observer }) {
            return
        }
        val wrapper = ObserverWrapper(observer)
        // This observer takes the held value: marking it pending lets LiveData's first dispatch of
        // the current value through.
        if (hasPendingValue) {
            hasPendingValue = false
            wrapper.markPending()
        }
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun setValue(value: T?) {
        // With no observers yet, keep the value for the first one that subscribes
        if (config == LiveEventConfig.PreferFirstObserver) {
            if (observers.isEmpty()) {
                hasPendingValue = true
            }
        }

        // Only wrappers present now are flagged, so later observers miss this value unless it was
        // held above.
        for (item in observers) {
            item.markPending()
        }
        super.setValue(value)
    }

    private class ObserverWrapper<T>(
        val observer: Observer<in T>
    ) : Observer<T> {

        private var pending = false

        /**
         * The flag is cleared before forwarding, so a repeat dispatch of the same value, such as
         * on owner restart, is dropped.
         */
        override fun onChanged(t: T?) {
            if (pending) {
                pending = false
                observer.onChanged(t)
            }
        }

        fun markPending() {
            pending = true
        }
    }
}
