package app.fortune.tomorrow

import android.os.Looper
import app.dao.ApiRule
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import jp.quatenex.linefortune.android.AndroidHostRunner
import org.robolectric.Shadows.shadowOf

/** C1, shared link: the today tab loads the horoscope of the link's birthday for the link's date. */
@RunWith(AndroidHostRunner::class)
class SharedHoroscopeTest {
    @get:Rule
    val api = ApiRule()

    @Test
    fun sharedTodayHoroscopeIsTheLinksBirthdayOnTheLinksDate() {
        api.login("horoscope-share-user")
        val vm = DailyFortuneViewModel()
        // As TodayFortuneFragment passes the host's inputs: the date first, the birthday (target) second.
        runBlocking { vm.loadTodayFortune("2024-01-05", "1990-05-17") }
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(vm.error.value)
        val body = vm.currentFortune.value!!.body
        assertEquals("1990-05-17", body.birthday.toString())
        assertEquals(LocalDate.parse("2024-01-05").atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), body.date)
    }
}
