/*
 * Concrete birthday screen that takes its daily-fortune flag from the launching intent and
 * otherwise uses the base class flow.
 */
package jp.quatenex.linefortune.android.page.home.birthday

import android.content.Context
import android.content.Intent

class BirthdayActivity : AbstractBirthdayActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            startWithFlag(context, false)
        }

        fun startWithFlag(context: Context, isDailyFortuneResult: Boolean?) {
            context.startActivity(
                Intent(context, BirthdayActivity::class.java)
                    .putExtra("isDailyFortuneResult", isDailyFortuneResult)
            )
        }
    }

    override fun onInitView() {
        // If the extra is missing, this defaults to false, so the screen just closes after saving.
        isDailyFortuneResult = intent.getBooleanExtra("isDailyFortuneResult", false)
        super.onInitView()
    }
}
