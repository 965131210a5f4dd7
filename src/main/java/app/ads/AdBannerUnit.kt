/*
 * Maps each banner and interstitial slot to the AdMob unit id for the current build phase. The
 * constructor's three ids are not kept as properties; only the chosen admobId is stored.
 */
package app.ads

import app.buildinfo.BuildPhase

enum class AdBannerUnit(
    defaultId: String,
    rcId: String,
    testId: String
) {
    ANCHORED_ADAPTIVE_BANNER_MAIN_ACTIVITY(
        defaultId = "ca-app-pub-0000000000000000/0000000011",
        rcId = "ca-app-pub-0000000000000000/0000000012",
        testId = "ca-app-pub-3940256099942544/9214589741",
    ),
    INLINE_ADAPTIVE_TODAY(
        defaultId = "ca-app-pub-0000000000000000/0000000013",
        rcId = "ca-app-pub-0000000000000000/0000000012",
        testId = "ca-app-pub-3940256099942544/9214589741"
    ),
    INLINE_ADAPTIVE_TOMORROW(
        defaultId = "ca-app-pub-0000000000000000/0000000014",
        rcId = "ca-app-pub-0000000000000000/0000000012",
        testId = "ca-app-pub-3940256099942544/9214589741"
    ),
    INLINE_ADAPTIVE_RESULT(
        defaultId = "ca-app-pub-0000000000000000/0000000015",
        rcId = "ca-app-pub-0000000000000000/0000000012",
        testId = "ca-app-pub-3940256099942544/9214589741"
    ),

    INTERSTITIAL_FREE_RESULT(
        defaultId = "ca-app-pub-0000000000000000/0000000016",
        rcId = "ca-app-pub-0000000000000000/0000000017",
        testId = "ca-app-pub-3940256099942544/8691691433"
    )

    ;

    /**
     * Resolved once, when each constant is initialized. isRc is checked first, so a build flagged
     * both RC and release gets rcId. A release build gets defaultId, and any other build gets
     * testId. All four banner constants share one rcId.
     */
    val admobId = when {
        BuildPhase.isRc -> rcId
        BuildPhase.isRelease -> defaultId
        else -> testId
    }
}
