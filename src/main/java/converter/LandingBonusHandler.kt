/*
 * Opens the coin bonus dialog whenever a parsed API response carries a landing bonus, using the
 * app-wide context; other results are ignored.
 */
package converter

import app.bootstrap.ContextProvider
import jp.quatenex.linefortune.android.model.remote.ApiResponse
import jp.quatenex.linefortune.android.page.bonus.CoinBonusDialogActivity

object LandingBonusHandler : ResultHandler {
    override fun matches(result: Any?): Boolean = result is ApiResponse<*>
    override fun accept(result: Any?) {
        (result as ApiResponse<*>).landingBonus?.let { bonus ->
            CoinBonusDialogActivity.start(ContextProvider.context, bonus)
        }
    }
}
