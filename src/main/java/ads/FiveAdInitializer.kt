/*
 * Initializes the FiveAd SDK for video reward ads only, with test mode switched on in beta builds.
 */
package ads

import android.content.Context
import app.buildinfo.BuildPhase
import com.five_corp.ad.FiveAd
import com.five_corp.ad.FiveAdConfig
import com.five_corp.ad.FiveAdFormat
import java.util.EnumSet

class FiveAdInitializer {
	companion object {
		fun initialize(context: Context) {
			FiveAd.initialize(
				context, FiveAdConfig("YOUR_FIVE_APP_ID").apply {
					// Test mode follows the build phase.
					isTest = BuildPhase.isBeta
					formats = EnumSet.of(FiveAdFormat.VIDEO_REWARD)
				}
			)
		}
	}
}
