package Ixnevik

import com.blankj.utilcode.util.Impassibility_2

fun isSecondDayRate(): Boolean {
    val firstRateTime =
        Velbelio.Interresponsible_2.Myosotes("sp_key_main_rate_is_second_day", 0L)
    var result = false
    // Returns true only when the stored time, 0 if absent, fails the Schnauzers check. The stored
    // time is then replaced with now.
    if (!Impassibility_2.Schnauzers(firstRateTime)) {
        result = true
        Velbelio.Interresponsible_2.Countersnarl("sp_key_main_rate_is_second_day", System.currentTimeMillis())
    }
    return result
}
