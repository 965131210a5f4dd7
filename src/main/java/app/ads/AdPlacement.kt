/*
 * Lists ad placements, each bound to one fixed AdMob id that does not change with build phase.
 * RESULT_PAGE has separate TEST and RC constants instead of a phase switch.
 */
package app.ads

enum class AdPlacement(val admobId: String) {
    FORTUNE_OF_THE_DAY_TOMORROW("ca-app-pub-0000000000000000/0000000001"),
    /**
     * LOGIN_BONUS_AD and WELCOME_BONUS_AD carry the same id string.
     */
    LOGIN_BONUS_AD("ca-app-pub-0000000000000000/0000000002"),
    WELCOME_BONUS_AD("ca-app-pub-0000000000000000/0000000002"),
    MISSION_WATCH_AD("ca-app-pub-0000000000000000/0000000003"),
    FREE_RESULT("ca-app-pub-0000000000000000/0000000004"),
    COIN_HISTORY("ca-app-pub-0000000000000000/0000000005"),
    TEST("ca-app-pub-0000000000000000/0000000006"),
    RC("ca-app-pub-0000000000000000/0000000007"),
    RESULT_PAGE(admobId = "ca-app-pub-0000000000000000/0000000008"),
    RESULT_PAGE_TEST(admobId = "ca-app-pub-0000000000000000/0000000009"),
    RESULT_PAGE_RC(admobId = "ca-app-pub-0000000000000000/0000000010")
    ;
}
