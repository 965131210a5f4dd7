package app.checkin

import android.app.Activity
import android.content.Intent
import app.bo.LoginBO
import app.bo.TosPolicy
import logging.Logger
import app.prefs.UserPreferences
import app.ui.dimen.ComponentRetargeter
import jp.quatenex.linefortune.android.page.launch.LaunchActivity
import jp.quatenex.linefortune.android.page.login.AcceptTermsActivity
import jp.quatenex.linefortune.android.page.login.FillFortuneOfTheDayActivity
import jp.quatenex.linefortune.android.page.login.LoginActivity
import jp.quatenex.linefortune.android.page.scheme.GatewayActivity

/**
 * 체크인 화면에서 진입한 Intent를 적절한 Activity로 라우팅하는 포워더.
 *
 * 로그인/약관동의/오늘의 운세 입력 상태를 순서대로 검사한다.
 * Intent에 데이터 URI가 있으면 GatewayActivity로, 없으면 LaunchActivity로 보낸다.
 *
 * @see ForwardingStep 처리 단계
 */
object CheckinForwarder {

    /**
     * Intent의 데이터 URI 유무에 따라 라우팅 대상 Activity를 결정한다.
     *
     * @param forwarded 포워딩할 원본 Intent
     * @return 데이터가 없으면 LaunchActivity, 있으면 GatewayActivity로 재지정된 Intent
     */
    fun routeForwarded(forwarded: Intent): Intent {
        // Only the data URI decides the target; login, terms and fortune state are not checked
        // here.
        return if (forwarded.data == null) {
            toLaunch(forwarded)
        } else {
            toGateway(forwarded)
        }
    }

    /**
     * LoginActivity로 향하는 Intent를 생성한다.
     *
     * @param intent 원본 Intent
     * @return 로그인 화면으로 재지정된 Intent
     */
    private fun toLogin(intent: Intent): Intent =
        ComponentRetargeter.retargetIntent(intent, LoginActivity::class.java)

    /**
     * AcceptTermsActivity로 향하는 Intent를 생성한다.
     *
     * @param intent 원본 Intent
     * @return 약관동의 화면으로 재지정된 Intent
     */
    fun toAcceptTerms(intent: Intent): Intent =
        ComponentRetargeter.retargetIntent(intent, AcceptTermsActivity::class.java)

    /**
     * FillFortuneOfTheDayActivity로 향하는 Intent를 생성한다.
     *
     * @param intent 원본 Intent
     * @return 오늘의 운세 입력 화면으로 재지정된 Intent
     */
    fun toFillFortune(intent: Intent): Intent =
        ComponentRetargeter.retargetIntent(intent, FillFortuneOfTheDayActivity::class.java)

    /**
     * GatewayActivity로 향하는 Intent를 생성한다.
     *
     * @param intent 원본 Intent
     * @return 게이트웨이 화면으로 재지정된 Intent
     */
    private fun toGateway(intent: Intent): Intent =
        ComponentRetargeter.retargetIntent(intent, GatewayActivity::class.java)

    /**
     * LaunchActivity로 향하는 Intent를 생성한다.
     *
     * @param intent 원본 Intent
     * @return 런처 화면으로 재지정된 Intent
     */
    private fun toLaunch(intent: Intent): Intent =
        ComponentRetargeter.retargetIntent(intent, LaunchActivity::class.java)

    /**
     * 로그인이 필요한지 판단한다.
     *
     * @return 로그인되어 있지 않으면 true
     */
    fun needsLogin(): Boolean = !LoginBO.isLoggedIn()

    /**
     * 약관 동의가 필요한지 판단한다.
     *
     * @return 약관 동의가 필요하면 true
     */
    fun needsTermsAccept(): Boolean = !TosPolicy.isTosPublishedBeforeNow()

    /**
     * 오늘의 운세 입력 화면으로 이동이 필요한지 판단한다.
     *
     * @return 오늘의 운세 입력이 필요하면 true
     */
    fun needsFortuneOfDay(): Boolean =
        !UserPreferences.skipFortuneOfTheDayInputForm

    /**
     * 진입 전에 처리해야 할 사전 요청 단계가 있는지 확인한다.
     *
     * @return 처리할 단계가 하나라도 있으면 true
     */
    fun hasPendingSteps(): Boolean = getPendingSteps().isNotEmpty()

    /**
     * 현재 조건에 따라 수행해야 할 모든 [ForwardingStep]을 우선순위 순으로 수집한다.
     *
     * 순서: LOGIN -> ACCEPT_TOS -> FILL_FORTUNE_OF_THE_DAY
     *
     * @return 처리가 필요한 단계의 Set
     */
    fun getPendingSteps(): Set<ForwardingStep> {
        // LinkedHashSet keeps insertion order, so iteration yields LOGIN, ACCEPT_TOS,
        // FILL_FORTUNE_OF_THE_DAY. Each check is independent, so several steps can be pending at
        // once, and the set is empty when none are.
        val steps = LinkedHashSet<ForwardingStep>()
        if (needsLogin()) {
            steps.add(ForwardingStep.LOGIN)
        }

        if (needsTermsAccept()) {
            steps.add(ForwardingStep.ACCEPT_TOS)
        }

        if (needsFortuneOfDay()) {
            steps.add(ForwardingStep.FILL_FORTUNE_OF_THE_DAY)
        }
        return steps
    }

    /**
     * 현재 상태를 기준으로 로그인, 약관 동의, 오늘의 운세 입력 중 가장 앞선 화면으로 향하는 Intent를 만든다.
     *
     * 모든 단계가 충족되어 있으면 [LoginBo.updateToken]에 null을 넘긴 뒤 로그인 화면으로 향하는 Intent를 반환한다.
     *
     * @param intent 원본 Intent
     * @return 포워딩할 Intent
     */
    fun resolveIntent(intent: Intent): Intent {
        val resultIntent: Intent
        // Checks follow the same order as getPendingSteps and the first true one wins. For
        // example, a logged-out user with terms pending goes to LoginActivity.
        if (needsLogin()) {
            resultIntent = toLogin(intent)
        } else if (needsTermsAccept()) {
            resultIntent = toAcceptTerms(intent)
        } else if (needsFortuneOfDay()) {
            resultIntent = toFillFortune(intent)
        } else {
            // Reached only when getPendingSteps would return an empty set.
            Logger.d("Checkin", "forwarding is not needed", "getForwarding")
            LoginBO.updateToken(null)
            resultIntent = toLogin(intent)
        }
        return resultIntent
    }

    /**
     * 체크인 Activity의 Intent를 데이터 URI 유무에 따라 라우팅하여 시작한다.
     *
     * @param checkinActivity 포워딩을 수행할 체크인 Activity
     * @param finishAfter true이면 시작 후 체크인 Activity를 종료한다
     */
    fun forwardCheckin(checkinActivity: Activity, finishAfter: Boolean = true) {
        val intent = checkinActivity.intent
        // Routes by data URI through routeForwarded, so pending login, terms or fortune steps are
        // not considered here.
        checkinActivity.startActivity(routeForwarded(intent))
        if (finishAfter) {
            // With finishAfter false, the checkin Activity is left open after the new Activity
            // starts.
            checkinActivity.finish()
        }
    }

    /**
     * 호스트 Activity의 Intent를 기반으로 포워딩할 대상을 즉시 시작하고 자신을 종료한다.
     *
     * [resolveIntent]로 대상 Intent를 생성하여 [Activity.startActivity]로 시작한 뒤 `finish()`를 호출한다.
     *
     * @param activity 포워딩을 수행할 호스트 Activity
     */
    fun forwardActivity(activity: Activity) {
        val intent = activity.intent
        // Unlike forwardCheckin, this routes by pending step rather than by data URI and always
        // finishes.
        activity.startActivity(resolveIntent(intent))
        activity.finish()
    }

}
