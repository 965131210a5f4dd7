package app.cards

import android.view.ViewGroup
import app.recyclerview.DummyViewHolder
import app.recyclerview.RvViewHolder
import app.recyclerview.RvViewHolderFactory
import app.page.FeedItemType
import app.page.FeedItemType.*
import daily.fortune.DailyFortuneViewHolder
import daily.fortune.DailyHeaderViewHolder
import jp.quatenex.linefortune.android.page.my.message.MessageBoxItemViewHolder
import state.ExpertSource
import state.FortuneModels
import state.SelectSource
import state.TalkExpertSort

object CardViewHolderFactory : RvViewHolderFactory {
    /**
     * The view type integer is read as the ordinal of FeedItemType, so whoever reports the item's
     * view type must pass the ordinal of the same enum. Reordering or inserting enum entries
     * shifts every ordinal. A value outside the entries range throws IndexOutOfBoundsException
     * here instead of reaching the DummyViewHolder fallback.
     */
    override fun create(parent: ViewGroup, type: Int): RvViewHolder<*> =
        createViewHolder(parent, FeedItemType.entries[type])

    @Suppress("CyclomaticComplexMethod")
    private fun createViewHolder(parent: ViewGroup, type: FeedItemType): RvViewHolder<*> {
        return when (type) {
            SMALL_BANNER_CARD -> SmallBannerListViewHolder(parent)
            SMALL_BANNER_ITEM -> SmallBannerViewHolder(parent)
            FORTUNE_OF_THE_DAY_CARD -> FortuneOfTheDayCardViewHolder(parent)
            FORTUNE_OF_THE_DAY_NULL_CARD -> FortuneOfTheDayNullCardViewHolder(parent)
            MISSION_CARD -> MissionCardViewHolder(parent)
            MISSION_REWARD -> MissionRewardViewHolder(parent)
            RECOMMEND_TALK_EXPERT_CARD -> RecommendTalkExpertCardViewHolder(parent)
            RECOMMEND_TALK_EXPERT_ITEM -> RecommendTalkExpertItemViewHolder(parent)
            // Many item types share AuthenticFortuneItemViewHolder and differ only in the
            // AuthenticItemOption they pass. The newPage source set here is the only thing
            // separating the new, recommendation and free items, so a changed source changes
            // behaviour for that type alone.
            NEW_AUTHENTIC_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(newPage = SelectSource.NEW))
            RECOMMENDATION_AUTHENTIC_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(newPage = SelectSource.UNIT_ITEM))
            FREE_AUTHENTIC_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(newPage = SelectSource.FREE_AREA))
            NEW_AUTHENTIC_ITEMS_CARD -> NewAuthenticItemsCardViewHolder(parent)
            RANKING_AUTHENTIC_ITEMS_CARD -> RankingAuthenticItemsCardViewHolder(parent)
            // Ranking items combine singleExpert and transparentEvent with the RANKING source. The
            // flag set must match the other ranking-style constructions if their handling is meant
            // to stay the same.
            RANKING_AUTHENTIC_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(singleExpert = true, transparentEvent = true, newPage = SelectSource.RANKING))
            RECOMMENDATION_AUTHENTIC_ITEMS_CARD -> RecommendationAuthenticItemsCardViewHolder(parent)
            RECOMMENDATION_TALK_EXPERTS_CARD -> RecommendationTalkExpertsCardViewHolder(parent)
            RECOMMENDATION_TALK_EXPERTS_ITEM -> TalkExpertsItemViewHolder(parent)
            RECOMMENDATION_EXPERT_FOTDS_CARD -> ExpertFotdsCardViewHolder(parent)
            RECOMMENDATION_EXPERT_FOTDS_ITEM -> RecommendationExpertFotdsItemViewHolder(parent)
            // Recommended and subscribed expert cards share ExpertFotdsCardViewHolder. Their inner
            // items use different holders.
            SUBSCRIBED_EXPERT_FOTDS_CARD -> ExpertFotdsCardViewHolder(parent)
            SUBSCRIBED_EXPERT_FOTDS_ITEM -> SubscribedExpertFotdsItemViewHolder(parent)
            FREE_AUTHENTIC_ITEMS_CARD -> FreeAuthenticItemsCardViewHolder(parent)
            KEYWORDS_AUTHENTIC_CARD -> KeywordsAuthenticCardViewHolder(parent)
            KEYWORDS_ITEM -> KeywordsItemViewHolder(parent)
            RANKING_AUTHENTIC_EXPERTS_CARD -> RankingAuthenticExpertsCardViewHolder(parent)
            RANKING_AUTHENTIC_EXPERTS_ITEM -> RankingAuthenticExpertsItemViewHolder(parent)
            ONLINE_TALK_EXPERTS_CARD -> OnlineTalkExpertsCardViewHolder(parent)
            ONLINE_TALK_EXPERTS_ITEM -> TalkExpertsItemViewHolder(parent)
            ONLINE_TALK_EXPERTS_NULL_CARD -> OnlineTalkExpertsNullCardViewHolder(parent)
            MESSAGE_TALK_EXPERTS_CARD -> MessageTalkExpertsCardViewHolder(parent)
            MESSAGE_TALK_EXPERTS_ITEM -> TalkExpertsItemViewHolder(parent)
            MESSAGE_TALK_EXPERTS_NULL_CARD -> MessageTalkExpertsNullCardViewHolder(parent)
            FEATURED_TALK_EXPERTS_CARD -> FeaturedTalkExpertsCardViewHolder(parent)
            KEYWORDS_TALK_CARD -> KeywordsTalkCardViewHolder(parent)
            RANKING_TALK_EXPERTS_CARD -> RankingTalkExpertsViewHolder(parent)
            RANKING_TALK_EXPERTS_ITEM -> RankingTalkExpertsItemViewHolder(parent)
            UNIT_TALK_EXPERTS_CARD -> UnitTalkExpertsCardViewHolder(parent)
            UNIT_TALK_EXPERTS_ITEM -> TalkExpertsItemViewHolder(parent)

            // for result page
            RESULT_AUTHENTIC_MENU_CARD -> ResultAuthenticMenuCardViewHolder(parent)
            RESULT_AUTHENTIC_HEADER_CARD -> ResultAuthenticHeaderCardViewHolder(parent)
            RESULT_AUTHENTIC_SECTION_CARD -> ResultAuthenticSectionCardViewHolder(parent)
            RESULT_AUTHENTIC_SECTION_ITEM -> ResultAuthenticSectionItemViewHolder(parent)
            // The share card and the share menu use one holder class and differ only in ShareKind.
            RESULT_AUTHENTIC_SHARE_CARD -> ResultShareCardViewHolder(parent, FortuneModels.ShareOption(ResultShareCardViewHolder.ShareKind.SHARE_RESULT))
            RESULT_AUTHENTIC_SHARE_MENU -> ResultShareCardViewHolder(parent, FortuneModels.ShareOption(ResultShareCardViewHolder.ShareKind.SHARE_MENU))
            RESULT_AUTHENTIC_REWARD_CARD -> ResultAuthenticRewardCardViewHolder(parent)
            RESULT_AUTHENTIC_COUPONS_CARD -> ResultAuthenticCouponsCardViewHolder(parent)
            RESULT_AUTHENTIC_COUPON_ITEM -> ResultAuthenticCouponItemViewHolder(parent)
            RESULT_EXPERT_PROFILE_CARD -> ResultSelriRoCardViewHolder(parent)
            RESULT_RECOMMENDATION_EXPERT_FOTD_CARD -> ResultRecommendationExpertFotdCardViewHolder(parent)
            RESULT_POPULARITY_AUTHENTIC_ITEMS_CARD -> ResultPopularityAuthenticItemsCardViewHolder(parent)
            // Result-page and expert-profile items pass isByCurrentPage = true and set no newPage
            // source, unlike the feed items above.
            RESULT_POPULARITY_AUTHENTIC_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(singleExpert = true, isByCurrentPage = true))
            RESULT_CATEGORY_POPULARITY_AUTHENTIC_ITEMS_CARD -> ResultCategoryPopularityAuthenticItemsCardViewHolder(parent)
            RESULT_CATEGORY_POPULARITY_AUTHENTIC_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(isByCurrentPage = true))
            RESULT_RECOMMENDATION_TALK_EXPERTS_CARD -> ResultRecommendationTalkExpertsCardViewHolder(parent)
            RESULT_RECOMMENDATION_TALK_EXPERTS_ITEM -> TalkExpertsItemViewHolder(parent)
            RESULT_EMPTY_CARD -> ResultEmptyCardViewHolder(parent)

            // for review
            AUTHENTIC_ITEM_REVIEW -> AuthenticItemReviewViewHolder(parent)
            TALK_EXPERT_REVIEW -> TalkExpertReviewViewHolder(parent)

            // for my page
            FOLLOW_LIST_AUTHENTIC_FORTUNE_ITEM -> FollowListAuthenticFortuneItemViewHolder(parent)
            FOLLOW_LIST_AUTHENTIC_FORTUNE_ITEM_HEADER -> FollowListAuthenticFortuneItemHeaderViewHolder(parent)
            FOLLOW_LIST_AUTHENTIC_FORTUNE_ITEM_FOOTER -> FollowListAuthenticFortuneItemFooterViewHolder(parent)
            FOLLOW_LIST_AUTHENTIC_FORTUNE_ITEM_EMPTY_HEADER -> FollowListAuthenticFortuneEmptyHeaderViewHolder(parent)
            FOLLOW_LIST_AUTHENTIC_EXPERT_RANKING_ITEM -> FollowListAuthenticExpertRankingItemViewHolder(parent)
            FOLLOW_LIST_TALK_FORTUNE_ITEM -> FollowListWelreNoItemViewHolder(parent)
            FOLLOW_LIST_TALK_FORTUNE_ITEM_HEADER -> FollowListWelreNoItemHeaderViewHolder(parent)
            FOLLOW_LIST_TALK_FORTUNE_ITEM_FOOTER -> FollowListWelreNoItemFooterViewHolder(parent)
            FOLLOW_LIST_TALK_FORTUNE_ITEM_EMPTY_HEADER -> FollowListWelreNoEmptyHeaderViewHolder(parent)
            FOLLOW_LIST_TALK_EXPERT_RANKING_ITEM -> FollowListTalkExpertRankingItemViewHolder(parent)
            FORTUNE_HISTORY_AUTHENTIC_ITEM -> ValnoViaAuthenticItemViewHolder(parent)
            FORTUNE_HISTORY_TALK_ITEM -> ValnoViaTalkItemViewHolder(parent)
            FORTUNE_HISTORY_TALK_ITEM_FOOTER -> ValnoViaTalkItemFooterViewHolder(parent)
            LIMITED_MENU_CARD -> LimitedMenuCardViewHolder(parent)
            LIMITED_MENU_ITEM -> LimitedMenuItemViewHolder(parent)
            LIMITED_MENU_ITEM_HEADER -> LimitedMenuHeaderViewHolder(parent)
            LIMITED_MENU_ITEM_FOOTER -> LimitedMenuFooterViewHolder(parent)
            LIMITED_MENU_HISTORY_ITEM -> LimitedMenuHistoryItemViewHolder(parent)
            LIMITED_UNIT_ITEM_HEADER -> LimitedUnitItemHeaderViewHolder(parent)
            LIMITED_UNIT_ITEM_FOOTER -> LimitedUnitItemFooterViewHolder(parent)
            LIMITED_UNIT_CARD -> LimitedUnitCardViewHolder(parent)
            LIMITED_UNIT_ITEM -> LimitedUnitItemViewHolder(parent)
            LIMITED_UNIT_HISTORY_ITEM -> LimitedUnitHistoryItemViewHolder(parent)
            COIN_BALANCE_CARD -> CoinBalanceCardViewHolder(parent)
            COIN_CHARGE_HISTORY_ITEM -> CoinChargeHistoryItemViewHolder(parent)
            COIN_EXPIRATION_DATE_CARD -> CoinExpirationViewHolder(parent)
            COIN_CHARGE_ITEM -> CoinChargeItemViewHolder(parent)
            COIN_CHARGE_ITEM_HEADER -> CoinChargeItemHeaderViewHolder(parent)
            COIN_CHARGE_ITEM_FOOTER -> CoinChargeItemFooterViewHolder(parent)
            // The latest and popular subscription lists reuse the same item and header holders, so
            // any difference between them has to come from the bound data.
            DAILY_FORTUNE_SUBSCRIPTION_LATEST_ITEM -> DailyFortuneSubscriptionItemViewHolder(parent)
            DAILY_FORTUNE_SUBSCRIPTION_POPULAR_ITEM -> DailyFortuneSubscriptionItemViewHolder(parent)
            DAILY_FORTUNE_SUBSCRIPTION_LATEST_ITEM_HEADER -> DailyFortuneSubscriptionItemHeaderViewHolder(parent)
            DAILY_FORTUNE_SUBSCRIPTION_POPULAR_ITEM_HEADER -> DailyFortuneSubscriptionItemHeaderViewHolder(parent)
            // These three expert-profile item types build the same option, except that the
            // popularity variant also sets transparentEvent.
            AUTHENTIC_EXPERT_PROFILE_FORTUNE_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(singleExpert = true, isByCurrentPage = true))
            AUTHENTIC_EXPERT_PROFILE_POPULARITY_FORTUNE_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(transparentEvent = true, singleExpert = true, isByCurrentPage = true))
            AUTHENTIC_EXPERT_PROFILE_FREE_FORTUNE_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(singleExpert = true, isByCurrentPage = true))

            UNIT_AUTHENTIC_SMALL_BANNER_CARD -> UnitAuthenticSmallBannerCardViewHolder(parent)
            UNIT_AUTHENTIC_EXPERT_PROMOTIONS_ITEM -> UnitAuthenticExpertPromotionsItemViewHolder(parent)
            UNIT_AUTHENTIC_ITEMS_BANNER -> UnitAuthenticItemsBannerViewHolder(parent)
            AUTHENTIC_ITEM_ADMOB -> AuthenticInlineAdViewHolder(parent)

            /* UNIT */
            UNIT_AUTHENTIC_EXPERT_PROMOTIONS_CARD -> UnitAuthenticExpertPromotionsCardViewHolder(parent)
            UNIT_AUTHENTIC_SINGLE_EXPERT -> UnitAuthenticSingleExpertViewHolder(parent)
            // The single-expert and expert-item unit types build identical options with the
            // UNIT_ITEM source. Only the enum entry tells them apart.
            UNIT_AUTHENTIC_SINGLE_EXPERT_ITEMS -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(singleExpert = true, newPage = SelectSource.UNIT_ITEM))
            UNIT_AUTHENTIC_SINGLE_EXPERT_BANNER -> UnitAuthenticSingleExpertBannerViewHolder(parent)
            UNIT_AUTHENTIC_EXPERT_PROFILE -> UnitAuthenticSelriRoViewHolder(parent)
            UNIT_AUTHENTIC_EXPERT_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(singleExpert = true, newPage = SelectSource.UNIT_ITEM))
            UNIT_AUTHENTIC_ITEMS_CARD -> UnitAuthenticItemsCardViewHolder(parent)
            UNIT_AUTHENTIC_ITEMS -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(newPage = SelectSource.UNIT_ITEM))
            UNIT_AUTHENTIC_ITEMS_BANNER_CARD -> UnitAuthenticItemsBannerCardViewHolder(parent)
            UNIT_AUTHENTIC_EXPERTS_CARD -> AuthenticExpertsCardViewHolder(parent)
            UNIT_AUTHENTIC_EXPERTS_ITEM -> AuthenticExpertsItemViewHolder(parent)
            UNIT_AUTHENTIC_ITEMS_SIMPLIFIED_CARD -> UnitAuthenticItemsSimplifiedCardViewHolder(parent)
            // Expert rows use ExpertHandler rather than AuthenticItemOption. Here only the newPage
            // source is set, and ExpertSource is a different enum from SelectSource.
            UNIT_AUTHENTIC_EXPERTS -> AuthenticExpertItemViewHolder(parent, FortuneModels.ExpertHandler(newPage = ExpertSource.UNIT_ITEM))
            // The experts banner reuses the holder of UNIT_AUTHENTIC_ITEMS_BANNER.
            UNIT_AUTHENTIC_EXPERTS_BANNER -> UnitAuthenticItemsBannerViewHolder(parent)
            UNIT_AUTHENTIC_EXPERTS_BANNER_CARD -> AuthenticExpertsBannerViewHolder(parent)

            // Largebanner
            LARGE_TALK_BANNER_CARD -> LargeBannerCardViewHolder(parent, LARGE_TALK_BANNER_ITEM)
            LARGE_TALK_BANNER_ITEM -> LargeTalkBannerItemViewHolder(parent)
            LARGE_AUTHENTIC_BANNER_CARD -> LargeBannerCardViewHolder(parent, LARGE_AUTHENTIC_BANNER_ITEM)
            LARGE_AUTHENTIC_BANNER_ITEM -> LargeAuthenticBannerItemViewHolder(parent)

            AUTHENTIC_ITEM_MESSAGE_CONSULTATION_CARD -> AuthenticItemMessageConsultationCardViewHolder(parent)
            AUTHENTIC_ITEM_DETAIL_CARD -> AuthenticItemDetailCardViewHolder(parent)
            AUTHENTIC_ITEM_DETAIL_HISTORY_CARD -> AuthenticItemDetailHistoryCardViewHolder(parent)
            AUTHENTIC_ITEM_DETAIL_HISTORY_COLLAPSED -> AuthenticItemDetailHistoryCollapsedViewHolder(parent)
            AUTHENTIC_ITEM_DETAIL_HISTORY_ITEM -> AuthenticItemDetailHistoryItemViewHolder(parent)
            AUTHENTIC_ITEM_DETAIL_HISTORY_FOOTER -> AuthenticItemDetailHistoryFooterViewHolder(parent)
            AUTHENTIC_ITEM_DETAIL_TAROT_CARD -> AuthenticItemDetailTarotCardViewHolder(parent)
            AUTHENTIC_ITEM_DETAIL_SECTION_CARD -> AuthenticItemDetailSectionCardViewHolder(parent)
            AUTHENTIC_ITEM_DETAIL_SECTION_ITEM -> AuthenticItemDetailSectionItemViewHolder(parent)
            AUTHENTIC_ITEM_DETAIL_PROFILE_CARD -> AuthenticItemDetailProfileCardViewHolder(parent)
            AUTHENTIC_ITEM_DETAIL_REVIEW_CARD -> AuthenticItemDetailReviewCardViewHolder(parent)
            AUTHENTIC_ITEM_DETAIL_REVIEW_ITEM -> AuthenticItemDetailReviewItemViewHolder(parent)
            AUTHENTIC_ITEM_DETAIL_RECOMMENDATION_CARD -> AuthenticItemDetailRecommendationCardViewHolder(parent)
            AUTHENTIC_ITEM_DETAIL_RECOMMENDATION_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(singleExpert = true, isByCurrentPage = true))

            // 기타
            AUTHENTIC_FORTUNE_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(isByCurrentPage = true))
            AUTHENTIC_FORTUNE_FREE_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(isByCurrentPage = true, newPage = SelectSource.FREE_DETAIL))
            AUTHENTIC_FORTUNE_SEARCH_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(isByCurrentPage = true, newPage = SelectSource.SEARCH))
            AUTHENTIC_FORTUNE_ITEM_PREVIEW -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(isByCurrentPage = true, previewType = true))
            // The ranking menu item is the only one given a rankingOffset. The value 17 is passed
            // through to AuthenticItemOption unchanged, so changing it affects only this item
            // type.
            AUTHENTIC_FORTUNE_RANKING_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(transparentEvent = true, rankingOffset = 17, newPage = SelectSource.RANKING_MENU, isByCurrentPage = true))

            // Only the ranking expert item sets showRanking. The plain expert item keeps
            // transparentEvent but no source.
            AUTHENTIC_EXPERT_RANKING_ITEM -> AuthenticExpertItemViewHolder(parent, FortuneModels.ExpertHandler(showRanking = true, transparentEvent = true, newPage = ExpertSource.RANKING))
            AUTHENTIC_EXPERT_ITEM -> AuthenticExpertItemViewHolder(parent, FortuneModels.ExpertHandler(transparentEvent = true))
            AUTHENTIC_EXPERT_FOLLOWED -> AuthenticExpertFollowedViewHolder(parent)


            // The plain talk expert item and the card-specific talk expert items all use
            // TalkExpertsItemViewHolder with its default construction. Only the
            // TALK_EXPERTS_*_ITEM variants below pass a presenter.
            TALK_EXPERTS_ITEM -> TalkExpertsItemViewHolder(parent)
            TALK_EXPERTS_FREE_TICKETS_ITEM -> TalkExpertsFreeTicketsItemViewHolder(parent)
            TALK_EXPERTS_EMPTY -> TalkExpertsEmptyViewHolder(parent)
            // The first positional argument of TalkExpertPresenter is set to true only for the
            // ranking variant. The other variants set just orderType by name.
            TALK_EXPERTS_RANKING_ITEM -> TalkExpertsItemViewHolder(parent, FortuneModels.TalkExpertPresenter(true, TalkExpertSort.RANKING))
            TALK_EXPERTS_FREE_TICKET_ITEM -> TalkExpertsItemViewHolder(parent, FortuneModels.TalkExpertPresenter(orderType = TalkExpertSort.FREETICKET))
            TALK_EXPERTS_FREE_TIME_ITEM -> TalkExpertsItemViewHolder(parent, FortuneModels.TalkExpertPresenter(orderType = TalkExpertSort.FREETIME))
            TALK_EXPERTS_SEARCH_ITEM -> TalkExpertsItemViewHolder(parent, FortuneModels.TalkExpertPresenter(orderType = TalkExpertSort.SEARCH))
            TALK_EXPERTS_MESSAGE_ITEM -> TalkExpertsItemViewHolder(parent, FortuneModels.TalkExpertPresenter(orderType = TalkExpertSort.MESSAGE))

            // MESSAGE BOX
            MESSAGE_BOX_ITEM -> MessageBoxItemViewHolder(parent)
            // DAILY_FORTUNE
            EXPERT_FORTUNE_OF_DAY_ITEM -> DailyFortuneViewHolder(parent)
            EXPERT_FORTUNE_OF_DAY_HEADER -> DailyHeaderViewHolder(parent)

            // ETC
            PREPEND_MORE, APPEND_MORE -> LoadMoreViewHolder(parent)

            // PROFILE
            EXPERT_DETAIL_PROFILE_TEXT,
            EXPERT_DETAIL_PROFILE_UNKNOWN -> ExpertDetailProfileTextViewHolder(parent)
            EXPERT_DETAIL_PROFILE_YOUTUBE -> ExpertDetailProfileYoutubeViewHolder(parent)
            EXPERT_DETAIL_PROFILE_BOXED_TEXT -> ExpertDetailProfileBoxedTextViewHolder(parent)
            EXPERT_DETAIL_PROFILE_INFORMATION -> ExpertDetailProfileInformationViewHolder(parent)
            EXPERT_DETAIL_PRICE_TABLE -> ExpertDetailPriceTableViewHolder(parent)
            EXPERT_DETAIL_PROFILE_SCHEDULES_TITLE -> ExpertDetailProfileSchedulesTitleViewHolder(parent)
            EXPERT_DETAIL_PROFILE_SCHEDULES_TITLE_ITEMS -> ExpertDetailProfileSchedulesTitleItemsViewHolder(parent)
            EXPERT_DETAIL_PROFILE_SCHEDULES_DATA_ITEMS -> ExpertDetailProfileSchedulesDataItemsViewHolder(parent)
            EXPERT_DETAIL_PROFILE_SCHEDULES_GUIDE -> ExpertDetailProfileSchedulesGuideViewHolder(parent)
            else -> DummyViewHolder(parent)
        }
    }
}
