package analytics

import app.buildinfo.BuildPhase
import app.error3.ReleaseChannel

/** The release channel of this build's phase: RELEASE and RC as they are, every other phase BETA. */
val BuildPhase.modeOfApp: ReleaseChannel
    get() = when {
        isRelease -> ReleaseChannel.RELEASE
        isRc -> ReleaseChannel.RC
        else -> ReleaseChannel.BETA
    }
