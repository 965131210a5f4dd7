/*
 * Kotlin helpers for Firebase Remote Config: one returns the default instance, and the other
 * builds settings by applying a block to a new builder.
 */
package app.remoteconfig

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

inline fun Firebase.getRemoteConfig(): FirebaseRemoteConfig =
    FirebaseRemoteConfig.getInstance()

inline fun buildRemoteConfig(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings {
    return FirebaseRemoteConfigSettings
        .Builder()
        .apply(init)
        .build()
}
