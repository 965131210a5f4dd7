/*
 * Provides a singleton over a lazily created MissionApi service for reporting mission progress and
 * claiming rewards. The report calls send data and discard the responses. The fetch and claim
 * calls unwrap the result and throw when it is missing. Claiming a reward also calls
 * BadgeBo.refresh(), but only after the result is confirmed non-null.
 */
package app.dao

import android.net.Uri
import app.api.MissionApi
import app.bo.BadgeBo
import jp.quatenex.linefortune.android.model.remote.ad.AdVideoTokenInfo
import jp.quatenex.linefortune.android.model.remote.mission.Mission
import jp.quatenex.linefortune.android.model.remote.mission.MissionBonus
import jp.quatenex.linefortune.android.model.remote.mission.MissionType
import jp.quatenex.linefortune.android.model.remote.mission.TodayMissionReport

/**
 * ミッションや報酬の進捗を管理するデータアクセスレイヤーです。
 */
object MissionDao {
    // API サービスは初回利用時に遅延生成します。
    private val serviceLazy =
        lazy { MissionApi.getService() }
    val service: MissionApi by serviceLazy

    /**
     * 指定したミッション種別の達成を報告します。
     */
    suspend fun reportMission(type: MissionType) {
        // Forwards any MissionType unchanged to addOfficialAccountFriend and does not read the
        // response.
        service.addOfficialAccountFriend(type)
    }

    /**
     * 指定 URL に対応するミッションの完了を送信します。
     */
    suspend fun trackUrl(rawUrl: String) {
        // Uri.parse does not validate its input, so a malformed string still reaches the service
        // as a Uri.
        val url = Uri.parse(rawUrl)
        service.completeLinkMission(url)
    }

    /**
     * 広告視聴ミッションの完了を視聴トークン付きで記録します。
     */
    suspend fun reportAdView(reward: AdVideoTokenInfo) {
        // Both token arguments receive the same videoToken, and the response is discarded.
        service.rewardVideoMission(reward.videoToken, reward.videoToken)
    }

    /**
     * 当日分のミッションレポートを取得します。
     */
    suspend fun getTodayMissionReport(): TodayMissionReport {
        // A null result throws NullPointerException.
        return service.getTodayMissions().result!!
    }

    /**
     * ミッションを報酬と交換し、ボーナス状態を更新します。
     */
    suspend fun receiveCompletionMissionReward(mission: Mission): MissionBonus {
        // A null result throws IllegalArgumentException before also runs, so the badge refresh
        // happens only after a successful claim.
        return requireNotNull(service.claimMissionReward(mission.completionId).result)
            .also { BadgeBo.refresh() }
    }
}
