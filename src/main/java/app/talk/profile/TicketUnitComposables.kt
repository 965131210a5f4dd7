/*
 * Holds composable content for the free-ticket empty state, which shows TalkExpertFreeEmptyView
 * with a description string from resources.
 */
package app.talk.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.talk.composable.TalkExpertFreeEmptyView
import jp.quatenex.linefortune.android.R

internal object TicketUnitComposables {
    // 무료 티켓이 없을 때 표시하는 빈 화면
    val freeTicketEmptyContent: @Composable () -> Unit = {
        TalkExpertFreeEmptyView(stringResource(R.string.talk_expert_free_ticket_empty_description))
    }
}
