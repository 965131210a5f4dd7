/*
 * Represents pending asynchronous requests as a sealed family of data classes, each pairing a
 * suspending task with optional success and failure callbacks. The success callback's parameter
 * type matches the task's return type, so whoever runs a variant can hand the task's value
 * straight to onSuccess or a caught Exception to onFailure. Because the hierarchy is sealed, a
 * when over it can cover every variant without an else branch.
 */
package app.animation

import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.ad.InviteInfo
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpertFollowResult
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticUnitOffer
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDaySubscribeTarget
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinBalance

sealed class InviteState {
    /**
     * Declared on the base so a failure can be reported without knowing which variant failed; null
     * means no failure handler.
     */
    abstract val onFailure: (suspend (Exception) -> Unit)?

    data class InviteInfoGetTask(
        val task: suspend () -> InviteInfo,
        val onSuccess: (suspend (InviteInfo) -> Unit)?,
        override val onFailure: (suspend (Exception) -> Unit)?
    ) : InviteState()

    data class AuthenticCoinBalanceTask(
        val task: suspend () -> AuthenticCoinBalance,
        val onSuccess: (suspend (AuthenticCoinBalance) -> Unit)?,
        override val onFailure: (suspend (Exception) -> Unit)?
    ) : InviteState()

    /**
     * Task and callback share the paged unit-offer type; the menu variant below uses item offers
     * instead.
     */
    data class LimitedUnitGetTask(
        val task: suspend () -> PagedRvModel<AuthenticUnitOffer>,
        val onSuccess: (suspend (PagedRvModel<AuthenticUnitOffer>) -> Unit)?,
        override val onFailure: (suspend (Exception) -> Unit)?
    ) : InviteState()

    data class LimitedMenuGetTask(
        val task: suspend () -> PagedRvModel<AuthenticItemOffer>,
        val onSuccess: (suspend (PagedRvModel<AuthenticItemOffer>) -> Unit)?,
        override val onFailure: (suspend (Exception) -> Unit)?
    ) : InviteState()

    data class ExpertFollowTask(
        val task: suspend () -> AuthenticExpertFollowResult,
        val onSuccess: (suspend (AuthenticExpertFollowResult) -> Unit)?,
        override val onFailure: (suspend (Exception) -> Unit)?
    ) : InviteState()

    /**
     * The only variant carrying extra data: target travels with the task, and onSuccess receives
     * Unit because the task returns nothing.
     */
    data class ExpertSubscribeTask(
        val task: suspend () -> Unit,
        val onSuccess: (suspend (Unit) -> Unit)?,
        override val onFailure: (suspend (Exception) -> Unit)?,
        val target: ExpertFortuneOfTheDaySubscribeTarget
    ) : InviteState()

    /**
     * General variant for any submission whose task returns Unit and that carries no extra data.
     */
    data class CommonSubmitTask(
        val task: suspend () -> Unit,
        val onSuccess: (suspend (Unit) -> Unit)?,
        override val onFailure: (suspend (Exception) -> Unit)?
    ) : InviteState()
}
