/*
 * A sealed hierarchy that pairs each kind of feed payload with the FeedItemType used to render it,
 * so a single type can carry any of these lists to the code that binds views. The @JvmStatic
 * companion factories let Java callers build a variant without naming the subclass. Most factories
 * only forward their arguments, while fromUnitCard and fromPurchases fix the types and
 * fromSubscribeTargets chooses one. Each subclass hands the base constructor either its own list
 * or a list read from a wrapped card. The variants built without a FeedItemType pass null for
 * itemType.
 */
package app.ui.dimen

import app.mission.MissionContract.MissionCallback
import app.page.FeedItemType
import com.google.android.material.tabs.TabLayoutMediator
import jp.quatenex.linefortune.android.model.card.BannerUnitCard
import jp.quatenex.linefortune.android.model.card.UnitCard
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticExpertPromotion
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPurchase
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemCoupon
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.ProphecySection
import jp.quatenex.linefortune.android.model.remote.common.Banner
import jp.quatenex.linefortune.android.model.remote.common.SearchKeyword
import jp.quatenex.linefortune.android.model.remote.common.expert.AbstractExpertDetailSection
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayResult
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDaySubscribeTarget
import jp.quatenex.linefortune.android.model.remote.mission.MissionCard
import jp.quatenex.linefortune.android.model.remote.mission.MissionCardItem
import jp.quatenex.linefortune.android.model.remote.mission.RewardSummaryItem
import jp.quatenex.linefortune.android.model.remote.my.UserProfile
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import jp.quatenex.linefortune.android.page.my.profile.ProfileSettingPage.ZenbeviaProfileInterface

/**
 * Readers holding only the base type see items as List<Any?>? and itemType as FeedItemType?. They
 * must handle null in both, because BindingExpertDetailProfileContent, BindingMissionCardItem and
 * BindingProfileCardType may carry a null list. Every variant without an itemType parameter passes
 * null. Subclasses override both properties with narrower types, so code that checks for the
 * subclass reads typed lists without casting.
 */
sealed class BindingItem(open val items: List<Any?>?, open val itemType: FeedItemType?) {
    companion object {
        /**
         * The promotion's popularItems become the list the base class sees. expertType is stored
         * separately, next to itemType, so the promotion keeps two types.
         */
        @JvmStatic
        fun fromPromotion(
            item: AuthenticExpertPromotion,
            expertType: FeedItemType,
            itemType: FeedItemType
        ): BindingItem {
            return BindingItem.BindingAuthenticExpertPromotion(item, expertType, itemType)
        }

        /**
         * itemType is always UNIT_AUTHENTIC_EXPERT_PROMOTIONS_ITEM whatever the caller wants. The
         * card's list becomes items, and the mediator may be null.
         */
        @JvmStatic
        fun fromUnitCard(
            items: UnitCard<AuthenticExpertPromotion>,
            tabLayoutMediator: TabLayoutMediator?
        ): BindingItem {
            return BindingItem.BindingAuthenticExpertPromotionsType(
                items,
                FeedItemType.UNIT_AUTHENTIC_EXPERT_PROMOTIONS_ITEM,
                tabLayoutMediator
            )
        }

        @JvmStatic
        fun fromExperts(items: List<AuthenticExpert>, itemType: FeedItemType): BindingItem {
            return BindingItem.BindingAuthenticExpertsType(items, itemType)
        }

        @JvmStatic
        fun fromFortuneItems(
            items: List<AuthenticFortuneItem>,
            itemType: FeedItemType
        ): BindingItem {
            return BindingItem.BindingAuthenticFortuneType(items, itemType)
        }

        @JvmStatic
        fun fromBanners(items: List<Banner>, itemType: FeedItemType): BindingItem {
            return BindingItem.BindingBannerType(items, itemType)
        }

        @JvmStatic
        fun fromBannerUnitCard(
            item: BannerUnitCard<*>,
            bannerType: FeedItemType,
            itemType: FeedItemType
        ): BindingItem {
            return BindingItem.BindingBannerUnitCard(item, bannerType, itemType)
        }

        /**
         * The list is passed through unchanged, so a null list gives a variant whose items is null
         * and whose itemType is also null.
         */
        @JvmStatic
        fun fromExpertDetails(items: List<AbstractExpertDetailSection>?): BindingItem {
            return BindingItem.BindingExpertDetailProfileContent(items)
        }

        /**
         * The strings become fortune items with a caller-chosen type. fromKeywordStrings instead
         * builds a BindingSearchKeywordType whose itemType is null.
         */
        @JvmStatic
        fun fromStrings(items: List<String>, itemType: FeedItemType): BindingItem {
            return BindingItem.BindingFortuneItemType(items, itemType)
        }

        /**
         * Nulls become defaults here, so the history card never holds a null list or flag. For
         * example, fromPurchases(null, null) gives a BindingHistoryCard with an empty list,
         * collapsed false and the three AUTHENTIC_ITEM_DETAIL_HISTORY types for row, footer and
         * collapsed state.
         */
        @JvmStatic
        fun fromPurchases(
            items: List<AuthenticItemPurchase>?,
            collapsed: Boolean?
        ): BindingItem {
            return BindingHistoryCard(
                items ?: listOf(),
                collapsed ?: false,
                FeedItemType.AUTHENTIC_ITEM_DETAIL_HISTORY_ITEM,
                FeedItemType.AUTHENTIC_ITEM_DETAIL_HISTORY_FOOTER,
                FeedItemType.AUTHENTIC_ITEM_DETAIL_HISTORY_COLLAPSED
            )
        }

        @JvmStatic
        fun fromSearchKeywords(items: List<SearchKeyword>, itemType: FeedItemType): BindingItem {
            return BindingItem.BindingKeywordsType(items, itemType)
        }

        @JvmStatic
        fun fromReviewCards(items: List<Any>, itemType: FeedItemType): BindingItem {
            return BindingItem.BindingReviewCardType(items, itemType)
        }

        @JvmStatic
        fun fromKeywordStrings(items: List<String>): BindingItem {
            return BindingItem.BindingSearchKeywordType(items)
        }

        @JvmStatic
        fun fromTalkExperts(items: List<TalkExpert>, itemType: FeedItemType): BindingItem {
            return BindingItem.BindingTalkExpertsType(items, itemType)
        }

        /**
         * Only the first element is tested. A list whose first entry is an
         * ExpertFortuneOfTheDayResult is tagged SUBSCRIBED_EXPERT_FOTDS_ITEM even if later entries
         * are not. An empty list makes firstOrNull return null, which fails the is check, so it is
         * tagged RECOMMENDATION_EXPERT_FOTDS_ITEM.
         */
        @JvmStatic
        fun fromSubscribeTargets(
            items: List<ExpertFortuneOfTheDaySubscribeTarget>,
            tabLayoutMediator: TabLayoutMediator?
        ): BindingItem {
            // The first entry decides whether the list shows subscribed or recommended experts
            val itemType = if (items.firstOrNull() is ExpertFortuneOfTheDayResult) {
                FeedItemType.SUBSCRIBED_EXPERT_FOTDS_ITEM
            } else {
                FeedItemType.RECOMMENDATION_EXPERT_FOTDS_ITEM
            }
            return BindingItem.BindingHomeTodayFortuneType(items, itemType, tabLayoutMediator)
        }

        @JvmStatic
        fun fromLimitedMenu(items: List<Any>, itemType: FeedItemType): BindingItem {
            return BindingItem.BindingLimitedMenuType(items, itemType)
        }

        /**
         * The list may be null and is kept as is. The callback travels with the data, and itemType
         * is null.
         */
        @JvmStatic
        fun fromMissionCardItems(
            items: List<MissionCardItem>?,
            missionInterface: MissionCallback
        ): BindingItem {
            return BindingItem.BindingMissionCardItem(items, missionInterface)
        }

        /**
         * Unlike fromMissionCardItems, this takes a non-null list of whole cards. It also sets no
         * itemType.
         */
        @JvmStatic
        fun fromMissionCards(
            items: List<MissionCard>,
            missionInterface: MissionCallback
        ): BindingItem {
            return BindingItem.BindingMissionCardList(items, missionInterface)
        }

        @JvmStatic
        fun fromRewardItems(
            items: List<RewardSummaryItem>,
            itemType: FeedItemType
        ): BindingItem {
            return BindingItem.BindingMissionRewardItem(items, itemType)
        }

        /**
         * The parameter is non-null, although the variant it builds also accepts a null list.
         */
        @JvmStatic
        fun fromUserProfiles(items: List<UserProfile>): BindingItem {
            return BindingItem.BindingProfileCardType(items)
        }

        @JvmStatic
        fun fromCoupons(items: List<AuthenticItemCoupon>, itemType: FeedItemType): BindingItem {
            return BindingItem.BindingResultAuthenticCouponItem(items, itemType)
        }

        @JvmStatic
        fun fromProphecySections(
            items: List<ProphecySection>,
            itemType: FeedItemType
        ): BindingItem {
            return BindingItem.BindingResultAuthenticSectionItem(items, itemType)
        }

        /**
         * Builds the same list shape as fromUserProfiles, but adds the profile interface as a
         * second constructor property.
         */
        @JvmStatic
        fun fromUserProfilesWithInterface(
            items: List<UserProfile>,
            profileInterface: ZenbeviaProfileInterface
        ): BindingItem {
            return BindingItem.BindingZenbeviaProfileSettingType(items, profileInterface)
        }
    }

    /**
     * Only item, expertType and itemType are constructor properties, so equals, hashCode and copy
     * ignore the base items. That list is read from item.popularItems once, when the object is
     * built.
     */
    data class BindingAuthenticExpertPromotion(
        val item: AuthenticExpertPromotion,
        val expertType: FeedItemType,
        override val itemType: FeedItemType
    ) : BindingItem(item.popularItems, itemType)

    /**
     * items is not overridden and comes from item.list at construction. The nullable mediator is a
     * constructor property, so it takes part in equality.
     */
    data class BindingAuthenticExpertPromotionsType(
        val item: UnitCard<AuthenticExpertPromotion>,
        override val itemType: FeedItemType,
        val tabLayoutMediator: TabLayoutMediator?
    ) : BindingItem(item.list, itemType)

    data class BindingAuthenticExpertsType(
        override val items: List<AuthenticExpert>,
        override val itemType: FeedItemType
    ) : BindingItem(items, itemType)

    data class BindingAuthenticFortuneType(
        override val items: List<AuthenticFortuneItem>,
        override val itemType: FeedItemType
    ) : BindingItem(items, itemType)

    data class BindingBannerType(
        override val items: List<Banner>,
        override val itemType: FeedItemType
    ) : BindingItem(items, itemType)

    /**
     * The star projection lets cards of any element type share this variant, so the base sees
     * their list as untyped elements. bannerType is stored apart from itemType.
     */
    data class BindingBannerUnitCard(
        val item: BannerUnitCard<*>,
        val bannerType: FeedItemType,
        override val itemType: FeedItemType
    ) : BindingItem(item.list, itemType)

    /**
     * itemType is fixed to null, and items may be null too.
     */
    data class BindingExpertDetailProfileContent(
        override val items: List<AbstractExpertDetailSection>?
    ) : BindingItem(items, null)

    data class BindingFortuneItemType(
        override val items: List<String>,
        override val itemType: FeedItemType
    ) : BindingItem(items, itemType)

    /**
     * Three types are carried: itemType for each purchase row, footerType for the footer and
     * collapsedType for the collapsed state. The collapsed flag is stored next to them.
     */
    data class BindingHistoryCard(
        override val items: List<AuthenticItemPurchase>,
        val collapsed: Boolean,
        override val itemType: FeedItemType,
        val footerType: FeedItemType,
        val collapsedType: FeedItemType
    ) : BindingItem(items, itemType)

    /**
     * The type chosen in fromSubscribeTargets arrives here as itemType, and the mediator may be
     * null.
     */
    data class BindingHomeTodayFortuneType(
        override val items: List<ExpertFortuneOfTheDaySubscribeTarget>,
        override val itemType: FeedItemType,
        val tabLayoutMediator: TabLayoutMediator?
    ) : BindingItem(items, itemType)

    data class BindingKeywordsType(
        override val items: List<SearchKeyword>,
        override val itemType: FeedItemType
    ) : BindingItem(items, itemType)

    /**
     * The list is untyped, so reading its elements needs a runtime type check.
     */
    data class BindingLimitedMenuType(
        override val items: List<Any>,
        override val itemType: FeedItemType
    ) : BindingItem(items, itemType)

    /**
     * Both the list and itemType may be null, so only the callback is sure to be present.
     */
    data class BindingMissionCardItem(
        override val items: List<MissionCardItem>?,
        val missionInterface: MissionCallback
    ) : BindingItem(items, null)

    /**
     * The list is non-null, but itemType is still null.
     */
    data class BindingMissionCardList(
        override val items: List<MissionCard>,
        val missionInterface: MissionCallback
    ) : BindingItem(items, null)

    data class BindingMissionRewardItem(
        override val items: List<RewardSummaryItem>,
        override val itemType: FeedItemType
    ) : BindingItem(items, itemType)

    /**
     * itemType is fixed to null.
     */
    data class BindingProfileCardType(
        override val items: List<UserProfile>?
    ) : BindingItem(items, null)

    data class BindingResultAuthenticCouponItem(
        override val items: List<AuthenticItemCoupon>,
        override val itemType: FeedItemType
    ) : BindingItem(items, itemType)

    data class BindingResultAuthenticSectionItem(
        override val items: List<ProphecySection>,
        override val itemType: FeedItemType
    ) : BindingItem(items, itemType)

    /**
     * Like BindingLimitedMenuType, the list is untyped and needs a type check when read.
     */
    data class BindingReviewCardType(
        override val items: List<Any>,
        override val itemType: FeedItemType
    ) : BindingItem(items, itemType)

    /**
     * Plain strings with itemType fixed to null.
     */
    data class BindingSearchKeywordType(
        override val items: List<String>
    ) : BindingItem(items, null)

    data class BindingTalkExpertsType(
        override val items: List<TalkExpert>,
        override val itemType: FeedItemType
    ) : BindingItem(items, itemType)

    /**
     * The profile list may be null and itemType is null. The interface is a constructor property,
     * so it counts in equals and hashCode.
     */
    data class BindingZenbeviaProfileSettingType(
        override val items: List<UserProfile>?,
        val profileInterface: ZenbeviaProfileInterface
    ) : BindingItem(items, null)
}
