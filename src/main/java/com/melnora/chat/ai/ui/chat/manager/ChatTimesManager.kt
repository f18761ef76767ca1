/*
 * Tracks how many free chat uses remain, stored under one cache key with a default of 10 and
 * mirrored in a LiveData that screens can observe. Consuming and adding both write the store and
 * post the new count while holding the object's lock. VIP users skip the count entirely.
 */
package com.melnora.chat.ai.ui.chat.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melnora.chat.ai.ui.vip.VipInfoManager

object ChatTimesManager {
    private val chatTimesLiveData by lazy {
        MutableLiveData<Int>(Velbelio.CacheHelper.getInt("file_key_chat_remain_times", 10))
    }

    fun remainingTimesLiveData(): LiveData<Int> {
        return chatTimesLiveData
    }

    @Synchronized
    fun consumeTimes() {
        val times = chatTimesLiveData.value ?: 0
        // A missing value counts as zero, and at zero nothing is written or posted, so this path
        // never drives the count below zero.
        if (times <= 0) return
        val remainTimes = times - 1
        Velbelio.CacheHelper.put("file_key_chat_remain_times", remainTimes)
        chatTimesLiveData.postValue(remainTimes)
    }

    // Only the stored value is reset; the live data keeps its current value.
    fun resetTimes() {
        Velbelio.CacheHelper.put("file_key_chat_remain_times", 10)
    }

    fun hasRemainingTimes(): Boolean {
        // The VIP check comes first, so VIP users pass even when the count is zero.
        if (VipInfoManager.instance.isVip()) {
            return true
        }
        val remainTimes = chatTimesLiveData.value ?: 0
        return remainTimes > 0
    }

    @Synchronized
    fun addTimes(): Int {
        val currentTimes = chatTimesLiveData.value ?: 0
        val newTimes = dailyFreeTimes()
        // For example, 3 remaining plus 5 daily gives 8 stored, while the caller gets back only
        // the 5 that were added.
        val totalTimes = currentTimes + newTimes
        Velbelio.CacheHelper.put("file_key_chat_remain_times", totalTimes)
        chatTimesLiveData.postValue(totalTimes)
        return newTimes
    }

    fun dailyFreeTimes(): Int {
        return 5
    }
}
