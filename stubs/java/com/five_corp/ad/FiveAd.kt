// Stand-in for the Five ad SDK (com.five_corp.ad), which is not served: there is no ad service
// here; initialization only records the configuration, and no ad is ever shown.
package com.five_corp.ad

import android.content.Context
import java.util.EnumSet

enum class FiveAdFormat { VIDEO_REWARD, W320_H180, CUSTOM_LAYOUT }

class FiveAdConfig(val appId: String) {
    var isTest: Boolean = false
    var formats: EnumSet<FiveAdFormat> = EnumSet.noneOf(FiveAdFormat::class.java)
}

object FiveAd {
    var config: FiveAdConfig? = null
        private set

    @JvmStatic
    fun initialize(context: Context, config: FiveAdConfig) {
        this.config = config
    }

    @JvmStatic
    fun isInitialized(): Boolean = config != null
}
