package app.fortune.tomorrow

import android.os.Looper
import app.bo.ExceptionMapper
import app.dao.ApiRule
import app.error3.OwnerInfo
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

/** C1: the today tab's loads (shared link, own profile) as TodayFortuneFragment starts them. */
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

    /** Without a birthday the own horoscope fails as NO_BIRTHDAY, which sends TodayFortuneFragment to the birthday form. */
    @Test
    fun ownHoroscopeWithoutBirthdayFailsAsNoBirthday() {
        api.login("horoscope-no-birthday-user")
        val vm = DailyFortuneViewModel()
        runBlocking { vm.loadTodayFortune(null, null) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(OwnerInfo.NO_BIRTHDAY, ExceptionMapper.toError(vm.error.value!!).type)
        assertNull(vm.currentFortune.value)
    }
}
