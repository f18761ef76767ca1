package Velbelio

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheHelperTest {

    @Test
    fun valuesSurviveANewStoreAndOnlyPrefixedKeysAreStored() {
        val context = RuntimeEnvironment.getApplication()
        CacheHelper.init(context)
        CacheHelper.put("sp_key_test_name", "Ann")
        CacheHelper.put("file_key_test_times", 7)
        // A new store instance reads what the first one wrote.
        CacheHelper.init(context)
        assertEquals("Ann", CacheHelper.getString("sp_key_test_name", ""))
        assertEquals(7, CacheHelper.getInt("file_key_test_times", 0))
        assertEquals(3, CacheHelper.getInt("file_key_missing", 3))
        assertFalse(runCatching { CacheHelper.put("other_key", 1) }.isSuccess)
    }
}
