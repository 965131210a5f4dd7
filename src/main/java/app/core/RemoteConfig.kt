/*
 * Exposes Sentry switches and sampling rates held in Firebase Remote Config, and starts a fetch
 * that activates newer values. The getters read the active value on each access, so they show
 * fetched values only after the fetch has been activated. Until then they fall back to defaults.
 */
package app.core

import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import jp.quatenex.linefortune.android.R
import logging.Logger

object RemoteConfig {
    val isSentryEnabled get() = Firebase.remoteConfig.getBoolean("sentry_enable")

    val sentryTraceSampleRate get() = Firebase.remoteConfig.getDouble("sentry_trace_sample_rate")

    val sentryErrorSampleRate get() = Firebase.remoteConfig.getDouble("sentry_error_sample_rate")


    fun fetchRemoteConfig() {
        // 初始化Firebase Remote Config
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // 从服务器获取配置数据
        remoteConfig.fetchAndActivate().addOnCompleteListener(::onFetchComplete)
    }

    private fun onFetchComplete(task: Task<Boolean?>) {
        // Only success is logged; the task's Boolean result is not read.
        Logger.log("Fetch and activate remote config: ${task.isSuccessful}")
    }
}
