/*
 * Declares the Retrofit calls that read today's missions, claim a mission reward and report
 * completed mission actions, with a lazily built shared implementation. The three reporting calls
 * declare no result, so the caller learns only whether the request succeeded or threw.
 */
package app.api

import android.net.Uri
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import jp.quatenex.linefortune.android.model.remote.ApiResponse
import jp.quatenex.linefortune.android.model.remote.mission.MissionBonus
import jp.quatenex.linefortune.android.model.remote.mission.MissionType
import jp.quatenex.linefortune.android.model.remote.mission.TodayMissionReport

interface MissionApi {

    @GET("/v2/missions")
    suspend fun getTodayMissions(): ApiResponse<TodayMissionReport>

    /**
     * The id is put into the path, so id 42 calls /v1/mission-completion/42/reward.
     */
    @POST("/v1/mission-completion/{missionCompletionId}/reward")
    suspend fun claimMissionReward(
        @Path("missionCompletionId") missionCompletionId: Long
    ): ApiResponse<MissionBonus>

    /**
     * Retrofit turns the MissionType value into the missionConditionCode query string.
     */
    @POST("/v1/official-account/friend")
    suspend fun addOfficialAccountFriend(@Query("missionConditionCode") code: MissionType)

    /**
     * The Uri is turned to a string and URL-encoded as the target query value.
     */
    @POST("/v1/missions/achieve/link")
    suspend fun completeLinkMission(@Query("target") uri: Uri)

    @POST("/v1/missions/achieve/video")
    suspend fun rewardVideoMission(
        @Query("token") token: String,
        @Query("verifyToken") verifyToken: String
    )

    companion object MissionApiHolder {
        private val service: Lazy<MissionApi> = lazy {
            ServiceClient.retrofit.create(MissionApi::class.java)
        }

        fun getService(): MissionApi = service.value
    }

}
