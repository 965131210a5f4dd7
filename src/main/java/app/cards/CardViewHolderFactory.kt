/*
 * Turns a RecyclerView view-type integer into a newly built view holder for one kind of feed card
 * or row. The integer is used as an index into FeedItemType.entries, so whatever supplies view
 * types to the adapter must return the ordinal of the same FeedItemType. The resulting constant is
 * matched in one when expression that calls a holder constructor with the parent ViewGroup.
 * Several constants share a holder class and differ only in an option object passed at
 * construction: AuthenticItemOption, ShareOption, ExpertHandler or TalkExpertPresenter. Constants
 * without a branch fall through to DummyViewHolder, and the object has no fields, so calls can
 * come in any order.
 */
package app.cards

import android.view.ViewGroup
import app.recyclerview.DummyViewHolder
import app.recyclerview.RvViewHolder
import app.recyclerview.RvViewHolderFactory
import app.page.FeedItemType
import app.page.FeedItemType.*
import daily.fortune.DailyFortuneViewHolder
import daily.fortune.DailyHeaderViewHolder
import jp.quatenex.linefortune.android.page.my.message.ServiceMessageViewHolder
import app.animation.ListMode
import app.animation.FortuneModels
import app.animation.SelectSource
import app.animation.HomeSection

/**
 * Implements RvViewHolderFactory as a singleton object with no fields, so one instance can be
 * shared freely.
 */
object CardViewHolderFactory : RvViewHolderFactory {
    /**
     * The raw type is converted with FeedItemType.entries[type], which depends on the declaration
     * order of FeedItemType. An index of 0 gives the first declared constant. A negative index, or
     * one at or past entries.size, throws IndexOutOfBoundsException before any holder is built.
     * Adding or reordering constants shifts these indexes, and the mapping stays consistent only
     * if the view-type side also uses ordinals.
     */
    override fun create(parent: ViewGroup, type: Int): RvViewHolder<*> =
        createViewHolder(parent, FeedItemType.entries[type])

    /**
     * The suppression silences the complexity rule for the single when below, which grows by one
     * branch for each FeedItemType constant mapped here.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun createViewHolder(parent: ViewGroup, type: FeedItemType): RvViewHolder<*> {
        // Each branch constructs a new holder, and nothing is cached or reused here. The trailing
        // else catches any constant without its own branch and returns DummyViewHolder. A newly
        // added FeedItemType therefore renders through that holder until a branch is written for
        // it.
        return when (type) {
            SMALL_BANNER_CARD -> SmallBannerListViewHolder(parent)
            SMALL_BANNER_ITEM -> SmallBannerViewHolder(parent)
            FORTUNE_OF_THE_DAY_CARD -> FortuneOfTheDayPersonalizedViewHolder(parent)
            // The personalized holder serves FORTUNE_OF_THE_DAY_CARD, while the NULL_CARD
            // counterpart gets TodayFortuneViewHolder.
            FORTUNE_OF_THE_DAY_NULL_CARD -> TodayFortuneViewHolder(parent)
            MISSION_CARD -> MissionOverviewViewHolder(parent)
            MISSION_REWARD -> MissionRewardItemViewHolder(parent)
            RECOMMEND_TALK_EXPERT_CARD -> RecommendTalkExpertCardViewHolder(parent)
            RECOMMEND_TALK_EXPERT_ITEM -> TalkExpertViewHolder(parent)
            // These three authentic item constants build the same AuthenticFortuneItemViewHolder.
            // They differ only in the SelectSource passed as newPage: NEW, UNIT_ITEM or FREE_AREA.
            NEW_AUTHENTIC_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(newPage = SelectSource.NEW))
            RECOMMENDATION_AUTHENTIC_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(newPage = SelectSource.UNIT_ITEM))
            FREE_AUTHENTIC_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(newPage = SelectSource.FREE_AREA))
            NEW_AUTHENTIC_ITEMS_CARD -> NewAuthenticCardViewHolder(parent)
            RANKING_AUTHENTIC_ITEMS_CARD -> RankingAuthenticCardViewHolder(parent)
            // The ranking item also turns on singleExpert and transparentEvent besides setting
            // newPage to SelectSource.RANKING, unlike the three items above, which set newPage
            // alone.
            RANKING_AUTHENTIC_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(singleExpert = true, transparentEvent = true, newPage = SelectSource.RANKING))
            RECOMMENDATION_AUTHENTIC_ITEMS_CARD -> AuthenticFortuneListViewHolder(parent)
            RECOMMENDATION_TALK_EXPERTS_CARD -> RecommendationTalkViewHolder(parent)
            RECOMMENDATION_TALK_EXPERTS_ITEM -> RecommendationTalkItemHolder(parent)
            RECOMMENDATION_EXPERT_FOTDS_CARD -> SubscribeTodayViewHolder(parent)
            RECOMMENDATION_EXPERT_FOTDS_ITEM -> ExpertFortuneDayViewHolder(parent)
            // Recommended and subscribed expert cards share SubscribeTodayViewHolder. Their inner
            // items use different holders.
            SUBSCRIBED_EXPERT_FOTDS_CARD -> SubscribeTodayViewHolder(parent)
            SUBSCRIBED_EXPERT_FOTDS_ITEM -> ExpertFortuneResultViewHolder(parent)
            FREE_AUTHENTIC_ITEMS_CARD -> FreeAuthenticItemsViewHolder(parent)
            KEYWORDS_AUTHENTIC_CARD -> KeywordsCardViewHolder(parent)
            KEYWORDS_ITEM -> KeywordViewHolder(parent)
            RANKING_AUTHENTIC_EXPERTS_CARD -> RankingAuthenticExpertsViewHolder(parent)
            RANKING_AUTHENTIC_EXPERTS_ITEM -> RankingExpertViewHolder(parent)
            ONLINE_TALK_EXPERTS_CARD -> OnlineTalkExpertsViewHolder(parent)
            // Child items of the online, message and unit talk cards map to the same holder and
            // construction as RECOMMENDATION_TALK_EXPERTS_ITEM. Only the enclosing cards get
            // distinct holders.
            ONLINE_TALK_EXPERTS_ITEM -> RecommendationTalkItemHolder(parent)
            ONLINE_TALK_EXPERTS_NULL_CARD -> OnlineTalkExpertsNullViewHolder(parent)
            MESSAGE_TALK_EXPERTS_CARD -> TalkExpertsHolder(parent)
            MESSAGE_TALK_EXPERTS_ITEM -> RecommendationTalkItemHolder(parent)
            MESSAGE_TALK_EXPERTS_NULL_CARD -> TalkExpertsNullHolder(parent)
            FEATURED_TALK_EXPERTS_CARD -> TalkFeaturedExpertsViewHolder(parent)
            KEYWORDS_TALK_CARD -> TalkKeywordsCardViewHolder(parent)
            RANKING_TALK_EXPERTS_CARD -> RankingTalkExpertsViewHolder(parent)
            RANKING_TALK_EXPERTS_ITEM -> RankingTalkExpertViewHolder(parent)
            UNIT_TALK_EXPERTS_CARD -> TalkExpertsUnitViewHolder(parent)
            UNIT_TALK_EXPERTS_ITEM -> RecommendationTalkItemHolder(parent)

            // for result page
            RESULT_AUTHENTIC_MENU_CARD -> AuthenticMenuViewHolder(parent)
            RESULT_AUTHENTIC_HEADER_CARD -> ZenbeviaResultHeaderViewHolder(parent)
            // The section card maps to ProphecyViewHolder2 and its items to ProphecyViewHolder, so
            // the numeric suffix belongs to the card here.
            RESULT_AUTHENTIC_SECTION_CARD -> ProphecyViewHolder2(parent)
            RESULT_AUTHENTIC_SECTION_ITEM -> ProphecyViewHolder(parent)
            // Both share constants build ResultShareViewHolder. The ResultShareType wrapped in
            // ShareOption tells them apart: SHARE_RESULT here and SHARE_MENU on the next line.
            RESULT_AUTHENTIC_SHARE_CARD -> ResultShareViewHolder(parent, FortuneModels.ShareOption(ResultShareViewHolder.ResultShareType.SHARE_RESULT))
            RESULT_AUTHENTIC_SHARE_MENU -> ResultShareViewHolder(parent, FortuneModels.ShareOption(ResultShareViewHolder.ResultShareType.SHARE_MENU))
            RESULT_AUTHENTIC_REWARD_CARD -> ResultAuthenticRewardViewHolder(parent)
            RESULT_AUTHENTIC_COUPONS_CARD -> ZenbeviaResultCouponViewHolder(parent)
            RESULT_AUTHENTIC_COUPON_ITEM -> ZenbeviaCouponResultItemViewHolder(parent)
            RESULT_EXPERT_PROFILE_CARD -> ZenbeviaResultViewHolder(parent)
            RESULT_RECOMMENDATION_EXPERT_FOTD_CARD -> ResultExpertFotdViewHolder(parent)
            RESULT_POPULARITY_AUTHENTIC_ITEMS_CARD -> PopularityAuthenticCardViewHolder(parent)
            // This popularity item sets singleExpert and isByCurrentPage, while the category
            // popularity item two lines down sets isByCurrentPage only. Neither passes newPage, so
            // both leave it at the AuthenticItemOption constructor default.
            RESULT_POPULARITY_AUTHENTIC_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(singleExpert = true, isByCurrentPage = true))
            RESULT_CATEGORY_POPULARITY_AUTHENTIC_ITEMS_CARD -> PopularityCardViewHolder(parent)
            RESULT_CATEGORY_POPULARITY_AUTHENTIC_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(isByCurrentPage = true))
            RESULT_RECOMMENDATION_TALK_EXPERTS_CARD -> ResultTalkViewHolder(parent)
            RESULT_RECOMMENDATION_TALK_EXPERTS_ITEM -> RecommendationTalkItemHolder(parent)
            RESULT_EMPTY_CARD -> EmptyResultViewHolder(parent)

            // for review
            AUTHENTIC_ITEM_REVIEW -> AuthenticItemReviewViewHolder(parent)
            TALK_EXPERT_REVIEW -> TalkExpertReviewViewHolder(parent)

            // for my page
            FOLLOW_LIST_AUTHENTIC_FORTUNE_ITEM -> FollowAuthenticFortuneViewHolder(parent)
            FOLLOW_LIST_AUTHENTIC_FORTUNE_ITEM_HEADER -> FortuneHeaderHolder(parent)
            FOLLOW_LIST_AUTHENTIC_FORTUNE_ITEM_FOOTER -> FortuneFooterHolder(parent)
            FOLLOW_LIST_AUTHENTIC_FORTUNE_ITEM_EMPTY_HEADER -> FortuneEmptyHeaderHolder(parent)
            FOLLOW_LIST_AUTHENTIC_EXPERT_RANKING_ITEM -> ExpertRankingHolder(parent)
            FOLLOW_LIST_TALK_FORTUNE_ITEM -> FollowTalkViewHolder(parent)
            // Headers of the authentic and talk follow lists share FortuneHeaderHolder. Their
            // footers and empty headers use separate holders.
            FOLLOW_LIST_TALK_FORTUNE_ITEM_HEADER -> FortuneHeaderHolder(parent)
            FOLLOW_LIST_TALK_FORTUNE_ITEM_FOOTER -> FollowTalkFooterViewHolder(parent)
            FOLLOW_LIST_TALK_FORTUNE_ITEM_EMPTY_HEADER -> FollowWelreNoEmptyHeaderViewHolder(parent)
            FOLLOW_LIST_TALK_EXPERT_RANKING_ITEM -> TalkExpertRankingViewHolder(parent)
            FORTUNE_HISTORY_AUTHENTIC_ITEM -> AuthenticItemHistoryViewHolder(parent)
            FORTUNE_HISTORY_TALK_ITEM -> TalkItemHistoryHolder(parent)
            FORTUNE_HISTORY_TALK_ITEM_FOOTER -> TalkHistoryFooterHolder(parent)
            LIMITED_MENU_CARD -> LimitedMenuViewHolder(parent)
            LIMITED_MENU_ITEM -> LimitedMenuItemViewHolder(parent)
            LIMITED_MENU_ITEM_HEADER -> LimitedMenuHeaderViewHolder(parent)
            LIMITED_MENU_ITEM_FOOTER -> LimitedMenuFooterViewHolder(parent)
            LIMITED_MENU_HISTORY_ITEM -> LimitedMenuHistoryViewHolder(parent)
            // The limited unit header uses PagedHeaderViewHolder, while the limited menu header
            // above has its own LimitedMenuHeaderViewHolder.
            LIMITED_UNIT_ITEM_HEADER -> PagedHeaderViewHolder(parent)
            LIMITED_UNIT_ITEM_FOOTER -> LimitedUnitItemFooterViewHolder(parent)
            LIMITED_UNIT_CARD -> LimitedUnitHolder(parent)
            LIMITED_UNIT_ITEM -> AuthenticUnitOfferViewHolder(parent)
            LIMITED_UNIT_HISTORY_ITEM -> LimitedUnitHistoryViewHolder(parent)
            COIN_BALANCE_CARD -> CoinBalanceViewHolder(parent)
            COIN_CHARGE_HISTORY_ITEM -> CoinChargeHistoryViewHolder(parent)
            COIN_EXPIRATION_DATE_CARD -> CoinExpirationViewHolder(parent)
            COIN_CHARGE_ITEM -> CoinChargeViewHolder(parent)
            COIN_CHARGE_ITEM_HEADER -> CoinChargeItemHeaderViewHolder(parent)
            COIN_CHARGE_ITEM_FOOTER -> CoinChargeFooterViewHolder(parent)
            // Latest and popular subscription rows share one item holder, and the two headers
            // share another. The construction is identical for both, so the holder receives
            // nothing here that tells latest from popular.
            DAILY_FORTUNE_SUBSCRIPTION_LATEST_ITEM -> DailyFortuneSubscriptionViewHolder(parent)
            DAILY_FORTUNE_SUBSCRIPTION_POPULAR_ITEM -> DailyFortuneSubscriptionViewHolder(parent)
            DAILY_FORTUNE_SUBSCRIPTION_LATEST_ITEM_HEADER -> DailyFortuneSubscriptionHeaderViewHolder(parent)
            DAILY_FORTUNE_SUBSCRIPTION_POPULAR_ITEM_HEADER -> DailyFortuneSubscriptionHeaderViewHolder(parent)
            // The profile fortune item and the free fortune item two lines down pass identical
            // options. The popularity item between them adds transparentEvent = true.
            AUTHENTIC_EXPERT_PROFILE_FORTUNE_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(singleExpert = true, isByCurrentPage = true))
            AUTHENTIC_EXPERT_PROFILE_POPULARITY_FORTUNE_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(transparentEvent = true, singleExpert = true, isByCurrentPage = true))
            AUTHENTIC_EXPERT_PROFILE_FREE_FORTUNE_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(singleExpert = true, isByCurrentPage = true))

            UNIT_AUTHENTIC_SMALL_BANNER_CARD -> SmallBannerUnitHolder(parent)
            UNIT_AUTHENTIC_EXPERT_PROMOTIONS_ITEM -> ExpertPromotionItemViewHolder(parent)
            // BannerUnitHolder is also built for UNIT_AUTHENTIC_EXPERTS_BANNER further down, so
            // changes to it affect both banners.
            UNIT_AUTHENTIC_ITEMS_BANNER -> BannerUnitHolder(parent)
            AUTHENTIC_ITEM_ADMOB -> AuthenticInlineAdViewHolder(parent)

            /* UNIT */
            UNIT_AUTHENTIC_EXPERT_PROMOTIONS_CARD -> ExpertPromotionsCardViewHolder(parent)
            UNIT_AUTHENTIC_SINGLE_EXPERT -> SingleExpertUnitCardHolder(parent)
            UNIT_AUTHENTIC_SINGLE_EXPERT_ITEMS -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(singleExpert = true, newPage = SelectSource.UNIT_ITEM))
            UNIT_AUTHENTIC_SINGLE_EXPERT_BANNER -> AuthenticSingleExpertUnitViewHolder(parent)
            UNIT_AUTHENTIC_EXPERT_PROFILE -> AuthenticSelriRoViewHolder(parent)
            UNIT_AUTHENTIC_EXPERT_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(singleExpert = true, newPage = SelectSource.UNIT_ITEM))
            UNIT_AUTHENTIC_ITEMS_CARD -> AuthenticItemsUnitViewHolder(parent)
            UNIT_AUTHENTIC_ITEMS -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(newPage = SelectSource.UNIT_ITEM))
            UNIT_AUTHENTIC_ITEMS_BANNER_CARD -> AuthenticBannerViewHolder(parent)
            UNIT_AUTHENTIC_EXPERTS_CARD -> AuthenticExpertsCardViewHolder(parent)
            UNIT_AUTHENTIC_EXPERTS_ITEM -> AuthenticExpertViewHolder2(parent)
            UNIT_AUTHENTIC_ITEMS_SIMPLIFIED_CARD -> SimplifiedUnitCardHolder(parent)
            // Expert rows take an ExpertHandler rather than AuthenticItemOption. This one sets
            // newPage to ListMode.UNIT_ITEM, while AUTHENTIC_EXPERT_ITEM below sets only
            // transparentEvent.
            UNIT_AUTHENTIC_EXPERTS -> AuthenticExpertViewHolder(parent, FortuneModels.ExpertHandler(newPage = ListMode.UNIT_ITEM))
            UNIT_AUTHENTIC_EXPERTS_BANNER -> BannerUnitHolder(parent)
            UNIT_AUTHENTIC_EXPERTS_BANNER_CARD -> AuthenticExpertsBannerViewHolder(parent)

            // Largebanner
            LARGE_TALK_BANNER_CARD -> LargeBannerListViewHolder(parent, LARGE_TALK_BANNER_ITEM)
            LARGE_TALK_BANNER_ITEM -> LargeBannerItemViewHolder(parent)
            LARGE_AUTHENTIC_BANNER_CARD -> LargeBannerListViewHolder(parent, LARGE_AUTHENTIC_BANNER_ITEM)
            LARGE_AUTHENTIC_BANNER_ITEM -> LargeBannerViewHolder(parent)

            AUTHENTIC_ITEM_MESSAGE_CONSULTATION_CARD -> AuthenticMessageConsultationViewHolder(parent)
            AUTHENTIC_ITEM_DETAIL_CARD -> AuthenticItemDetailCardViewHolder(parent)
            AUTHENTIC_ITEM_DETAIL_HISTORY_CARD -> AuthenticItemDetailHistoryViewHolder(parent)
            AUTHENTIC_ITEM_DETAIL_HISTORY_COLLAPSED -> AuthenticItemDetailHistoryCollapsedViewHolder(parent)
            AUTHENTIC_ITEM_DETAIL_HISTORY_ITEM -> AuthenticItemPurchaseHolder(parent)
            AUTHENTIC_ITEM_DETAIL_HISTORY_FOOTER -> AuthenticHistoryFooterViewHolder(parent)
            AUTHENTIC_ITEM_DETAIL_TAROT_CARD -> TarotCardViewHolder(parent)
            AUTHENTIC_ITEM_DETAIL_SECTION_CARD -> AuthenticItemDetailSectionViewHolder(parent)
            // The numbering runs opposite to the result page here: the section card uses the
            // unsuffixed holder, and the section item uses the one ending in 2.
            AUTHENTIC_ITEM_DETAIL_SECTION_ITEM -> AuthenticItemDetailSectionViewHolder2(parent)
            AUTHENTIC_ITEM_DETAIL_PROFILE_CARD -> ItemDetailProfileHolder(parent)
            AUTHENTIC_ITEM_DETAIL_REVIEW_CARD -> ItemDetailReviewHolder(parent)
            AUTHENTIC_ITEM_DETAIL_REVIEW_ITEM -> AuthenticItemReviewViewHolder2(parent)
            AUTHENTIC_ITEM_DETAIL_RECOMMENDATION_CARD -> ItemDetailRecommendationHolder(parent)
            AUTHENTIC_ITEM_DETAIL_RECOMMENDATION_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(singleExpert = true, isByCurrentPage = true))

            // 기타
            AUTHENTIC_FORTUNE_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(isByCurrentPage = true))
            AUTHENTIC_FORTUNE_FREE_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(isByCurrentPage = true, newPage = SelectSource.FREE_DETAIL))
            AUTHENTIC_FORTUNE_SEARCH_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(isByCurrentPage = true, newPage = SelectSource.SEARCH))
            AUTHENTIC_FORTUNE_ITEM_PREVIEW -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(isByCurrentPage = true, previewType = true))
            // The literal rankingOffset = 17 goes straight into the option object, and this is the
            // only branch in the factory that sets rankingOffset.
            AUTHENTIC_FORTUNE_RANKING_ITEM -> AuthenticFortuneItemViewHolder(parent, FortuneModels.AuthenticItemOption(transparentEvent = true, rankingOffset = 17, newPage = SelectSource.RANKING_MENU, isByCurrentPage = true))

            // showRanking = true appears only on this expert branch, paired with ListMode.RANKING
            // as newPage.
            AUTHENTIC_EXPERT_RANKING_ITEM -> AuthenticExpertViewHolder(parent, FortuneModels.ExpertHandler(showRanking = true, transparentEvent = true, newPage = ListMode.RANKING))
            AUTHENTIC_EXPERT_ITEM -> AuthenticExpertViewHolder(parent, FortuneModels.ExpertHandler(transparentEvent = true))
            AUTHENTIC_EXPERT_FOLLOWED -> FollowListViewHolder(parent)


            // The plain talk expert item and the card-specific talk expert items all use
            // RecommendationTalkItemHolder with its default construction. Only the
            // TALK_EXPERTS_*_ITEM variants below pass a presenter.
            TALK_EXPERTS_ITEM -> RecommendationTalkItemHolder(parent)
            TALK_EXPERTS_FREE_TICKETS_ITEM -> TalkTicketUnitsViewHolder(parent)
            // The empty talk list reuses TalkExpertsNullHolder, the same holder as
            // MESSAGE_TALK_EXPERTS_NULL_CARD.
            TALK_EXPERTS_EMPTY -> TalkExpertsNullHolder(parent)
            // The ranking presenter passes its arguments by position (true and
            // HomeSection.RANKING), while the other four name only orderType. A change to
            // TalkExpertPresenter's parameter order therefore affects this line alone.
            TALK_EXPERTS_RANKING_ITEM -> RecommendationTalkItemHolder(parent, FortuneModels.TalkExpertPresenter(true, HomeSection.RANKING))
            TALK_EXPERTS_FREE_TICKET_ITEM -> RecommendationTalkItemHolder(parent, FortuneModels.TalkExpertPresenter(orderType = HomeSection.FREETICKET))
            TALK_EXPERTS_FREE_TIME_ITEM -> RecommendationTalkItemHolder(parent, FortuneModels.TalkExpertPresenter(orderType = HomeSection.FREETIME))
            TALK_EXPERTS_SEARCH_ITEM -> RecommendationTalkItemHolder(parent, FortuneModels.TalkExpertPresenter(orderType = HomeSection.SEARCH))
            TALK_EXPERTS_MESSAGE_ITEM -> RecommendationTalkItemHolder(parent, FortuneModels.TalkExpertPresenter(orderType = HomeSection.MESSAGE))

            // MESSAGE BOX
            MESSAGE_BOX_ITEM -> ServiceMessageViewHolder(parent)
            // DAILY_FORTUNE
            EXPERT_FORTUNE_OF_DAY_ITEM -> DailyFortuneViewHolder(parent)
            EXPERT_FORTUNE_OF_DAY_HEADER -> DailyHeaderViewHolder(parent)

            // ETC
            PREPEND_MORE, APPEND_MORE -> MoreLoadingViewHolder(parent)

            // PROFILE
            EXPERT_DETAIL_PROFILE_TEXT,
            EXPERT_DETAIL_PROFILE_UNKNOWN -> ExpertDetailTextViewHolder(parent)
            EXPERT_DETAIL_PROFILE_YOUTUBE -> YouTubeSectionViewHolder(parent)
            EXPERT_DETAIL_PROFILE_BOXED_TEXT -> ExpertBoxedTextViewHolder(parent)
            EXPERT_DETAIL_PROFILE_INFORMATION -> ExpertInformationViewHolder(parent)
            EXPERT_DETAIL_PRICE_TABLE -> PriceTableViewHolder(parent)
            EXPERT_DETAIL_PROFILE_SCHEDULES_TITLE -> TalkProfileScheduleTitleViewHolder(parent)
            EXPERT_DETAIL_PROFILE_SCHEDULES_TITLE_ITEMS -> TalkProfileScheduleTitleItemViewHolder(parent)
            EXPERT_DETAIL_PROFILE_SCHEDULES_DATA_ITEMS -> TalkProfileScheduleItemViewHolder(parent)
            EXPERT_DETAIL_PROFILE_SCHEDULES_GUIDE -> ScheduleGuideHolder(parent)
            else -> DummyViewHolder(parent)
        }
    }
}
