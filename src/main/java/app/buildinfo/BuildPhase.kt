package app.buildinfo

import jp.quatenex.linefortune.android.R
import app.resource.StringResolver
import app.model.Phase

object BuildPhase {
    /**
     * valueOf throws if the resource string is not exactly an enum constant name, so the first
     * access to this object then fails.
     */
    val phase = Phase.valueOf(StringResolver.getString(R.string.phase))
    val isRc = phase == Phase.RC
    val isRelease = phase == Phase.RELEASE

    val isBeta = phase == Phase.BETA
    /**
     * Always equal to isBeta.
     */
    val isBetaVariant = isBeta
}
