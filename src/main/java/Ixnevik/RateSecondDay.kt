package Ixnevik

import com.blankj.utilcode.util.TimeUtils

fun isSecondDayRate(): Boolean {
    val firstRateTime =
        Velbelio.CacheHelper.getLong("sp_key_main_rate_is_second_day", 0L)
    var result = false
    // Returns true only when the stored time, 0 if absent, fails the isToday check. The stored
    // time is then replaced with now.
    if (!TimeUtils.isToday(firstRateTime)) {
        result = true
        Velbelio.CacheHelper.put("sp_key_main_rate_is_second_day", System.currentTimeMillis())
    }
    return result
}
