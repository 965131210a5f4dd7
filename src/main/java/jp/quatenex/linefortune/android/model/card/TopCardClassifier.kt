/*
 * Resolves a card type name from JSON to the card class to bind. Names that begin with the
 * application package are taken as fully qualified class names and loaded by reflection; these are
 * the names HomeResponseDeserializer writes for expanded unit cards. Any other name goes through a
 * fixed table of service keys, and unknown keys are logged and give null.
 */
package jp.quatenex.linefortune.android.model.card

import logging.Logger

import jp.quatenex.linefortune.android.LineFortuneApp
import jp.quatenex.linefortune.android.model.card.authentic.AuthenticKeywordsCard
import jp.quatenex.linefortune.android.model.card.authentic.FreeAuthenticItemsCard
import jp.quatenex.linefortune.android.model.card.authentic.NewAuthenticItemsCard
import jp.quatenex.linefortune.android.model.card.authentic.RankingAuthenticExpertsCard
import jp.quatenex.linefortune.android.model.card.authentic.RankingAuthenticItemsCard
import jp.quatenex.linefortune.android.model.card.common.LargeAuthenticBannersCard
import jp.quatenex.linefortune.android.model.card.common.LargeTalkBannersCard
import jp.quatenex.linefortune.android.model.card.common.SmallBannersCard
import jp.quatenex.linefortune.android.model.card.home.FortuneOfTheDayCard
import jp.quatenex.linefortune.android.model.card.home.FortuneOfTheDayNullCard
import jp.quatenex.linefortune.android.model.card.home.MissionOverviewCard
import jp.quatenex.linefortune.android.model.card.home.RecommendationAuthenticItemsCard
import jp.quatenex.linefortune.android.model.card.home.RecommendationExpertFotdItemsCard
import jp.quatenex.linefortune.android.model.card.home.RecommendationTalkExpertsCard
import jp.quatenex.linefortune.android.model.card.home.SubscribedExpertFotdResultsCard
import jp.quatenex.linefortune.android.model.card.talk.MessageTalkExpertsCard
import jp.quatenex.linefortune.android.model.card.talk.MessageTalkExpertsNullCard
import jp.quatenex.linefortune.android.model.card.talk.OnlineTalkExpertsCard
import jp.quatenex.linefortune.android.model.card.talk.OnlineTalkExpertsNullCard
import jp.quatenex.linefortune.android.model.card.talk.RankingTalkExpertsCard
import jp.quatenex.linefortune.android.model.card.talk.RecommendExpertsCard
import jp.quatenex.linefortune.android.model.card.talk.TalkFeaturedExpertsCard
import jp.quatenex.linefortune.android.model.card.talk.TalkKeywordsCard

object TopCardClassifier {
    /**
     * Package of LineFortuneApp, jp.quatenex.linefortune.android, a prefix shared by every card
     * class imported here.
     */
    private val PACKAGE_NAME = LineFortuneApp::class.java.`package`.name
    /**
     * Key matching is exact and case-sensitive. Several keys share a class: homeMiddleBanner,
     * homeBottomBanner, talkMiddleBanner and authenticMiddleBanner all map to SmallBannersCard.
     * The Empty keys and birthdayGuide map to the matching NullCard classes.
     */
    fun parse(typeName: String): Class<out TopCard>? {
        // Needed because Class.forName returns an untyped Class, which is cast to Class<out
        // TopCard> at the end.
        @Suppress("UNCHECKED_CAST")
        return when {
            // A prefixed name must name an existing TopCard class; Class.forName throws if the
            // class is missing.
            typeName.startsWith(PACKAGE_NAME) -> Class.forName(typeName)
            else -> when (typeName) {
                "subscription" -> SubscribedExpertFotdResultsCard::class.java
                "homeMiddleBanner" -> SmallBannersCard::class.java

                // 미션
                "missionOverview" -> MissionOverviewCard::class.java

                // 오늘의 운세
                "fortuneOverview" -> FortuneOfTheDayCard::class.java
                "birthdayGuide" -> FortuneOfTheDayNullCard::class.java

                "popularSubscription" -> RecommendationExpertFotdItemsCard::class.java

                "authenticFortune" -> RecommendationAuthenticItemsCard::class.java
                "authenticFree" -> FreeAuthenticItemsCard::class.java
                "authenticLatest" -> NewAuthenticItemsCard::class.java
                "authenticRankedMenu" -> RankingAuthenticItemsCard::class.java

                "authenticRankedExpert" -> RankingAuthenticExpertsCard::class.java
                "authenticKeyword" -> AuthenticKeywordsCard::class.java

                // 배너들
                "homeBottomBanner" -> SmallBannersCard::class.java
                "talkMiddleBanner" -> SmallBannersCard::class.java
                "authenticMiddleBanner" -> SmallBannersCard::class.java
                "authenticTopBanner" -> LargeAuthenticBannersCard::class.java
                "talkTopBanner" -> LargeTalkBannersCard::class.java

                "talkMessageExpertEmpty" -> MessageTalkExpertsNullCard::class.java
                "talkMessageExpert" -> MessageTalkExpertsCard::class.java
                "talkOnlineExpertEmpty" -> OnlineTalkExpertsNullCard::class.java
                "talkOnlineExpert" -> OnlineTalkExpertsCard::class.java

                "talkRecommend" -> RecommendExpertsCard::class.java

                "talkHomeUnitExpert" -> TalkFeaturedExpertsCard::class.java
                "talkKeyword" -> TalkKeywordsCard::class.java

                "talkRankedExpert" -> RankingTalkExpertsCard::class.java
                "welreNoExpert" -> RecommendationTalkExpertsCard::class.java

                else -> {
                    // Null makes TopCardDeserializer return null for this card.
                    Logger.error("$typeName is unknown card type.")
                    null
                }
            }
        } as Class<out TopCard>?
    }
}
