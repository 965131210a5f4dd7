/*
 * Wraps a lazily created HoroscopeApi service in a singleton whose suspend functions each call one
 * endpoint and return the response's result field. Today's and tomorrow's fortunes each come in a
 * plain form and a shared form taking token and cert, and the tomorrow calls forward an optional
 * video token. Every result except the ad config is forced non-null, so a missing result reaches
 * the caller as an exception.
 */
package app.dao

import app.api.HoroscopeApi
import jp.quatenex.linefortune.android.model.remote.ad.AdVideoTokenInfo
import jp.quatenex.linefortune.android.model.remote.home.AdConfig
import jp.quatenex.linefortune.android.model.remote.home.FortuneOfTheDayResult

/**
 * 当日・翌日の運勢や広告設定など、Home 画面関連のリモートアクセスをまとめたデータアクセスレイヤーです。
 */
object HomeDao {
    // API サービスは初回利用時に遅延生成します。
    private val serviceLazy =
        lazy { HoroscopeApi.getService() }
    /**
     * The first read of service runs HoroscopeApi.getService(), and later reads reuse that same
     * instance.
     */
    val service: HoroscopeApi by serviceLazy

    /**
     * 広告設定を取得します。
     */
    suspend fun getAdConfig(): AdConfig? {
        // The result is not checked for null here, so callers must handle a missing config
        // themselves.
        return service.getAdConfig().result
    }

    /**
     * 共有リンク経由で当日の占い結果を取得します。
     */
    suspend fun getSharedTodayFortuneOfTheDay(
        token: String,
        cert: String,
    ): FortuneOfTheDayResult {
        return requireNotNull(service.getSharedTodayHoroscope(token, cert).result)
    }

    /**
     * 共有リンク経由で翌日の占い結果を、広告視聴トークンがあれば添えて取得します。
     */
    suspend fun getSharedTomorrowFortuneOfTheDay(
        token: String,
        cert: String,
        reward: AdVideoTokenInfo?,
    ): FortuneOfTheDayResult {
        // If reward is null, both token arguments become null; otherwise the same videoToken fills
        // both positions. A null result throws IllegalArgumentException.
        return requireNotNull(
            service.getSharedTomorrowHoroscope(token, cert, reward?.videoToken, reward?.videoToken)
                .result
        )
    }

    /**
     * 当日分の占い結果を取得します。
     */
    suspend fun getTodayFortuneOfTheDay(): FortuneOfTheDayResult {
        // Here a null result throws NullPointerException, while the other fetchers use
        // requireNotNull and throw IllegalArgumentException.
        return service.getTodayHoroscope().result!!
    }

    /**
     * 翌日分の占い結果を、広告視聴トークンがあれば添えて取得します。
     */
    suspend fun getTomorrowFortuneOfTheDay(reward: AdVideoTokenInfo?): FortuneOfTheDayResult {
        // Passes the same videoToken to both token parameters, or null to both when no reward is
        // given.
        return requireNotNull(service.getTomorrowHoroscope(reward?.videoToken, reward?.videoToken).result)
    }
}
