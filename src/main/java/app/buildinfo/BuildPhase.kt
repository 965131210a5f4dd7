/*
 * Parses the build phase from a string resource once, on first use, and exposes one flag per
 * phase.
 */
package app.buildinfo

import jp.quatenex.linefortune.android.R
import app.toolbox.StringResolver
import app.analytics.BuildType

object BuildPhase {
    val phase = BuildType.valueOf(StringResolver.getString(R.string.phase))
    val isRc = phase == BuildType.RC
    val isRelease = phase == BuildType.RELEASE

    val isBeta = phase == BuildType.BETA
    fun isBetaVariant() = isBeta
}
