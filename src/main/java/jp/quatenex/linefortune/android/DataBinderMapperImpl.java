/*
 * Maps Android layout resource ids to binding classes, so that the data binding runtime gets the
 * right binding object for an inflated view. A static SparseIntArray turns each R.layout id into
 * an internal id from 1 to 256. getDataBinder then picks one of six helper switches by blocks of
 * fifty, and each helper checks the root view's tag before constructing the binding. A second
 * overload serves the layouts whose bindings are built from an array of root views. Two nested
 * lookup tables, loaded on first use, answer the reverse questions: BR id to property name, and
 * tag string to layout id.
 */
package jp.quatenex.linefortune.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActionHeaderTabsBinding;
import app.databinding.AuthenticExpertDetailBinding;
import app.databinding.AuthenticExpertDetailBinding2;
import app.databinding.ReviewListBinding2;
import app.databinding.BirthdaySettingBinding;
import app.databinding.CoinStoreBinding;
import app.databinding.MainTabsBinding2;
import app.databinding.FortuneTabBinding;
import app.databinding.FavoriteListBinding;
import app.databinding.ActivityValnoViaBinding;
import app.databinding.InviteCodeBinding2;
import app.databinding.ExpertListBinding4;
import app.databinding.MyDailyFortuneBinding;
import app.databinding.NicknameSettingBinding;
import app.databinding.ProfileSettingBindingImpl;
import app.databinding.ActivitySearchBinding;
import app.databinding.ExpertReviewsBinding;
import app.databinding.TabPagerBindingImpl;
import app.databinding.TitleBarScreenBinding;
import app.databinding.TopCategoryBinding;
import app.databinding.TalkExpertDetailBinding;
import app.databinding.LegalLinksBinding;
import app.databinding.SelriRoBindingImpl;
import app.databinding.ActionListBinding;
import app.databinding.FortuneListBinding2;
import app.databinding.TarotDetailBinding;
import app.databinding.FortuneListBinding;
import app.databinding.ExpertInfoBinding;
import app.databinding.ZenbeviaProfileSettingBinding;
import app.databinding.ZenbeviaResultBinding;
import app.databinding.WriteReviewBinding;
import app.databinding.TermsFooterBinding;
import app.databinding.WriteReviewServiceBinding;
import app.databinding.ReviewWriteBinding3;
import app.databinding.ExpertTabsBinding;
import app.databinding.RecyclerProgressBindingImpl;
import app.databinding.MainBinding;
import app.databinding.CategoryFilterBinding3;
import app.databinding.PelteVikBinding;
import app.databinding.ExpertReviewBinding;
import app.databinding.FortuneScheduleBinding;
import app.databinding.ContentProgressBinding;
import app.databinding.DailyFortuneResultBinding2;
import app.databinding.FortuneCardBinding2;
import app.databinding.FortuneResultBinding;
import app.databinding.UnitAuthenticItemsBinding;
import app.databinding.ProgressListBinding;
import app.databinding.ReviewItemBinding3;
import app.databinding.TalkExpertReviewBindingImpl;
import app.databinding.ViewPagerBinding2;
import app.databinding.ContentListBinding;
import app.databinding.ExpertSectionBinding;
import app.databinding.PurchaseListBinding;
import app.databinding.RefreshListBinding2;
import app.databinding.MissionListBinding;
import app.databinding.MissionGuideBinding;
import app.databinding.RewardSummaryBinding;
import app.databinding.CoinProductItemBinding;
import app.databinding.PushSettingBinding;
import app.databinding.WaitingBinding;
import app.databinding.FilterDrawerBinding;
import app.databinding.SearchSortBinding;
import app.databinding.FilterListBinding;
import app.databinding.FilterDrawerBinding2;
import app.databinding.ExpertReviewBinding2;
import app.databinding.MainPageBinding;
import app.databinding.TitleBarBinding;
import app.databinding.ImageTextBinding2;
import app.databinding.ExpertRankingBinding;
import app.databinding.ToggleButtonsBinding;
import app.databinding.SelriRoHeaderBinding;
import app.databinding.AuthenticFortuneItemBinding2;
import app.databinding.ExpertCardBinding2;
import app.databinding.CoinBalanceBinding2;
import app.databinding.MissionLinkBinding;
import app.databinding.CoinItemBinding2;
import app.databinding.LabelTripleBinding;
import app.databinding.ExpertFortuneItemBinding2;
import app.databinding.EditModeBinding;
import app.databinding.ReviewListBinding;
import app.databinding.ExpertItemBinding2;
import app.databinding.ExpertSelectBinding2;
import app.databinding.StatusTextBinding;
import app.databinding.FortuneTellerCountBinding;
import app.databinding.AuthenticTextBinding;
import app.databinding.CounselingExpertBinding;
import app.databinding.ExpertItemBinding4;
import app.databinding.ExpertSortFilterBinding;
import app.databinding.SearchBinding;
import app.databinding.IncludeFrMyContentBinding;
import app.databinding.InviteBinding;
import app.databinding.InviteInputBinding;
import app.databinding.InviteCodeBinding;
import app.databinding.InviteShareBinding;
import app.databinding.BannerBinding2;
import app.databinding.TripleTextBinding2;
import app.databinding.OfferExpirationBinding;
import app.databinding.ExpandButtonBinding;
import app.databinding.LimitedMenuBinding2;
import app.databinding.LimitedMenuHistoryItemBinding;
import app.databinding.UnitOfferBinding;
import app.databinding.OfferHistoryItemBinding;
import app.databinding.IncludeMissionBinding;
import app.databinding.FortuneFooterBinding;
import app.databinding.TextInputBinding;
import app.databinding.ProfileSettingBinding2;
import app.databinding.ProfileSettingBinding3;
import app.databinding.ExpertRankingBinding2;
import app.databinding.ExpertCardBinding;
import app.databinding.RecommendExpertItemBinding;
import app.databinding.TalkExpertItemBinding;
import app.databinding.ExpertRatingBinding2;
import app.databinding.BannerItemBinding2;
import app.databinding.ItemTitleBinding2;
import app.databinding.IncludeTalkCounselPriceBinding;
import app.databinding.IncludeTalkDetailProfileButtonBinding;
import app.databinding.ExpertTextBinding;
import app.databinding.BirthdayNotRegisteredBinding;
import app.databinding.FortuneOfTheDayCardBinding;
import app.databinding.ExpertSummaryBinding;
import app.databinding.TextPairBinding;
import app.databinding.ProfileFoldBinding;
import app.databinding.AuthenticMenuResultBinding;
import app.databinding.ActionBarBinding;
import app.databinding.ProphecyImageBinding2;
import app.databinding.AuthenticItemResultBinding;
import app.databinding.WriteReviewBinding3;
import app.databinding.ExpertFortuneItemBinding;
import app.databinding.SelriRoTabBinding2;
import app.databinding.NewBadgeBinding;
import app.databinding.FortuneCardBinding;
import app.databinding.SimpleFrameBinding;
import app.databinding.AuthenticItemDetailBinding;
import app.databinding.HistoryItemBinding;
import app.databinding.AuthenticHistoryBinding;
import app.databinding.HistoryDetailBinding;
import app.databinding.LabelItemBinding;
import app.databinding.AuthenticExpertBinding6;
import app.databinding.AuthenticItemDetailBinding4;
import app.databinding.VhAuthenticItemDetailReviewBinding;
import app.databinding.AuthenticReviewCarouselBinding;
import app.databinding.SelriRoTitleBinding;
import app.databinding.AuthenticItemDetailBinding7;
import app.databinding.AuthenticPurchaseItemBinding;
import app.databinding.AuthenticReviewItemBinding;
import app.databinding.AuthenticItemsBinding;
import app.databinding.CoinBalanceItemBinding;
import app.databinding.CoinChargeItemBinding;
import app.databinding.ComposeContainerBinding;
import app.databinding.ExpertFortuneOfTheDayBinding2;
import app.databinding.SubscribeFortuneBinding;
import app.databinding.SpaceBinding;
import app.databinding.VhExpertFortuneOfDayItemBinding;
import app.databinding.ExpertFortuneOfTheDayBinding3;
import app.databinding.ExpertFollowBinding;
import app.databinding.FollowFortuneEmptyBinding;
import app.databinding.AuthenticExpertBinding2;
import app.databinding.FollowAuthenticFortuneFooterBinding;
import app.databinding.FollowHeaderBinding;
import app.databinding.FollowTalkExpertItemBinding;
import app.databinding.FollowFortuneEmptyHeaderBinding;
import app.databinding.FollowTalkExpertBinding;
import app.databinding.FavoriteGuideMessagesBinding;
import app.databinding.TalkHistoryFooterBinding;
import app.databinding.FreeAuthenticItemsBinding;
import app.databinding.VhKeywordsBinding;
import app.databinding.SearchKeywordBinding3;
import app.databinding.ExpertBannerBinding;
import app.databinding.LargeBannerBinding;
import app.databinding.PagedRecyclerBinding;
import app.databinding.ItemOfferBinding;
import app.databinding.PagedFooterBinding;
import app.databinding.LimitedMenuItemBinding;
import app.databinding.LimitedMenuItemHistoryBinding;
import app.databinding.LimitedMenuBinding;
import app.databinding.PagedListBinding4;
import app.databinding.AuthenticUnitOfferBinding2;
import app.databinding.PagedRvBinding2;
import app.databinding.VhLimitedUnitItemHeaderBinding;
import app.databinding.AuthenticUnitOfferBinding5;
import app.databinding.LimitedUnitBinding;
import app.databinding.MessageTalkExpertsBinding;
import app.databinding.TitleDescriptionBinding;
import app.databinding.MissionCardBinding;
import app.databinding.MissionCardBinding2;
import app.databinding.MissionCardItemBinding;
import app.databinding.RewardSummaryBinding2;
import app.databinding.ExpertFortuneOfTheDayBinding;
import app.databinding.LatestAuthenticItemsHeaderBinding;
import app.databinding.OnlineTalkExpertsBinding2;
import app.databinding.TalkOnlineExpertsHeaderBinding;
import app.databinding.VhPopularityAuthnenticCardBinding;
import app.databinding.UserProfileBinding2;
import app.databinding.ExpertDetailBoxedTextBinding2;
import app.databinding.ExpertDetailInformationBinding;
import app.databinding.ExpertPriceTableBinding;
import app.databinding.YouTubePlayerBinding;
import app.databinding.RankingItemsBinding;
import app.databinding.AuthenticExpertBinding4;
import app.databinding.AuthenticExpertRankingBinding;
import app.databinding.TalkExpertBinding3;
import app.databinding.TalkExpertsRankingBinding;
import app.databinding.TalkExpertItemBinding3;
import app.databinding.RecommendExpertsBinding;
import app.databinding.VhRecommendationAuthenticBinding;
import app.databinding.TalkExpertListBinding2;
import app.databinding.RecommendationTalkBinding;
import app.databinding.AuthenticItemResultBinding5;
import app.databinding.AuthenticResultBinding2;
import app.databinding.ReviewFilterBinding;
import app.databinding.SearchKeywordBinding;
import app.databinding.BannerCarouselBinding;
import app.databinding.SmallBannerBinding;
import app.databinding.ExpertSubscribeBinding;
import app.databinding.ReviewItemBinding2;
import app.databinding.FeaturedTalkExpertsBinding;
import app.databinding.TalkPurchaseItemBinding;
import app.databinding.VhTalkItemHistoryFooterBinding;
import app.databinding.TalkExpertScheduleBinding2;
import app.databinding.PlaceholderBinding2;
import app.databinding.TalkExpertScheduleBinding3;
import app.databinding.ReservationCardBinding;
import app.databinding.ItemTitleBinding;
import app.databinding.TodayFortuneNullBinding;
import app.databinding.FortuneOfTheDayCardBinding2;
import app.databinding.AuthenticItemsCardBinding;
import app.databinding.AuthenticExpertCardBinding;
import app.databinding.AuthenticExpertsBannerBinding;
import app.databinding.AuthenticExpertPromotionBinding2;
import app.databinding.ExpertPromotionCardBinding;
import app.databinding.AuthenticExpertPromotionBinding4;
import app.databinding.AuthenticExpertsUnitBinding2;
import app.databinding.AuthenticExpertItemBindingImpl;
import app.databinding.VhUnitAuthenticItemsBannerBinding;
import app.databinding.UnitCardBinding;
import app.databinding.ExpertUnitBinding2;
import app.databinding.SmallBannerUnitCardBinding;
import app.databinding.BannerUnitCardBinding;
import app.databinding.TalkExpertsCardBinding;
import app.databinding.CouponResultBinding;
import app.databinding.ProfileSettingsBinding;
import app.databinding.MyProfileSettingBinding;
import app.databinding.ProfileParameterBinding;
import app.databinding.ProphecyItemBinding;
import app.databinding.EarnCoinItemBinding;
import app.databinding.ProphecySectionsBindingImpl;
import app.databinding.VhZenbeviaResultAuthenticShareBinding;
import app.databinding.CouponListBinding2;
import app.databinding.ProphecySectionBinding;
import app.databinding.AuthenticSelriRoBinding;
import app.databinding.ReviewWriteBindingImpl;
import app.databinding.MissionBadgeBinding2;
import app.databinding.DatePickerBinding;
import app.databinding.PickerDialogBinding;
import app.databinding.PickerDialogBinding2;
import app.databinding.TalkBadgeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields. Every method works only from the static tables and its own arguments,
 * so a result depends only on the layout id and the view's tag, never on earlier calls or on which
 * instance answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout resource id to an internal id from 1 to 256. SparseIntArray.get returns 0 for
     * a key that was never put, and no entry is given 0, so 0 means the layout is not handled
     * here; both getDataBinder overloads rely on that with their internalId > 0 test.
     */
    private static final SparseIntArray layoutIdToIndex;

    static {
        // Capacity 256 matches the 256 puts below, so the backing arrays start at the size the
        // static block fills rather than growing entry by entry while the class loads.
        layoutIdToIndex = new SparseIntArray(256);
        // Internal ids start at 1 and rise by one per put, up to 256. The block arithmetic
        // (internalId - 1) / 50 in getDataBinder and the case labels of every helper depend on
        // these exact numbers. A layout added or removed here must therefore be renumbered in the
        // matching helper switch as well, and also in the View-array overload if its binding is
        // built from an array.
        layoutIdToIndex.put(R.layout.activity_authentic, 1);

        // Ids 2 and 3 both fall in block 0, since (2 - 1) / 50 = 0 and (3 - 1) / 50 = 0. They
        // still build different classes, AuthenticExpertDetailBinding and
        // AuthenticExpertDetailBinding2, because each internal id has its own case.
        layoutIdToIndex.put(R.layout.activity_authentic_expert_detail_profile, 2);

        layoutIdToIndex.put(R.layout.activity_authentic_expert_profile, 3);

        layoutIdToIndex.put(R.layout.activity_authentic_review, 4);

        layoutIdToIndex.put(R.layout.activity_birthday, 5);

        layoutIdToIndex.put(R.layout.activity_coin_purchase, 6);

        // activity_daily_fortune_result (7) and fr_daily_fortune_result (43) are separate entries
        // with separate ids. Both land in block 0 yet build different classes, MainTabsBinding2
        // and DailyFortuneResultBinding2, so similar layout names say nothing about which binding
        // results.
        layoutIdToIndex.put(R.layout.activity_daily_fortune_result, 7);

        layoutIdToIndex.put(R.layout.activity_daily_fortune_subscriptions, 8);

        layoutIdToIndex.put(R.layout.activity_follow_list, 9);

        layoutIdToIndex.put(R.layout.activity_fortune_history, 10);

        layoutIdToIndex.put(R.layout.activity_invite, 11);

        layoutIdToIndex.put(R.layout.activity_message_box, 12);

        layoutIdToIndex.put(R.layout.activity_my_daily, 13);

        layoutIdToIndex.put(R.layout.activity_nickname, 14);

        layoutIdToIndex.put(R.layout.activity_profile_setting, 15);

        layoutIdToIndex.put(R.layout.activity_search, 16);

        layoutIdToIndex.put(R.layout.activity_search_keyword, 17);

        layoutIdToIndex.put(R.layout.activity_search_result, 18);

        layoutIdToIndex.put(R.layout.activity_storage, 19);

        layoutIdToIndex.put(R.layout.activity_talk_categorized_experts, 20);

        layoutIdToIndex.put(R.layout.activity_talk_detail_profile, 21);

        layoutIdToIndex.put(R.layout.activity_talk_detail_profile_guide, 22);

        layoutIdToIndex.put(R.layout.activity_talk_expert_review, 23);

        layoutIdToIndex.put(R.layout.activity_talk_experts_ticket_unit, 24);

        layoutIdToIndex.put(R.layout.activity_talk_experts_unit, 25);

        layoutIdToIndex.put(R.layout.activity_tarot_animation, 26);

        layoutIdToIndex.put(R.layout.activity_unit_items, 27);

        layoutIdToIndex.put(R.layout.activity_zenbevia_detail, 28);

        layoutIdToIndex.put(R.layout.activity_zenbevia_profile_setting, 29);

        layoutIdToIndex.put(R.layout.activity_zenbevia_result, 30);

        layoutIdToIndex.put(R.layout.activity_write_review, 31);

        layoutIdToIndex.put(R.layout.activity_write_review_guide, 32);

        layoutIdToIndex.put(R.layout.activity_write_review_service, 33);

        layoutIdToIndex.put(R.layout.activity_write_review_service_level, 34);

        // The fr_ layouts take ids 35 through 66. That range crosses the first block boundary, so
        // the first sixteen of them are built by createBindingsFor1To50 and the rest by
        // createBindingsFor51To100.
        layoutIdToIndex.put(R.layout.fr_authentic_expert_profile, 35);

        layoutIdToIndex.put(R.layout.fr_authentic_expert_tab_items, 36);

        layoutIdToIndex.put(R.layout.fr_authentic_fortune, 37);

        layoutIdToIndex.put(R.layout.fr_authentic_item_filter, 38);

        layoutIdToIndex.put(R.layout.fr_authentic_items, 39);

        layoutIdToIndex.put(R.layout.fr_authentic_review, 40);

        layoutIdToIndex.put(R.layout.fr_bottom_talk_detail_profile, 41);

        // The layout name is spelled fr_coin_pruchase in the resource, and the tag string tested
        // in case 42 uses the same spelling. Correcting only one of the two would make every view
        // of this layout fail the tag check with IllegalArgumentException.
        layoutIdToIndex.put(R.layout.fr_coin_pruchase, 42);

        layoutIdToIndex.put(R.layout.fr_daily_fortune_result, 43);

        layoutIdToIndex.put(R.layout.fr_daily_fortune_result_content, 44);

        layoutIdToIndex.put(R.layout.fr_daily_fortune_result_header, 45);

        layoutIdToIndex.put(R.layout.fr_daily_fortune_result_unit, 46);

        layoutIdToIndex.put(R.layout.fr_daily_fortune_subscription, 47);

        layoutIdToIndex.put(R.layout.fr_eval_banner, 48);

        layoutIdToIndex.put(R.layout.fr_eval_talk_banner, 49);

        // Id 50 is the last of block 0, because (50 - 1) / 50 = 0. Id 51, put right after it,
        // gives 50 / 50 = 1 and moves to the next helper, so the helper boundary falls between
        // fr_eval_viewpager_banner and fr_follow_expert_recommendation.
        layoutIdToIndex.put(R.layout.fr_eval_viewpager_banner, 50);

        layoutIdToIndex.put(R.layout.fr_follow_expert_recommendation, 51);

        layoutIdToIndex.put(R.layout.fr_fortune_follow, 52);

        layoutIdToIndex.put(R.layout.fr_fortune_history, 53);

        layoutIdToIndex.put(R.layout.fr_fortune_list, 54);

        layoutIdToIndex.put(R.layout.fr_mission, 55);

        layoutIdToIndex.put(R.layout.fr_mission_guide, 56);

        layoutIdToIndex.put(R.layout.fr_mission_header, 57);

        layoutIdToIndex.put(R.layout.fr_my_fortune, 58);

        layoutIdToIndex.put(R.layout.fr_push_setting, 59);

        layoutIdToIndex.put(R.layout.fr_schedule_waiting, 60);

        layoutIdToIndex.put(R.layout.fr_search_filter, 61);

        layoutIdToIndex.put(R.layout.fr_search_items, 62);

        layoutIdToIndex.put(R.layout.fr_talk_categorized_experts, 63);

        layoutIdToIndex.put(R.layout.fr_talk_expert_filter, 64);

        layoutIdToIndex.put(R.layout.fr_talk_expert_review_category, 65);

        layoutIdToIndex.put(R.layout.fr_talk_fortune, 66);

        // The include_ layouts run from 67 to 128. Only some of them (69, 72-75, 77-82, 84-87,
        // 95-103, 108-110, 112-114 and 117-120) are built through View-array constructors. Those
        // are exactly the ids the View-array overload of getDataBinder handles; every other
        // include_ layout takes the single-view constructor.
        layoutIdToIndex.put(R.layout.include_action_header, 67);

        layoutIdToIndex.put(R.layout.include_appbar_sub, 68);

        layoutIdToIndex.put(R.layout.include_authentic_expert, 69);

        layoutIdToIndex.put(R.layout.include_authentic_expert_detail_profile_button, 70);

        layoutIdToIndex.put(R.layout.include_authentic_expert_profile_card, 71);

        layoutIdToIndex.put(R.layout.include_authentic_fortune_item, 72);

        layoutIdToIndex.put(R.layout.include_card_title, 73);

        layoutIdToIndex.put(R.layout.include_coin_balance, 74);

        layoutIdToIndex.put(R.layout.include_coin_charge_history_item_empty, 75);

        layoutIdToIndex.put(R.layout.include_coin_charge_item, 76);

        layoutIdToIndex.put(R.layout.include_coin_charge_item_footer, 77);

        layoutIdToIndex.put(R.layout.include_daily_fortune_subscription, 78);

        layoutIdToIndex.put(R.layout.include_editable_title_bar, 79);

        layoutIdToIndex.put(R.layout.include_expert_review_header, 80);

        layoutIdToIndex.put(R.layout.include_follow_authentic_fortune, 81);

        layoutIdToIndex.put(R.layout.include_follow_authentic_fortune_expert_ranking, 82);

        layoutIdToIndex.put(R.layout.include_follow_authentic_fortune_footer, 83);

        layoutIdToIndex.put(R.layout.include_follow_authentic_fortune_header, 84);

        layoutIdToIndex.put(R.layout.include_follow_fortune_empty_header, 85);

        layoutIdToIndex.put(R.layout.include_follow_talk_fortune, 86);

        layoutIdToIndex.put(R.layout.include_follow_talk_fortune_expert_ranking, 87);

        layoutIdToIndex.put(R.layout.include_fortune_items_filter, 88);

        layoutIdToIndex.put(R.layout.include_fortune_search, 89);

        layoutIdToIndex.put(R.layout.include_fr_my_content, 90);

        layoutIdToIndex.put(R.layout.include_invite_header, 91);

        layoutIdToIndex.put(R.layout.include_invite_input_code, 92);

        layoutIdToIndex.put(R.layout.include_invite_owner_code, 93);

        layoutIdToIndex.put(R.layout.include_invite_share, 94);

        layoutIdToIndex.put(R.layout.include_large_banner_item, 95);

        layoutIdToIndex.put(R.layout.include_limited_item_header, 96);

        layoutIdToIndex.put(R.layout.include_limited_menu_item, 97);

        layoutIdToIndex.put(R.layout.include_limited_menu_item_footer, 98);

        layoutIdToIndex.put(R.layout.include_limited_menu_item_header, 99);

        layoutIdToIndex.put(R.layout.include_limited_menu_item_history, 100);

        layoutIdToIndex.put(R.layout.include_limited_unit_item, 101);

        layoutIdToIndex.put(R.layout.include_limited_unit_item_history, 102);

        layoutIdToIndex.put(R.layout.include_mission, 103);

        layoutIdToIndex.put(R.layout.include_profile_setting_guide, 104);

        layoutIdToIndex.put(R.layout.include_profile_setting_input, 105);

        layoutIdToIndex.put(R.layout.include_profile_setting_me, 106);

        layoutIdToIndex.put(R.layout.include_profile_setting_other, 107);

        layoutIdToIndex.put(R.layout.include_ranking_authentic_expert, 108);

        layoutIdToIndex.put(R.layout.include_ranking_talk_expert, 109);

        layoutIdToIndex.put(R.layout.include_recommend_talk_expert, 110);

        layoutIdToIndex.put(R.layout.include_recommendation_talk, 111);

        layoutIdToIndex.put(R.layout.include_review_expert_abstract, 112);

        layoutIdToIndex.put(R.layout.include_small_banner_item, 113);

        layoutIdToIndex.put(R.layout.include_subscribe_fortune_header, 114);

        layoutIdToIndex.put(R.layout.include_talk_counsel_price, 115);

        layoutIdToIndex.put(R.layout.include_talk_detail_profile_button, 116);

        layoutIdToIndex.put(R.layout.include_title_bar, 117);

        layoutIdToIndex.put(R.layout.include_today_fortune, 118);

        layoutIdToIndex.put(R.layout.include_today_fortune_personalized, 119);

        layoutIdToIndex.put(R.layout.include_unit_authentic_experts_item, 120);

        layoutIdToIndex.put(R.layout.include_zenbevia_coupon_sub_item, 121);

        layoutIdToIndex.put(R.layout.include_zenbevia_profile_setting_fold, 122);

        layoutIdToIndex.put(R.layout.include_zenbevia_result_authentic_menu, 123);

        layoutIdToIndex.put(R.layout.include_zenbevia_result_error_view, 124);

        layoutIdToIndex.put(R.layout.include_zenbevia_result_image_item, 125);

        layoutIdToIndex.put(R.layout.include_zenbevia_result_loading, 126);

        layoutIdToIndex.put(R.layout.include_zenbevia_result_review_submit, 127);

        layoutIdToIndex.put(R.layout.include_zenbevia_result_today_fortune_card, 128);

        // Ids 129 and 130 are the two layouts between the include_ and vh_ groups. Since (129 - 1)
        // / 50 = 2 and (130 - 1) / 50 = 2, both share createBindingsFor101To150 with the include_
        // layouts before them.
        layoutIdToIndex.put(R.layout.tab_expert_profile_category_item, 129);

        layoutIdToIndex.put(R.layout.talk_category_tab_item, 130);

        // The vh_ layouts occupy 131 to 250, so they span three helper blocks: 131 to 150 in block
        // 2, 151 to 200 in block 3 and 201 to 250 in block 4. Every one of them is built from a
        // single root view.
        layoutIdToIndex.put(R.layout.vh_authentic_fortune_item, 131);

        layoutIdToIndex.put(R.layout.vh_authentic_inline_adaptive_admob_section, 132);

        layoutIdToIndex.put(R.layout.vh_authentic_item_detail_card, 133);

        layoutIdToIndex.put(R.layout.vh_authentic_item_detail_history, 134);

        layoutIdToIndex.put(R.layout.vh_authentic_item_detail_history_card, 135);

        layoutIdToIndex.put(R.layout.vh_authentic_item_detail_history_collapsed, 136);

        layoutIdToIndex.put(R.layout.vh_authentic_item_detail_history_footer, 137);

        layoutIdToIndex.put(R.layout.vh_authentic_item_detail_profile_card, 138);

        layoutIdToIndex.put(R.layout.vh_authentic_item_detail_recommendation_card, 139);

        layoutIdToIndex.put(R.layout.vh_authentic_item_detail_review, 140);

        layoutIdToIndex.put(R.layout.vh_authentic_item_detail_review_card, 141);

        layoutIdToIndex.put(R.layout.vh_authentic_item_detail_section, 142);

        layoutIdToIndex.put(R.layout.vh_authentic_item_detail_section_card, 143);

        layoutIdToIndex.put(R.layout.vh_authentic_item_history, 144);

        layoutIdToIndex.put(R.layout.vh_authentic_item_review, 145);

        // Ids 146 and 192 use the spelling authnentic in their layout names. The matching tag
        // literals in cases 146 and 192 repeat that spelling, and the keys in InnerLayoutIdLookup
        // do too, so all three places must agree for the binding and getLayoutId to work.
        layoutIdToIndex.put(R.layout.vh_category_popularity_authnentic_card, 146);

        layoutIdToIndex.put(R.layout.vh_coin_balance, 147);

        layoutIdToIndex.put(R.layout.vh_coin_charge_item, 148);

        layoutIdToIndex.put(R.layout.vh_compose_view, 149);

        layoutIdToIndex.put(R.layout.vh_daily_fortune_subscription, 150);

        layoutIdToIndex.put(R.layout.vh_daily_fortune_subscription_header, 151);

        layoutIdToIndex.put(R.layout.vh_empty, 152);

        layoutIdToIndex.put(R.layout.vh_expert_fortune_of_day_item, 153);

        layoutIdToIndex.put(R.layout.vh_expert_fortune_of_day_result, 154);

        layoutIdToIndex.put(R.layout.vh_follow_authentic_fortune, 155);

        layoutIdToIndex.put(R.layout.vh_follow_authentic_fortune_empty_header, 156);

        layoutIdToIndex.put(R.layout.vh_follow_authentic_fortune_expert_ranking, 157);

        layoutIdToIndex.put(R.layout.vh_follow_authentic_fortune_footer, 158);

        layoutIdToIndex.put(R.layout.vh_follow_authentic_fortune_header, 159);

        layoutIdToIndex.put(R.layout.vh_follow_talk_fortune, 160);

        layoutIdToIndex.put(R.layout.vh_follow_talk_fortune_empty_header, 161);

        layoutIdToIndex.put(R.layout.vh_follow_talk_fortune_expert_ranking, 162);

        layoutIdToIndex.put(R.layout.vh_follow_talk_fortune_footer, 163);

        layoutIdToIndex.put(R.layout.vh_fortune_item_history_empty, 164);

        layoutIdToIndex.put(R.layout.vh_free_authentic_card, 165);

        layoutIdToIndex.put(R.layout.vh_keywords, 166);

        layoutIdToIndex.put(R.layout.vh_keywords_card, 167);

        layoutIdToIndex.put(R.layout.vh_large_banner, 168);

        layoutIdToIndex.put(R.layout.vh_large_banner_item, 169);

        layoutIdToIndex.put(R.layout.vh_limited_menu, 170);

        layoutIdToIndex.put(R.layout.vh_limited_menu_item, 171);

        layoutIdToIndex.put(R.layout.vh_limited_menu_item_footer, 172);

        layoutIdToIndex.put(R.layout.vh_limited_menu_item_header, 173);

        layoutIdToIndex.put(R.layout.vh_limited_menu_item_history, 174);

        layoutIdToIndex.put(R.layout.vh_limited_menu_item_history_empty, 175);

        layoutIdToIndex.put(R.layout.vh_limited_unit, 176);

        layoutIdToIndex.put(R.layout.vh_limited_unit_item, 177);

        layoutIdToIndex.put(R.layout.vh_limited_unit_item_footer, 178);

        layoutIdToIndex.put(R.layout.vh_limited_unit_item_header, 179);

        layoutIdToIndex.put(R.layout.vh_limited_unit_item_history, 180);

        layoutIdToIndex.put(R.layout.vh_limited_unit_item_history_empty, 181);

        layoutIdToIndex.put(R.layout.vh_message_talk_experts, 182);

        layoutIdToIndex.put(R.layout.vh_message_talk_experts_null, 183);

        layoutIdToIndex.put(R.layout.vh_mission, 184);

        layoutIdToIndex.put(R.layout.vh_mission_card_list, 185);

        layoutIdToIndex.put(R.layout.vh_mission_reward, 186);

        layoutIdToIndex.put(R.layout.vh_mission_reward_item, 187);

        layoutIdToIndex.put(R.layout.vh_my_daily_item, 188);

        layoutIdToIndex.put(R.layout.vh_new_authentic_card, 189);

        layoutIdToIndex.put(R.layout.vh_online_talk_experts, 190);

        layoutIdToIndex.put(R.layout.vh_online_talk_experts_null, 191);

        layoutIdToIndex.put(R.layout.vh_popularity_authnentic_card, 192);

        layoutIdToIndex.put(R.layout.vh_profile_card, 193);

        layoutIdToIndex.put(R.layout.vh_profile_section_box_text_item, 194);

        layoutIdToIndex.put(R.layout.vh_profile_section_info_text_item, 195);

        layoutIdToIndex.put(R.layout.vh_profile_section_video_fee, 196);

        layoutIdToIndex.put(R.layout.vh_profile_section_youtube_item, 197);

        layoutIdToIndex.put(R.layout.vh_ranking_authentic_card, 198);

        layoutIdToIndex.put(R.layout.vh_ranking_authentic_expert, 199);

        layoutIdToIndex.put(R.layout.vh_ranking_authentic_expert_card, 200);

        layoutIdToIndex.put(R.layout.vh_ranking_talk_expert, 201);

        layoutIdToIndex.put(R.layout.vh_ranking_talk_expert_card, 202);

        layoutIdToIndex.put(R.layout.vh_recommend_talk_expert, 203);

        layoutIdToIndex.put(R.layout.vh_recommend_talk_expert_card, 204);

        layoutIdToIndex.put(R.layout.vh_recommendation_authentic, 205);

        layoutIdToIndex.put(R.layout.vh_recommendation_talk, 206);

        layoutIdToIndex.put(R.layout.vh_recommendation_talk_item, 207);

        layoutIdToIndex.put(R.layout.vh_result_empty, 208);

        layoutIdToIndex.put(R.layout.vh_result_recommendation_talk, 209);

        layoutIdToIndex.put(R.layout.vh_review_sort, 210);

        layoutIdToIndex.put(R.layout.vh_search_keyword_history_item, 211);

        layoutIdToIndex.put(R.layout.vh_small_banner, 212);

        layoutIdToIndex.put(R.layout.vh_small_banner_item, 213);

        layoutIdToIndex.put(R.layout.vh_subscribe_today_fortune, 214);

        layoutIdToIndex.put(R.layout.vh_talk_expert_review, 215);

        layoutIdToIndex.put(R.layout.vh_talk_featured_experts, 216);

        layoutIdToIndex.put(R.layout.vh_talk_item_history, 217);

        layoutIdToIndex.put(R.layout.vh_talk_item_history_footer, 218);

        layoutIdToIndex.put(R.layout.vh_talk_profile_schedule_bottom_item, 219);

        layoutIdToIndex.put(R.layout.vh_talk_profile_schedule_bottom_line_item, 220);

        layoutIdToIndex.put(R.layout.vh_talk_profile_schedule_item, 221);

        layoutIdToIndex.put(R.layout.vh_talk_profile_schedule_title, 222);

        layoutIdToIndex.put(R.layout.vh_talk_profile_schedule_title_item, 223);

        layoutIdToIndex.put(R.layout.vh_today_fortune, 224);

        layoutIdToIndex.put(R.layout.vh_today_fortune_personalized, 225);

        layoutIdToIndex.put(R.layout.vh_unit_authentic_card, 226);

        layoutIdToIndex.put(R.layout.vh_unit_authentic_expert, 227);

        layoutIdToIndex.put(R.layout.vh_unit_authentic_expert_banner, 228);

        layoutIdToIndex.put(R.layout.vh_unit_authentic_expert_profile, 229);

        layoutIdToIndex.put(R.layout.vh_unit_authentic_expert_promotions_card, 230);

        layoutIdToIndex.put(R.layout.vh_unit_authentic_expert_promotions_item, 231);

        layoutIdToIndex.put(R.layout.vh_unit_authentic_experts_card, 232);

        layoutIdToIndex.put(R.layout.vh_unit_authentic_experts_item, 233);

        layoutIdToIndex.put(R.layout.vh_unit_authentic_items_banner, 234);

        layoutIdToIndex.put(R.layout.vh_unit_authentic_simplified_card, 235);

        layoutIdToIndex.put(R.layout.vh_unit_authentic_single_expert, 236);

        layoutIdToIndex.put(R.layout.vh_unit_authentic_small_banner, 237);

        layoutIdToIndex.put(R.layout.vh_unit_banner, 238);

        layoutIdToIndex.put(R.layout.vh_unit_talk_experts, 239);

        layoutIdToIndex.put(R.layout.vh_zenbevia_coupon_result_item, 240);

        layoutIdToIndex.put(R.layout.vh_zenbevia_profile_setting_me, 241);

        layoutIdToIndex.put(R.layout.vh_zenbevia_profile_setting_other, 242);

        layoutIdToIndex.put(R.layout.vh_zenbevia_profile_setting_parameter, 243);

        layoutIdToIndex.put(R.layout.vh_zenbevia_result_authentic_header, 244);

        layoutIdToIndex.put(R.layout.vh_zenbevia_result_authentic_reward, 245);

        layoutIdToIndex.put(R.layout.vh_zenbevia_result_authentic_section, 246);

        layoutIdToIndex.put(R.layout.vh_zenbevia_result_authentic_share, 247);

        layoutIdToIndex.put(R.layout.vh_zenbevia_result_coupon, 248);

        layoutIdToIndex.put(R.layout.vh_zenbevia_result_item, 249);

        // Id 250 closes block 4, since (250 - 1) / 50 = 4; it is the final case of
        // createBindingsFor201To250.
        layoutIdToIndex.put(R.layout.vh_zenbevia_result_profile_card, 250);

        // The widget_ layouts fill ids 251 to 256, a sixth block that is only partly used: (251 -
        // 1) / 50 = 5 and (256 - 1) / 50 = 5. That is why createBindingsFor251To256 has only six
        // cases.
        layoutIdToIndex.put(R.layout.widget_appbar, 251);

        layoutIdToIndex.put(R.layout.widget_mission_tooltip, 252);

        layoutIdToIndex.put(R.layout.widget_picker_date, 253);

        layoutIdToIndex.put(R.layout.widget_picker_time, 254);

        layoutIdToIndex.put(R.layout.widget_picker_value, 255);

        // 256 is the highest internal id. A new id 257 would give (257 - 1) / 50 = 5 and reach
        // createBindingsFor251To256, which would need a new case for it. An id of 301 or more
        // would give block 6, which getDataBinder never tests, so that layout would get null.
        layoutIdToIndex.put(R.layout.widget_talk_fortune_home_reminder, 256);
    }

    /**
     * Builds the binding for internal ids 1 to 50, each from the single root view. Each case
     * compares the expected tag literal with the view's tag and returns a new binding on a match;
     * on a mismatch it throws IllegalArgumentException naming the layout and the tag received. The
     * method is private and called only from getDataBinder, which has already thrown for a null
     * tag.
     */
    private final ViewDataBinding createBindingsFor1To50(DataBindingComponent component,
        View view, int internalId, Object tag) {
        // internalId lies in 1..50 here because getDataBinder found (internalId - 1) / 50 == 0.
        // For example, 37 gives 36 / 50 = 0 and lands on case 37, the binding for
        // fr_authentic_fortune.
        switch (internalId) {
            // Case 1 shows the pattern every case follows. The literal is the receiver of equals,
            // so a tag of some other type, such as an Integer, is simply unequal and leads to the
            // IllegalArgumentException instead of a ClassCastException.
            case 1: {
                if ("layout/activity_authentic_0".equals(tag)) {
                    return new ActionHeaderTabsBinding(component, view);
                }
                // Reached when the root view's tag is not exactly "layout/activity_authentic_0".
                // The message carries the received tag to help trace the mismatch, and since a
                // null tag was rejected earlier in getDataBinder, the text does not end in "null"
                // when called through it.
                throw new IllegalArgumentException("The tag for activity_authentic is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/activity_authentic_expert_detail_profile_0".equals(tag)) {
                    return new AuthenticExpertDetailBinding(component, view);
                }
                // The layout name in each message is a fixed literal matching its case, not taken
                // from the tag. The message therefore always states which layout the id expected,
                // whatever tag arrived.
                throw new IllegalArgumentException("The tag for activity_authentic_expert_detail_profile is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/activity_authentic_expert_profile_0".equals(tag)) {
                    return new AuthenticExpertDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_authentic_expert_profile is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/activity_authentic_review_0".equals(tag)) {
                    return new ReviewListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_authentic_review is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/activity_birthday_0".equals(tag)) {
                    return new BirthdaySettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_birthday is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/activity_coin_purchase_0".equals(tag)) {
                    return new CoinStoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_coin_purchase is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/activity_daily_fortune_result_0".equals(tag)) {
                    return new MainTabsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_daily_fortune_result is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/activity_daily_fortune_subscriptions_0".equals(tag)) {
                    // Case 8 is reached for activity_daily_fortune_subscriptions: internal id 8
                    // gives (8 - 1) / 50 = 0, and the tag must be the full
                    // "layout/activity_daily_fortune_subscriptions_0", with the plural name as
                    // well as the prefix and suffix.
                    return new FortuneTabBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_daily_fortune_subscriptions is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/activity_follow_list_0".equals(tag)) {
                    return new FavoriteListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_follow_list is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/activity_fortune_history_0".equals(tag)) {
                    return new ActivityValnoViaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_fortune_history is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/activity_invite_0".equals(tag)) {
                    return new InviteCodeBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/activity_message_box_0".equals(tag)) {
                    return new ExpertListBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_box is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/activity_my_daily_0".equals(tag)) {
                    return new MyDailyFortuneBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_daily is invalid. Received: " + tag);
            }
            case 14: {
                if ("layout/activity_nickname_0".equals(tag)) {
                    return new NicknameSettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_nickname is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/activity_profile_setting_0".equals(tag)) {
                    // This is where the concrete class for activity_profile_setting is fixed. The
                    // method itself only promises a ViewDataBinding, so the class constructed in
                    // this case is what decides the type behind that result.
                    return new ProfileSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile_setting is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/activity_search_0".equals(tag)) {
                    return new ActivitySearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/activity_search_keyword_0".equals(tag)) {
                    return new ExpertReviewsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_keyword is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/activity_search_result_0".equals(tag)) {
                    return new TabPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/activity_storage_0".equals(tag)) {
                    return new TitleBarScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_storage is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/activity_talk_categorized_experts_0".equals(tag)) {
                    return new TopCategoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_talk_categorized_experts is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout/activity_talk_detail_profile_0".equals(tag)) {
                    return new TalkExpertDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_talk_detail_profile is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/activity_talk_detail_profile_guide_0".equals(tag)) {
                    return new LegalLinksBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_talk_detail_profile_guide is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/activity_talk_expert_review_0".equals(tag)) {
                    return new SelriRoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_talk_expert_review is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/activity_talk_experts_ticket_unit_0".equals(tag)) {
                    return new ActionListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_talk_experts_ticket_unit is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/activity_talk_experts_unit_0".equals(tag)) {
                    return new FortuneListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_talk_experts_unit is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/activity_tarot_animation_0".equals(tag)) {
                    return new TarotDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_tarot_animation is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/activity_unit_items_0".equals(tag)) {
                    // activity_unit_items (27) builds FortuneListBinding, while
                    // activity_talk_experts_unit (25), two ids earlier, builds
                    // FortuneListBinding2. Each id keeps its own class even where the class names
                    // differ only by a digit.
                    return new FortuneListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_unit_items is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout/activity_zenbevia_detail_0".equals(tag)) {
                    return new ExpertInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_zenbevia_detail is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/activity_zenbevia_profile_setting_0".equals(tag)) {
                    return new ZenbeviaProfileSettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_zenbevia_profile_setting is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout/activity_zenbevia_result_0".equals(tag)) {
                    return new ZenbeviaResultBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_zenbevia_result is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/activity_write_review_0".equals(tag)) {
                    return new WriteReviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_write_review is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/activity_write_review_guide_0".equals(tag)) {
                    return new TermsFooterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_write_review_guide is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/activity_write_review_service_0".equals(tag)) {
                    return new WriteReviewServiceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_write_review_service is invalid. Received: " + tag);
            }
            case 34: {
                if ("layout/activity_write_review_service_level_0".equals(tag)) {
                    return new ReviewWriteBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_write_review_service_level is invalid. Received: " + tag);
            }
            case 35: {
                if ("layout/fr_authentic_expert_profile_0".equals(tag)) {
                    return new ExpertTabsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_authentic_expert_profile is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/fr_authentic_expert_tab_items_0".equals(tag)) {
                    // fr_authentic_expert_tab_items is id 36, and (36 - 1) / 50 = 0 routes it
                    // here. A tag that is correct apart from a missing "_0" suffix still fails the
                    // equals test and throws.
                    return new RecyclerProgressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_authentic_expert_tab_items is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/fr_authentic_fortune_0".equals(tag)) {
                    return new MainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_authentic_fortune is invalid. Received: " + tag);
            }
            case 38: {
                if ("layout/fr_authentic_item_filter_0".equals(tag)) {
                    return new CategoryFilterBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_authentic_item_filter is invalid. Received: " + tag);
            }
            case 39: {
                if ("layout/fr_authentic_items_0".equals(tag)) {
                    return new PelteVikBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_authentic_items is invalid. Received: " + tag);
            }
            case 40: {
                if ("layout/fr_authentic_review_0".equals(tag)) {
                    return new ExpertReviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_authentic_review is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/fr_bottom_talk_detail_profile_0".equals(tag)) {
                    return new FortuneScheduleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_bottom_talk_detail_profile is invalid. Received: " + tag);
            }
            case 42: {
                if ("layout/fr_coin_pruchase_0".equals(tag)) {
                    return new ContentProgressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_coin_pruchase is invalid. Received: " + tag);
            }
            case 43: {
                if ("layout/fr_daily_fortune_result_0".equals(tag)) {
                    // fr_daily_fortune_result at id 43 builds DailyFortuneResultBinding2. Its
                    // sub-layouts for content, header and unit follow at 44, 45 and 46, each with
                    // its own tag literal and its own binding class.
                    return new DailyFortuneResultBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_daily_fortune_result is invalid. Received: " + tag);
            }
            case 44: {
                if ("layout/fr_daily_fortune_result_content_0".equals(tag)) {
                    return new FortuneCardBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_daily_fortune_result_content is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout/fr_daily_fortune_result_header_0".equals(tag)) {
                    return new FortuneResultBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_daily_fortune_result_header is invalid. Received: " + tag);
            }
            case 46: {
                if ("layout/fr_daily_fortune_result_unit_0".equals(tag)) {
                    return new UnitAuthenticItemsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_daily_fortune_result_unit is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/fr_daily_fortune_subscription_0".equals(tag)) {
                    return new ProgressListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_daily_fortune_subscription is invalid. Received: " + tag);
            }
            case 48: {
                if ("layout/fr_eval_banner_0".equals(tag)) {
                    return new ReviewItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eval_banner is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/fr_eval_talk_banner_0".equals(tag)) {
                    return new TalkExpertReviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eval_talk_banner is invalid. Received: " + tag);
            }
            case 50: {
                if ("layout/fr_eval_viewpager_banner_0".equals(tag)) {
                    // Case 50 is the last case in this helper. Id 51 would give (51 - 1) / 50 = 1
                    // and never reach this switch.
                    return new ViewPagerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eval_viewpager_banner is invalid. Received: " + tag);
            }
        }
        // This fallback returns null for an id with no case in this switch. Through getDataBinder
        // only ids 1..50 arrive here, and each of those has a case that either returns a binding
        // or throws, so this line only matters for an id outside the block.
        return null;
    }

    /**
     * Builds bindings for internal ids 51 to 100. Unlike the first block, many ids here (69,
     * 72-75, 77-82, 84-87 and 95-100) wrap the single root view in a one-element View array,
     * because those binding classes are constructed from an array of roots; the other ids pass the
     * view directly.
     */
    private final ViewDataBinding createBindingsFor51To100(DataBindingComponent component,
        View view, int internalId, Object tag) {
        // Selected when (internalId - 1) / 50 == 1, which covers 51 through 100: 51 gives 50 / 50
        // = 1 and 100 gives 99 / 50 = 1, while 101 gives 2 and goes to the next helper.
        switch (internalId) {
            // Case 51 is the first of this block. fr_follow_expert_recommendation is put right
            // after fr_eval_viewpager_banner (50), which is why the boundary between the first two
            // helpers falls between these two layouts.
            case 51: {
                if ("layout/fr_follow_expert_recommendation_0".equals(tag)) {
                    return new ContentListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_follow_expert_recommendation is invalid. Received: " + tag);
            }
            case 52: {
                if ("layout/fr_fortune_follow_0".equals(tag)) {
                    return new ExpertSectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_fortune_follow is invalid. Received: " + tag);
            }
            case 53: {
                if ("layout/fr_fortune_history_0".equals(tag)) {
                    return new PurchaseListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_fortune_history is invalid. Received: " + tag);
            }
            case 54: {
                if ("layout/fr_fortune_list_0".equals(tag)) {
                    return new RefreshListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_fortune_list is invalid. Received: " + tag);
            }
            case 55: {
                if ("layout/fr_mission_0".equals(tag)) {
                    return new MissionListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_mission is invalid. Received: " + tag);
            }
            case 56: {
                if ("layout/fr_mission_guide_0".equals(tag)) {
                    return new MissionGuideBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_mission_guide is invalid. Received: " + tag);
            }
            case 57: {
                if ("layout/fr_mission_header_0".equals(tag)) {
                    return new RewardSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_mission_header is invalid. Received: " + tag);
            }
            case 58: {
                if ("layout/fr_my_fortune_0".equals(tag)) {
                    return new CoinProductItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_my_fortune is invalid. Received: " + tag);
            }
            case 59: {
                if ("layout/fr_push_setting_0".equals(tag)) {
                    return new PushSettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_push_setting is invalid. Received: " + tag);
            }
            case 60: {
                if ("layout/fr_schedule_waiting_0".equals(tag)) {
                    return new WaitingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_schedule_waiting is invalid. Received: " + tag);
            }
            case 61: {
                if ("layout/fr_search_filter_0".equals(tag)) {
                    return new FilterDrawerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_search_filter is invalid. Received: " + tag);
            }
            case 62: {
                if ("layout/fr_search_items_0".equals(tag)) {
                    return new SearchSortBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_search_items is invalid. Received: " + tag);
            }
            case 63: {
                if ("layout/fr_talk_categorized_experts_0".equals(tag)) {
                    return new FilterListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_talk_categorized_experts is invalid. Received: " + tag);
            }
            case 64: {
                if ("layout/fr_talk_expert_filter_0".equals(tag)) {
                    return new FilterDrawerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_talk_expert_filter is invalid. Received: " + tag);
            }
            case 65: {
                if ("layout/fr_talk_expert_review_category_0".equals(tag)) {
                    return new ExpertReviewBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_talk_expert_review_category is invalid. Received: " + tag);
            }
            // Case 66, fr_talk_fortune, is the last fr_ layout. The include_ layouts begin at 67
            // within this same helper.
            case 66: {
                if ("layout/fr_talk_fortune_0".equals(tag)) {
                    return new MainPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_talk_fortune is invalid. Received: " + tag);
            }
            case 67: {
                if ("layout/include_action_header_0".equals(tag)) {
                    return new TitleBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_action_header is invalid. Received: " + tag);
            }
            case 68: {
                if ("layout/include_appbar_sub_0".equals(tag)) {
                    return new ImageTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for include_appbar_sub is invalid. Received: " + tag);
            }
            // new View[]{view} adapts one root view to the array constructor of
            // ExpertRankingBinding. The View-array overload of getDataBinder reaches the same
            // class with the caller's array after the same tag check, so both paths build
            // ExpertRankingBinding for include_authentic_expert.
            case 69: {
                if ("layout/include_authentic_expert_0".equals(tag)) {
                    return new ExpertRankingBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_authentic_expert is invalid. Received: " + tag);
            }
            case 70: {
                if ("layout/include_authentic_expert_detail_profile_button_0".equals(tag)) {
                    return new ToggleButtonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_authentic_expert_detail_profile_button is invalid. Received: " + tag);
            }
            case 71: {
                if ("layout/include_authentic_expert_profile_card_0".equals(tag)) {
                    return new SelriRoHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_authentic_expert_profile_card is invalid. Received: " + tag);
            }
            case 72: {
                if ("layout/include_authentic_fortune_item_0".equals(tag)) {
                    // The tag is checked on view itself before it is wrapped. The one-element
                    // array therefore always holds the view whose tag matched, which is the same
                    // position (views[0]) that the array overload tests.
                    return new AuthenticFortuneItemBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_authentic_fortune_item is invalid. Received: " + tag);
            }
            case 73: {
                if ("layout/include_card_title_0".equals(tag)) {
                    return new ExpertCardBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_card_title is invalid. Received: " + tag);
            }
            case 74: {
                if ("layout/include_coin_balance_0".equals(tag)) {
                    return new CoinBalanceBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_coin_balance is invalid. Received: " + tag);
            }
            case 75: {
                if ("layout/include_coin_charge_history_item_empty_0".equals(tag)) {
                    return new MissionLinkBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_coin_charge_history_item_empty is invalid. Received: " + tag);
            }
            // include_coin_charge_item (76) takes the single-view constructor, unlike its
            // neighbours 75 and 77. The View-array overload accordingly has no case 76 and returns
            // null when asked for this layout.
            case 76: {
                if ("layout/include_coin_charge_item_0".equals(tag)) {
                    return new CoinItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for include_coin_charge_item is invalid. Received: " + tag);
            }
            case 77: {
                if ("layout/include_coin_charge_item_footer_0".equals(tag)) {
                    return new LabelTripleBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_coin_charge_item_footer is invalid. Received: " + tag);
            }
            case 78: {
                if ("layout/include_daily_fortune_subscription_0".equals(tag)) {
                    return new ExpertFortuneItemBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_daily_fortune_subscription is invalid. Received: " + tag);
            }
            case 79: {
                if ("layout/include_editable_title_bar_0".equals(tag)) {
                    return new EditModeBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_editable_title_bar is invalid. Received: " + tag);
            }
            case 80: {
                if ("layout/include_expert_review_header_0".equals(tag)) {
                    return new ReviewListBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_expert_review_header is invalid. Received: " + tag);
            }
            case 81: {
                if ("layout/include_follow_authentic_fortune_0".equals(tag)) {
                    return new ExpertItemBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_follow_authentic_fortune is invalid. Received: " + tag);
            }
            case 82: {
                if ("layout/include_follow_authentic_fortune_expert_ranking_0".equals(tag)) {
                    return new ExpertSelectBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_follow_authentic_fortune_expert_ranking is invalid. Received: " + tag);
            }
            // include_follow_authentic_fortune_footer (83) is another single-view layout sitting
            // between array-built ones. A caller passing a View array for it gets null from the
            // array overload rather than a binding.
            case 83: {
                if ("layout/include_follow_authentic_fortune_footer_0".equals(tag)) {
                    return new StatusTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_follow_authentic_fortune_footer is invalid. Received: " + tag);
            }
            case 84: {
                if ("layout/include_follow_authentic_fortune_header_0".equals(tag)) {
                    return new FortuneTellerCountBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_follow_authentic_fortune_header is invalid. Received: " + tag);
            }
            case 85: {
                if ("layout/include_follow_fortune_empty_header_0".equals(tag)) {
                    return new AuthenticTextBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_follow_fortune_empty_header is invalid. Received: " + tag);
            }
            case 86: {
                if ("layout/include_follow_talk_fortune_0".equals(tag)) {
                    return new CounselingExpertBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_follow_talk_fortune is invalid. Received: " + tag);
            }
            case 87: {
                if ("layout/include_follow_talk_fortune_expert_ranking_0".equals(tag)) {
                    return new ExpertItemBinding4(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_follow_talk_fortune_expert_ranking is invalid. Received: " + tag);
            }
            // Ids 88 to 94 all use the single-view constructor, so none of them appears in the
            // View-array overload. Its case labels jump from 87 straight to 95.
            case 88: {
                if ("layout/include_fortune_items_filter_0".equals(tag)) {
                    return new ExpertSortFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_fortune_items_filter is invalid. Received: " + tag);
            }
            case 89: {
                if ("layout/include_fortune_search_0".equals(tag)) {
                    return new SearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_fortune_search is invalid. Received: " + tag);
            }
            case 90: {
                if ("layout/include_fr_my_content_0".equals(tag)) {
                    return new IncludeFrMyContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_fr_my_content is invalid. Received: " + tag);
            }
            case 91: {
                if ("layout/include_invite_header_0".equals(tag)) {
                    return new InviteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_invite_header is invalid. Received: " + tag);
            }
            case 92: {
                if ("layout/include_invite_input_code_0".equals(tag)) {
                    return new InviteInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_invite_input_code is invalid. Received: " + tag);
            }
            case 93: {
                if ("layout/include_invite_owner_code_0".equals(tag)) {
                    return new InviteCodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_invite_owner_code is invalid. Received: " + tag);
            }
            case 94: {
                if ("layout/include_invite_share_0".equals(tag)) {
                    return new InviteShareBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_invite_share is invalid. Received: " + tag);
            }
            // From 95 through 100, the end of this block, every case wraps the view in an array.
            // The run continues with 101 to 103 in the next helper, split only by the block
            // boundary at 100.
            case 95: {
                if ("layout/include_large_banner_item_0".equals(tag)) {
                    return new BannerBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_large_banner_item is invalid. Received: " + tag);
            }
            case 96: {
                if ("layout/include_limited_item_header_0".equals(tag)) {
                    return new TripleTextBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_limited_item_header is invalid. Received: " + tag);
            }
            case 97: {
                if ("layout/include_limited_menu_item_0".equals(tag)) {
                    return new OfferExpirationBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_limited_menu_item is invalid. Received: " + tag);
            }
            case 98: {
                if ("layout/include_limited_menu_item_footer_0".equals(tag)) {
                    return new ExpandButtonBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_limited_menu_item_footer is invalid. Received: " + tag);
            }
            case 99: {
                if ("layout/include_limited_menu_item_header_0".equals(tag)) {
                    return new LimitedMenuBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_limited_menu_item_header is invalid. Received: " + tag);
            }
            // Case 100 is the last in this helper: (100 - 1) / 50 = 1, whereas
            // include_limited_unit_item at 101 gives 100 / 50 = 2.
            case 100: {
                if ("layout/include_limited_menu_item_history_0".equals(tag)) {
                    return new LimitedMenuHistoryItemBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_limited_menu_item_history is invalid. Received: " + tag);
            }
        }
        // Fallback after the switch: for an id with no case here it returns null instead of
        // throwing. Through getDataBinder every id from 51 to 100 meets a case above, so this line
        // is reached only with an id outside the block.
        return null;
    }

    /**
     * Builds bindings for internal ids 101 to 150. These are the end of the include_ layouts
     * (101-128), the two tab layouts (129, 130) and the first vh_ layouts (131-150). Only 101-103,
     * 108-110, 112-114 and 117-120 are wrapped in a one-element View array.
     */
    private final ViewDataBinding createBindingsFor101To150(DataBindingComponent component,
        View view, int internalId, Object tag) {
        // Reached when (internalId - 1) / 50 == 2. For example, vh_compose_view is id 149, and
        // (149 - 1) / 50 = 148 / 50 = 2.
        switch (internalId) {
            // Case 101 continues the array-constructor run that began at 95 in the previous
            // helper. It has a matching case in the View-array overload, where 95 to 103 sit in
            // one unsplit run.
            case 101: {
                if ("layout/include_limited_unit_item_0".equals(tag)) {
                    return new UnitOfferBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_limited_unit_item is invalid. Received: " + tag);
            }
            case 102: {
                if ("layout/include_limited_unit_item_history_0".equals(tag)) {
                    return new OfferHistoryItemBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_limited_unit_item_history is invalid. Received: " + tag);
            }
            case 103: {
                if ("layout/include_mission_0".equals(tag)) {
                    return new IncludeMissionBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_mission is invalid. Received: " + tag);
            }
            // Ids 104 to 107, the include_profile_setting_ layouts, take the plain view. The
            // View-array overload therefore skips from 103 to 108.
            case 104: {
                if ("layout/include_profile_setting_guide_0".equals(tag)) {
                    return new FortuneFooterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_profile_setting_guide is invalid. Received: " + tag);
            }
            case 105: {
                if ("layout/include_profile_setting_input_0".equals(tag)) {
                    return new TextInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_profile_setting_input is invalid. Received: " + tag);
            }
            case 106: {
                if ("layout/include_profile_setting_me_0".equals(tag)) {
                    return new ProfileSettingBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for include_profile_setting_me is invalid. Received: " + tag);
            }
            case 107: {
                if ("layout/include_profile_setting_other_0".equals(tag)) {
                    return new ProfileSettingBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for include_profile_setting_other is invalid. Received: " + tag);
            }
            case 108: {
                if ("layout/include_ranking_authentic_expert_0".equals(tag)) {
                    return new ExpertRankingBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_ranking_authentic_expert is invalid. Received: " + tag);
            }
            case 109: {
                if ("layout/include_ranking_talk_expert_0".equals(tag)) {
                    return new ExpertCardBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_ranking_talk_expert is invalid. Received: " + tag);
            }
            case 110: {
                if ("layout/include_recommend_talk_expert_0".equals(tag)) {
                    return new RecommendExpertItemBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_recommend_talk_expert is invalid. Received: " + tag);
            }
            // include_recommendation_talk (111) uses the single-view constructor, although 110 and
            // 112 around it use arrays. The array overload likewise has no case 111.
            case 111: {
                if ("layout/include_recommendation_talk_0".equals(tag)) {
                    return new TalkExpertItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_recommendation_talk is invalid. Received: " + tag);
            }
            case 112: {
                if ("layout/include_review_expert_abstract_0".equals(tag)) {
                    return new ExpertRatingBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_review_expert_abstract is invalid. Received: " + tag);
            }
            case 113: {
                if ("layout/include_small_banner_item_0".equals(tag)) {
                    return new BannerItemBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_small_banner_item is invalid. Received: " + tag);
            }
            case 114: {
                if ("layout/include_subscribe_fortune_header_0".equals(tag)) {
                    return new ItemTitleBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_subscribe_fortune_header is invalid. Received: " + tag);
            }
            // Ids 115 and 116 return single-view bindings. The next array-built run is 117 to 120.
            case 115: {
                if ("layout/include_talk_counsel_price_0".equals(tag)) {
                    return new IncludeTalkCounselPriceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_talk_counsel_price is invalid. Received: " + tag);
            }
            case 116: {
                if ("layout/include_talk_detail_profile_button_0".equals(tag)) {
                    return new IncludeTalkDetailProfileButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_talk_detail_profile_button is invalid. Received: " + tag);
            }
            // Ids 117 to 120 are the last array-built layouts. 120 is the highest internal id
            // built from a View array anywhere in this mapper, and it is the final case of the
            // View-array overload.
            case 117: {
                if ("layout/include_title_bar_0".equals(tag)) {
                    return new ExpertTextBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
            }
            case 118: {
                if ("layout/include_today_fortune_0".equals(tag)) {
                    return new BirthdayNotRegisteredBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_today_fortune is invalid. Received: " + tag);
            }
            case 119: {
                if ("layout/include_today_fortune_personalized_0".equals(tag)) {
                    return new FortuneOfTheDayCardBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_today_fortune_personalized is invalid. Received: " + tag);
            }
            case 120: {
                if ("layout/include_unit_authentic_experts_item_0".equals(tag)) {
                    return new ExpertSummaryBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for include_unit_authentic_experts_item is invalid. Received: " + tag);
            }
            // From 121 on, every case in this helper and the later ones passes the view directly.
            // None of them has a counterpart in the View-array overload.
            case 121: {
                if ("layout/include_zenbevia_coupon_sub_item_0".equals(tag)) {
                    return new TextPairBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_zenbevia_coupon_sub_item is invalid. Received: " + tag);
            }
            case 122: {
                if ("layout/include_zenbevia_profile_setting_fold_0".equals(tag)) {
                    return new ProfileFoldBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_zenbevia_profile_setting_fold is invalid. Received: " + tag);
            }
            case 123: {
                if ("layout/include_zenbevia_result_authentic_menu_0".equals(tag)) {
                    return new AuthenticMenuResultBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_zenbevia_result_authentic_menu is invalid. Received: " + tag);
            }
            case 124: {
                if ("layout/include_zenbevia_result_error_view_0".equals(tag)) {
                    return new ActionBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_zenbevia_result_error_view is invalid. Received: " + tag);
            }
            case 125: {
                if ("layout/include_zenbevia_result_image_item_0".equals(tag)) {
                    return new ProphecyImageBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for include_zenbevia_result_image_item is invalid. Received: " + tag);
            }
            case 126: {
                if ("layout/include_zenbevia_result_loading_0".equals(tag)) {
                    return new AuthenticItemResultBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_zenbevia_result_loading is invalid. Received: " + tag);
            }
            case 127: {
                if ("layout/include_zenbevia_result_review_submit_0".equals(tag)) {
                    return new WriteReviewBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for include_zenbevia_result_review_submit is invalid. Received: " + tag);
            }
            case 128: {
                if ("layout/include_zenbevia_result_today_fortune_card_0".equals(tag)) {
                    return new ExpertFortuneItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_zenbevia_result_today_fortune_card is invalid. Received: " + tag);
            }
            // tab_expert_profile_category_item is id 129. Since (129 - 1) / 50 = 2, it shares this
            // helper with the include_ layouts before it rather than with the vh_ layouts that
            // follow.
            case 129: {
                if ("layout/tab_expert_profile_category_item_0".equals(tag)) {
                    return new SelriRoTabBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for tab_expert_profile_category_item is invalid. Received: " + tag);
            }
            case 130: {
                if ("layout/talk_category_tab_item_0".equals(tag)) {
                    return new NewBadgeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for talk_category_tab_item is invalid. Received: " + tag);
            }
            // This is the first vh_ layout. Ids 131 through 150 are handled here, and the vh_
            // layouts continue at 151 in createBindingsFor151To200.
            case 131: {
                if ("layout/vh_authentic_fortune_item_0".equals(tag)) {
                    return new FortuneCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_authentic_fortune_item is invalid. Received: " + tag);
            }
            case 132: {
                if ("layout/vh_authentic_inline_adaptive_admob_section_0".equals(tag)) {
                    return new SimpleFrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_authentic_inline_adaptive_admob_section is invalid. Received: " + tag);
            }
            case 133: {
                if ("layout/vh_authentic_item_detail_card_0".equals(tag)) {
                    return new AuthenticItemDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_authentic_item_detail_card is invalid. Received: " + tag);
            }
            case 134: {
                if ("layout/vh_authentic_item_detail_history_0".equals(tag)) {
                    return new HistoryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_authentic_item_detail_history is invalid. Received: " + tag);
            }
            case 135: {
                if ("layout/vh_authentic_item_detail_history_card_0".equals(tag)) {
                    return new AuthenticHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_authentic_item_detail_history_card is invalid. Received: " + tag);
            }
            case 136: {
                if ("layout/vh_authentic_item_detail_history_collapsed_0".equals(tag)) {
                    return new HistoryDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_authentic_item_detail_history_collapsed is invalid. Received: " + tag);
            }
            case 137: {
                if ("layout/vh_authentic_item_detail_history_footer_0".equals(tag)) {
                    return new LabelItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_authentic_item_detail_history_footer is invalid. Received: " + tag);
            }
            case 138: {
                if ("layout/vh_authentic_item_detail_profile_card_0".equals(tag)) {
                    return new AuthenticExpertBinding6(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_authentic_item_detail_profile_card is invalid. Received: " + tag);
            }
            case 139: {
                if ("layout/vh_authentic_item_detail_recommendation_card_0".equals(tag)) {
                    return new AuthenticItemDetailBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_authentic_item_detail_recommendation_card is invalid. Received: " + tag);
            }
            // vh_authentic_item_detail_review (140) and vh_authentic_item_detail_review_card (141)
            // are adjacent ids with distinct classes. A view inflated from one cannot pass the tag
            // check of the other, since the literals differ in their _card part.
            case 140: {
                if ("layout/vh_authentic_item_detail_review_0".equals(tag)) {
                    return new VhAuthenticItemDetailReviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_authentic_item_detail_review is invalid. Received: " + tag);
            }
            case 141: {
                if ("layout/vh_authentic_item_detail_review_card_0".equals(tag)) {
                    return new AuthenticReviewCarouselBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_authentic_item_detail_review_card is invalid. Received: " + tag);
            }
            case 142: {
                if ("layout/vh_authentic_item_detail_section_0".equals(tag)) {
                    return new SelriRoTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_authentic_item_detail_section is invalid. Received: " + tag);
            }
            case 143: {
                if ("layout/vh_authentic_item_detail_section_card_0".equals(tag)) {
                    return new AuthenticItemDetailBinding7(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_authentic_item_detail_section_card is invalid. Received: " + tag);
            }
            case 144: {
                if ("layout/vh_authentic_item_history_0".equals(tag)) {
                    return new AuthenticPurchaseItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_authentic_item_history is invalid. Received: " + tag);
            }
            case 145: {
                if ("layout/vh_authentic_item_review_0".equals(tag)) {
                    return new AuthenticReviewItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_authentic_item_review is invalid. Received: " + tag);
            }
            case 146: {
                if ("layout/vh_category_popularity_authnentic_card_0".equals(tag)) {
                    return new AuthenticItemsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_category_popularity_authnentic_card is invalid. Received: " + tag);
            }
            case 147: {
                if ("layout/vh_coin_balance_0".equals(tag)) {
                    return new CoinBalanceItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_coin_balance is invalid. Received: " + tag);
            }
            case 148: {
                if ("layout/vh_coin_charge_item_0".equals(tag)) {
                    return new CoinChargeItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_coin_charge_item is invalid. Received: " + tag);
            }
            case 149: {
                if ("layout/vh_compose_view_0".equals(tag)) {
                    return new ComposeContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_compose_view is invalid. Received: " + tag);
            }
            // Case 150 closes the block: (150 - 1) / 50 = 2, while 151 gives 150 / 50 = 3.
            case 150: {
                if ("layout/vh_daily_fortune_subscription_0".equals(tag)) {
                    return new ExpertFortuneOfTheDayBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_daily_fortune_subscription is invalid. Received: " + tag);
            }
        }
        // Returns null for an id outside 101..150. getDataBinder's block test does not send such
        // an id here.
        return null;
    }

    /**
     * Builds bindings for internal ids 151 to 200, all vh_ layouts. Each one is built from the
     * single root view with the same tag-check-then-construct pattern as the other helpers.
     */
    private final ViewDataBinding createBindingsFor151To200(DataBindingComponent component,
        View view, int internalId, Object tag) {
        // Selected for block 3. For example, id 175 (vh_limited_menu_item_history_empty) gives 174
        // / 50 = 3.
        switch (internalId) {
            // The vh_daily_fortune_subscription_header layout at 151 follows
            // vh_daily_fortune_subscription at 150. The two fall into different helpers only
            // because 150 is a block boundary.
            case 151: {
                if ("layout/vh_daily_fortune_subscription_header_0".equals(tag)) {
                    return new SubscribeFortuneBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_daily_fortune_subscription_header is invalid. Received: " + tag);
            }
            // Even vh_empty is checked: its root must carry exactly "layout/vh_empty_0". A null
            // tag has already become a RuntimeException in getDataBinder, and any other value
            // throws here.
            case 152: {
                if ("layout/vh_empty_0".equals(tag)) {
                    return new SpaceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_empty is invalid. Received: " + tag);
            }
            case 153: {
                if ("layout/vh_expert_fortune_of_day_item_0".equals(tag)) {
                    return new VhExpertFortuneOfDayItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_expert_fortune_of_day_item is invalid. Received: " + tag);
            }
            case 154: {
                if ("layout/vh_expert_fortune_of_day_result_0".equals(tag)) {
                    return new ExpertFortuneOfTheDayBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_expert_fortune_of_day_result is invalid. Received: " + tag);
            }
            case 155: {
                if ("layout/vh_follow_authentic_fortune_0".equals(tag)) {
                    return new ExpertFollowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_follow_authentic_fortune is invalid. Received: " + tag);
            }
            case 156: {
                if ("layout/vh_follow_authentic_fortune_empty_header_0".equals(tag)) {
                    return new FollowFortuneEmptyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_follow_authentic_fortune_empty_header is invalid. Received: " + tag);
            }
            case 157: {
                if ("layout/vh_follow_authentic_fortune_expert_ranking_0".equals(tag)) {
                    return new AuthenticExpertBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_follow_authentic_fortune_expert_ranking is invalid. Received: " + tag);
            }
            case 158: {
                if ("layout/vh_follow_authentic_fortune_footer_0".equals(tag)) {
                    return new FollowAuthenticFortuneFooterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_follow_authentic_fortune_footer is invalid. Received: " + tag);
            }
            case 159: {
                if ("layout/vh_follow_authentic_fortune_header_0".equals(tag)) {
                    return new FollowHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_follow_authentic_fortune_header is invalid. Received: " + tag);
            }
            case 160: {
                if ("layout/vh_follow_talk_fortune_0".equals(tag)) {
                    return new FollowTalkExpertItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_follow_talk_fortune is invalid. Received: " + tag);
            }
            case 161: {
                if ("layout/vh_follow_talk_fortune_empty_header_0".equals(tag)) {
                    return new FollowFortuneEmptyHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_follow_talk_fortune_empty_header is invalid. Received: " + tag);
            }
            case 162: {
                if ("layout/vh_follow_talk_fortune_expert_ranking_0".equals(tag)) {
                    return new FollowTalkExpertBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_follow_talk_fortune_expert_ranking is invalid. Received: " + tag);
            }
            case 163: {
                if ("layout/vh_follow_talk_fortune_footer_0".equals(tag)) {
                    return new FavoriteGuideMessagesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_follow_talk_fortune_footer is invalid. Received: " + tag);
            }
            case 164: {
                if ("layout/vh_fortune_item_history_empty_0".equals(tag)) {
                    return new TalkHistoryFooterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_fortune_item_history_empty is invalid. Received: " + tag);
            }
            case 165: {
                if ("layout/vh_free_authentic_card_0".equals(tag)) {
                    return new FreeAuthenticItemsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_free_authentic_card is invalid. Received: " + tag);
            }
            case 166: {
                if ("layout/vh_keywords_0".equals(tag)) {
                    return new VhKeywordsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_keywords is invalid. Received: " + tag);
            }
            case 167: {
                if ("layout/vh_keywords_card_0".equals(tag)) {
                    return new SearchKeywordBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_keywords_card is invalid. Received: " + tag);
            }
            case 168: {
                if ("layout/vh_large_banner_0".equals(tag)) {
                    return new ExpertBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_large_banner is invalid. Received: " + tag);
            }
            case 169: {
                if ("layout/vh_large_banner_item_0".equals(tag)) {
                    return new LargeBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_large_banner_item is invalid. Received: " + tag);
            }
            // The limited_menu layouts occupy 170 to 175 and the limited_unit layouts 176 to 181.
            // All of them fall in block 3; for instance, (181 - 1) / 50 = 3.
            case 170: {
                if ("layout/vh_limited_menu_0".equals(tag)) {
                    return new PagedRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_limited_menu is invalid. Received: " + tag);
            }
            case 171: {
                if ("layout/vh_limited_menu_item_0".equals(tag)) {
                    return new ItemOfferBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_limited_menu_item is invalid. Received: " + tag);
            }
            case 172: {
                if ("layout/vh_limited_menu_item_footer_0".equals(tag)) {
                    return new PagedFooterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_limited_menu_item_footer is invalid. Received: " + tag);
            }
            case 173: {
                if ("layout/vh_limited_menu_item_header_0".equals(tag)) {
                    return new LimitedMenuItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_limited_menu_item_header is invalid. Received: " + tag);
            }
            case 174: {
                if ("layout/vh_limited_menu_item_history_0".equals(tag)) {
                    return new LimitedMenuItemHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_limited_menu_item_history is invalid. Received: " + tag);
            }
            case 175: {
                if ("layout/vh_limited_menu_item_history_empty_0".equals(tag)) {
                    return new LimitedMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_limited_menu_item_history_empty is invalid. Received: " + tag);
            }
            case 176: {
                if ("layout/vh_limited_unit_0".equals(tag)) {
                    return new PagedListBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_limited_unit is invalid. Received: " + tag);
            }
            case 177: {
                if ("layout/vh_limited_unit_item_0".equals(tag)) {
                    return new AuthenticUnitOfferBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_limited_unit_item is invalid. Received: " + tag);
            }
            case 178: {
                if ("layout/vh_limited_unit_item_footer_0".equals(tag)) {
                    return new PagedRvBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_limited_unit_item_footer is invalid. Received: " + tag);
            }
            case 179: {
                if ("layout/vh_limited_unit_item_header_0".equals(tag)) {
                    return new VhLimitedUnitItemHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_limited_unit_item_header is invalid. Received: " + tag);
            }
            case 180: {
                if ("layout/vh_limited_unit_item_history_0".equals(tag)) {
                    return new AuthenticUnitOfferBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_limited_unit_item_history is invalid. Received: " + tag);
            }
            case 181: {
                if ("layout/vh_limited_unit_item_history_empty_0".equals(tag)) {
                    return new LimitedUnitBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_limited_unit_item_history_empty is invalid. Received: " + tag);
            }
            case 182: {
                if ("layout/vh_message_talk_experts_0".equals(tag)) {
                    return new MessageTalkExpertsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_message_talk_experts is invalid. Received: " + tag);
            }
            case 183: {
                if ("layout/vh_message_talk_experts_null_0".equals(tag)) {
                    return new TitleDescriptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_message_talk_experts_null is invalid. Received: " + tag);
            }
            // The mission layouts take 184 to 187. Each has its own tag literal, so a view from
            // vh_mission_reward_item (187) does not match vh_mission_reward (186) although one
            // name extends the other.
            case 184: {
                if ("layout/vh_mission_0".equals(tag)) {
                    return new MissionCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_mission is invalid. Received: " + tag);
            }
            case 185: {
                if ("layout/vh_mission_card_list_0".equals(tag)) {
                    return new MissionCardBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_mission_card_list is invalid. Received: " + tag);
            }
            case 186: {
                if ("layout/vh_mission_reward_0".equals(tag)) {
                    return new MissionCardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_mission_reward is invalid. Received: " + tag);
            }
            case 187: {
                if ("layout/vh_mission_reward_item_0".equals(tag)) {
                    return new RewardSummaryBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_mission_reward_item is invalid. Received: " + tag);
            }
            case 188: {
                if ("layout/vh_my_daily_item_0".equals(tag)) {
                    return new ExpertFortuneOfTheDayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_my_daily_item is invalid. Received: " + tag);
            }
            case 189: {
                if ("layout/vh_new_authentic_card_0".equals(tag)) {
                    return new LatestAuthenticItemsHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_new_authentic_card is invalid. Received: " + tag);
            }
            case 190: {
                if ("layout/vh_online_talk_experts_0".equals(tag)) {
                    return new OnlineTalkExpertsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_online_talk_experts is invalid. Received: " + tag);
            }
            case 191: {
                if ("layout/vh_online_talk_experts_null_0".equals(tag)) {
                    return new TalkOnlineExpertsHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_online_talk_experts_null is invalid. Received: " + tag);
            }
            case 192: {
                if ("layout/vh_popularity_authnentic_card_0".equals(tag)) {
                    return new VhPopularityAuthnenticCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_popularity_authnentic_card is invalid. Received: " + tag);
            }
            case 193: {
                if ("layout/vh_profile_card_0".equals(tag)) {
                    return new UserProfileBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_profile_card is invalid. Received: " + tag);
            }
            case 194: {
                if ("layout/vh_profile_section_box_text_item_0".equals(tag)) {
                    return new ExpertDetailBoxedTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_profile_section_box_text_item is invalid. Received: " + tag);
            }
            case 195: {
                if ("layout/vh_profile_section_info_text_item_0".equals(tag)) {
                    return new ExpertDetailInformationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_profile_section_info_text_item is invalid. Received: " + tag);
            }
            case 196: {
                if ("layout/vh_profile_section_video_fee_0".equals(tag)) {
                    return new ExpertPriceTableBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_profile_section_video_fee is invalid. Received: " + tag);
            }
            case 197: {
                if ("layout/vh_profile_section_youtube_item_0".equals(tag)) {
                    return new YouTubePlayerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_profile_section_youtube_item is invalid. Received: " + tag);
            }
            case 198: {
                if ("layout/vh_ranking_authentic_card_0".equals(tag)) {
                    return new RankingItemsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_ranking_authentic_card is invalid. Received: " + tag);
            }
            case 199: {
                if ("layout/vh_ranking_authentic_expert_0".equals(tag)) {
                    return new AuthenticExpertBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_ranking_authentic_expert is invalid. Received: " + tag);
            }
            // Since (200 - 1) / 50 = 3, id 200 is the last one here; 201 gives 200 / 50 = 4.
            case 200: {
                if ("layout/vh_ranking_authentic_expert_card_0".equals(tag)) {
                    return new AuthenticExpertRankingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_ranking_authentic_expert_card is invalid. Received: " + tag);
            }
        }
        // Returns null for an id outside 151..200, which getDataBinder does not route to this
        // helper.
        return null;
    }

    /**
     * Builds bindings for internal ids 201 to 250, the remaining vh_ layouts, each one from the
     * single root view.
     */
    private final ViewDataBinding createBindingsFor201To250(DataBindingComponent component,
        View view, int internalId, Object tag) {
        // Block 4: vh_unit_banner is id 238, and (238 - 1) / 50 = 237 / 50 = 4.
        switch (internalId) {
            // Case 201 follows vh_ranking_authentic_expert_card (200) in the table. Being the next
            // id, it falls on the other side of the block boundary.
            case 201: {
                if ("layout/vh_ranking_talk_expert_0".equals(tag)) {
                    return new TalkExpertBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_ranking_talk_expert is invalid. Received: " + tag);
            }
            case 202: {
                if ("layout/vh_ranking_talk_expert_card_0".equals(tag)) {
                    return new TalkExpertsRankingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_ranking_talk_expert_card is invalid. Received: " + tag);
            }
            case 203: {
                if ("layout/vh_recommend_talk_expert_0".equals(tag)) {
                    return new TalkExpertItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_recommend_talk_expert is invalid. Received: " + tag);
            }
            case 204: {
                if ("layout/vh_recommend_talk_expert_card_0".equals(tag)) {
                    return new RecommendExpertsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_recommend_talk_expert_card is invalid. Received: " + tag);
            }
            case 205: {
                if ("layout/vh_recommendation_authentic_0".equals(tag)) {
                    return new VhRecommendationAuthenticBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_recommendation_authentic is invalid. Received: " + tag);
            }
            case 206: {
                if ("layout/vh_recommendation_talk_0".equals(tag)) {
                    return new TalkExpertListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_recommendation_talk is invalid. Received: " + tag);
            }
            case 207: {
                if ("layout/vh_recommendation_talk_item_0".equals(tag)) {
                    return new RecommendationTalkBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_recommendation_talk_item is invalid. Received: " + tag);
            }
            case 208: {
                if ("layout/vh_result_empty_0".equals(tag)) {
                    return new AuthenticItemResultBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_result_empty is invalid. Received: " + tag);
            }
            case 209: {
                if ("layout/vh_result_recommendation_talk_0".equals(tag)) {
                    return new AuthenticResultBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_result_recommendation_talk is invalid. Received: " + tag);
            }
            case 210: {
                if ("layout/vh_review_sort_0".equals(tag)) {
                    return new ReviewFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_review_sort is invalid. Received: " + tag);
            }
            case 211: {
                if ("layout/vh_search_keyword_history_item_0".equals(tag)) {
                    return new SearchKeywordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_search_keyword_history_item is invalid. Received: " + tag);
            }
            case 212: {
                if ("layout/vh_small_banner_0".equals(tag)) {
                    return new BannerCarouselBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_small_banner is invalid. Received: " + tag);
            }
            case 213: {
                if ("layout/vh_small_banner_item_0".equals(tag)) {
                    return new SmallBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_small_banner_item is invalid. Received: " + tag);
            }
            case 214: {
                if ("layout/vh_subscribe_today_fortune_0".equals(tag)) {
                    return new ExpertSubscribeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_subscribe_today_fortune is invalid. Received: " + tag);
            }
            case 215: {
                if ("layout/vh_talk_expert_review_0".equals(tag)) {
                    return new ReviewItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_talk_expert_review is invalid. Received: " + tag);
            }
            case 216: {
                if ("layout/vh_talk_featured_experts_0".equals(tag)) {
                    return new FeaturedTalkExpertsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_talk_featured_experts is invalid. Received: " + tag);
            }
            case 217: {
                if ("layout/vh_talk_item_history_0".equals(tag)) {
                    return new TalkPurchaseItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_talk_item_history is invalid. Received: " + tag);
            }
            case 218: {
                if ("layout/vh_talk_item_history_footer_0".equals(tag)) {
                    return new VhTalkItemHistoryFooterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_talk_item_history_footer is invalid. Received: " + tag);
            }
            case 219: {
                if ("layout/vh_talk_profile_schedule_bottom_item_0".equals(tag)) {
                    return new TalkExpertScheduleBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_talk_profile_schedule_bottom_item is invalid. Received: " + tag);
            }
            case 220: {
                if ("layout/vh_talk_profile_schedule_bottom_line_item_0".equals(tag)) {
                    return new PlaceholderBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_talk_profile_schedule_bottom_line_item is invalid. Received: " + tag);
            }
            case 221: {
                if ("layout/vh_talk_profile_schedule_item_0".equals(tag)) {
                    return new TalkExpertScheduleBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_talk_profile_schedule_item is invalid. Received: " + tag);
            }
            case 222: {
                if ("layout/vh_talk_profile_schedule_title_0".equals(tag)) {
                    return new ReservationCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_talk_profile_schedule_title is invalid. Received: " + tag);
            }
            case 223: {
                if ("layout/vh_talk_profile_schedule_title_item_0".equals(tag)) {
                    return new ItemTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_talk_profile_schedule_title_item is invalid. Received: " + tag);
            }
            case 224: {
                if ("layout/vh_today_fortune_0".equals(tag)) {
                    return new TodayFortuneNullBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_today_fortune is invalid. Received: " + tag);
            }
            case 225: {
                if ("layout/vh_today_fortune_personalized_0".equals(tag)) {
                    return new FortuneOfTheDayCardBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_today_fortune_personalized is invalid. Received: " + tag);
            }
            // The vh_unit_ layouts run from 226 to 239 in this helper. Each pairs one tag literal
            // with one class, as in the earlier blocks.
            case 226: {
                if ("layout/vh_unit_authentic_card_0".equals(tag)) {
                    return new AuthenticItemsCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_unit_authentic_card is invalid. Received: " + tag);
            }
            case 227: {
                if ("layout/vh_unit_authentic_expert_0".equals(tag)) {
                    return new AuthenticExpertCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_unit_authentic_expert is invalid. Received: " + tag);
            }
            case 228: {
                if ("layout/vh_unit_authentic_expert_banner_0".equals(tag)) {
                    return new AuthenticExpertsBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_unit_authentic_expert_banner is invalid. Received: " + tag);
            }
            case 229: {
                if ("layout/vh_unit_authentic_expert_profile_0".equals(tag)) {
                    return new AuthenticExpertPromotionBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_unit_authentic_expert_profile is invalid. Received: " + tag);
            }
            case 230: {
                if ("layout/vh_unit_authentic_expert_promotions_card_0".equals(tag)) {
                    return new ExpertPromotionCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_unit_authentic_expert_promotions_card is invalid. Received: " + tag);
            }
            case 231: {
                if ("layout/vh_unit_authentic_expert_promotions_item_0".equals(tag)) {
                    return new AuthenticExpertPromotionBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_unit_authentic_expert_promotions_item is invalid. Received: " + tag);
            }
            case 232: {
                if ("layout/vh_unit_authentic_experts_card_0".equals(tag)) {
                    return new AuthenticExpertsUnitBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_unit_authentic_experts_card is invalid. Received: " + tag);
            }
            case 233: {
                if ("layout/vh_unit_authentic_experts_item_0".equals(tag)) {
                    return new AuthenticExpertItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_unit_authentic_experts_item is invalid. Received: " + tag);
            }
            case 234: {
                if ("layout/vh_unit_authentic_items_banner_0".equals(tag)) {
                    return new VhUnitAuthenticItemsBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_unit_authentic_items_banner is invalid. Received: " + tag);
            }
            case 235: {
                if ("layout/vh_unit_authentic_simplified_card_0".equals(tag)) {
                    return new UnitCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_unit_authentic_simplified_card is invalid. Received: " + tag);
            }
            case 236: {
                if ("layout/vh_unit_authentic_single_expert_0".equals(tag)) {
                    return new ExpertUnitBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_unit_authentic_single_expert is invalid. Received: " + tag);
            }
            case 237: {
                if ("layout/vh_unit_authentic_small_banner_0".equals(tag)) {
                    return new SmallBannerUnitCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_unit_authentic_small_banner is invalid. Received: " + tag);
            }
            case 238: {
                if ("layout/vh_unit_banner_0".equals(tag)) {
                    return new BannerUnitCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_unit_banner is invalid. Received: " + tag);
            }
            case 239: {
                if ("layout/vh_unit_talk_experts_0".equals(tag)) {
                    return new TalkExpertsCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_unit_talk_experts is invalid. Received: " + tag);
            }
            // The zenbevia layouts fill 240 to 250, the end of this block, and their
            // profile-setting and result variants each get their own case.
            case 240: {
                if ("layout/vh_zenbevia_coupon_result_item_0".equals(tag)) {
                    return new CouponResultBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_zenbevia_coupon_result_item is invalid. Received: " + tag);
            }
            case 241: {
                if ("layout/vh_zenbevia_profile_setting_me_0".equals(tag)) {
                    return new ProfileSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_zenbevia_profile_setting_me is invalid. Received: " + tag);
            }
            case 242: {
                if ("layout/vh_zenbevia_profile_setting_other_0".equals(tag)) {
                    return new MyProfileSettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_zenbevia_profile_setting_other is invalid. Received: " + tag);
            }
            case 243: {
                if ("layout/vh_zenbevia_profile_setting_parameter_0".equals(tag)) {
                    return new ProfileParameterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_zenbevia_profile_setting_parameter is invalid. Received: " + tag);
            }
            case 244: {
                if ("layout/vh_zenbevia_result_authentic_header_0".equals(tag)) {
                    return new ProphecyItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_zenbevia_result_authentic_header is invalid. Received: " + tag);
            }
            case 245: {
                if ("layout/vh_zenbevia_result_authentic_reward_0".equals(tag)) {
                    return new EarnCoinItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_zenbevia_result_authentic_reward is invalid. Received: " + tag);
            }
            case 246: {
                if ("layout/vh_zenbevia_result_authentic_section_0".equals(tag)) {
                    return new ProphecySectionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_zenbevia_result_authentic_section is invalid. Received: " + tag);
            }
            case 247: {
                if ("layout/vh_zenbevia_result_authentic_share_0".equals(tag)) {
                    return new VhZenbeviaResultAuthenticShareBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_zenbevia_result_authentic_share is invalid. Received: " + tag);
            }
            case 248: {
                if ("layout/vh_zenbevia_result_coupon_0".equals(tag)) {
                    return new CouponListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_zenbevia_result_coupon is invalid. Received: " + tag);
            }
            case 249: {
                if ("layout/vh_zenbevia_result_item_0".equals(tag)) {
                    return new ProphecySectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_zenbevia_result_item is invalid. Received: " + tag);
            }
            // Case 250 is the last of this helper: (250 - 1) / 50 = 4, while 251 gives 5.
            case 250: {
                if ("layout/vh_zenbevia_result_profile_card_0".equals(tag)) {
                    return new AuthenticSelriRoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vh_zenbevia_result_profile_card is invalid. Received: " + tag);
            }
        }
        // Returns null for an id with no case here. Through getDataBinder that cannot come from
        // 201..250, since each of those ids has a case above.
        return null;
    }

    /**
     * Builds bindings for the six widget_ layouts, internal ids 251 to 256, the only block that is
     * not full.
     */
    private final ViewDataBinding createBindingsFor251To256(DataBindingComponent component,
        View view, int internalId, Object tag) {
        // Block 5: 251 gives 250 / 50 = 5 and 256 gives 255 / 50 = 5, so this switch covers every
        // id the table can produce past 250.
        switch (internalId) {
            // widget_appbar is id 251 and builds ReviewWriteBindingImpl. As everywhere else, only
            // the tag "layout/widget_appbar_0" is accepted.
            case 251: {
                if ("layout/widget_appbar_0".equals(tag)) {
                    return new ReviewWriteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for widget_appbar is invalid. Received: " + tag);
            }
            case 252: {
                if ("layout/widget_mission_tooltip_0".equals(tag)) {
                    return new MissionBadgeBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for widget_mission_tooltip is invalid. Received: " + tag);
            }
            case 253: {
                if ("layout/widget_picker_date_0".equals(tag)) {
                    return new DatePickerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for widget_picker_date is invalid. Received: " + tag);
            }
            case 254: {
                if ("layout/widget_picker_time_0".equals(tag)) {
                    return new PickerDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for widget_picker_time is invalid. Received: " + tag);
            }
            case 255: {
                if ("layout/widget_picker_value_0".equals(tag)) {
                    return new PickerDialogBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for widget_picker_value is invalid. Received: " + tag);
            }
            // Case 256 is the highest internal id in the mapper. A layout added after it would
            // need a case here, or a new helper once ids pass 300.
            case 256: {
                if ("layout/widget_talk_fortune_home_reminder_0".equals(tag)) {
                    return new TalkBadgeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for widget_talk_fortune_home_reminder is invalid. Received: " + tag);
            }
        }
        // Returns null for any id other than 251..256.
        return null;
    }

    /**
     * Returns the mappers of the libraries whose layouts this module may use: the base adapters
     * mapper of androidx data binding and the mapper in the com.linecorp.linesdk package.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 is exactly the number of mappers added below. A new list is built on every
        // call, so a caller may keep or change it without affecting later calls.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Fully qualified names are required because both classes share the simple name
        // DataBinderMapperImpl with this class. An import would clash with the class being
        // declared.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Adding another library mapper takes one more add call. The capacity of 2 is only a
        // starting size, since ArrayList grows as needed.
        result.add(new com.linecorp.linesdk.DataBinderMapperImpl());
        return result;
    }

    /**
     * Creates the binding for a view inflated from layoutId. It returns null when the layout is
     * not in layoutIdToIndex and throws RuntimeException when the view has no tag. The helper
     * throws IllegalArgumentException when the tag does not match the layout; otherwise each call
     * returns a new binding instance.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
        int layoutId) {
        // SparseIntArray.get yields 0 for an unknown layout id, such as a layout from another
        // module or one without binding. The next test turns that 0 into a null result.
        int internalId = layoutIdToIndex.get(layoutId);
        if(internalId > 0) {
            // The layoutId has already chosen the case, and the tag acts as a cross-check that the
            // view really came from that layout.
            Object tag = view.getTag();
            // A missing tag is reported before any block is chosen. The helpers therefore never
            // see null, and their exception messages always show an actual tag value.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // each helper covers a block of 50 internal ids
            final int switchVal = (internalId - 1) / 50;

            // Integer division sets the block. internalId 1 gives 0 / 50 = 0 and internalId 50
            // gives 49 / 50 = 0, so this first test covers exactly 1..50; subtracting 1 first
            // keeps 50 in block 0 instead of opening block 1.
            if (switchVal == 0) {
                return createBindingsFor1To50(component, view, internalId, tag);
            }
            // Block 1 covers 51..100, since 51 gives 50 / 50 = 1 and 100 gives 99 / 50 = 1. This
            // block holds most of the ids that wrap the view in a one-element array.
            if (switchVal == 1) {
                return createBindingsFor51To100(component, view, internalId, tag);
            }
            // Block 2 covers 101..150; for example, internalId 120 gives 119 / 50 = 2.
            if (switchVal == 2) {
                return createBindingsFor101To150(component, view, internalId, tag);
            }
            // Block 3 covers 151..200; for example, 188 (vh_my_daily_item) gives 187 / 50 = 3.
            if (switchVal == 3) {
                return createBindingsFor151To200(component, view, internalId, tag);
            }
            // Block 4 covers 201..250; for example, 247 gives 246 / 50 = 4.
            if (switchVal == 4) {
                return createBindingsFor201To250(component, view, internalId, tag);
            }
            // Block 5 holds only 251..256. With 256 ids in the table, switchVal cannot exceed 5,
            // since (256 - 1) / 50 = 5.
            if (switchVal == 5) {
                return createBindingsFor251To256(component, view, internalId, tag);
            }
        }
        // For a table id, the six calls above either return a binding or throw. Only an unknown
        // layout, where internalId is 0, ends here.
        return null;
    }

    /**
     * Variant for layouts whose binding is built from several root views. It handles only the 34
     * ids that use View-array constructors in the single-view path. For any other known layout it
     * returns null, just as it does for an unknown one.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
        int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same table as the single-view overload. An unknown layout gives 0 and falls
        // through to the final null.
        int internalId = layoutIdToIndex.get(layoutId);
        if(internalId > 0) {
            // Only the first root's tag is checked, and the other views are passed to the
            // constructor as they are. The check succeeds only if views[0] carries the layout's
            // tag.
            Object tag = views[0].getTag();
            // A null tag on views[0] throws even if a later view in the array is tagged.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // One switch covers every id here with no block split. Any id without a case, such as
            // 76 or 121, leaves the switch and returns null.
            switch(internalId) {
                // Passes the caller's array through as given, where the single-view path builds a
                // one-element array. For include_authentic_expert both paths end in
                // ExpertRankingBinding after the same tag check.
                case 69: {
                    if ("layout/include_authentic_expert_0".equals(tag)) {
                        return new ExpertRankingBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_authentic_expert is invalid. Received: " + tag);
                }
                case 72: {
                    if ("layout/include_authentic_fortune_item_0".equals(tag)) {
                        return new AuthenticFortuneItemBinding2(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_authentic_fortune_item is invalid. Received: " + tag);
                }
                case 73: {
                    if ("layout/include_card_title_0".equals(tag)) {
                        return new ExpertCardBinding2(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_card_title is invalid. Received: " + tag);
                }
                case 74: {
                    if ("layout/include_coin_balance_0".equals(tag)) {
                        return new CoinBalanceBinding2(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_coin_balance is invalid. Received: " + tag);
                }
                case 75: {
                    if ("layout/include_coin_charge_history_item_empty_0".equals(tag)) {
                        return new MissionLinkBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_coin_charge_history_item_empty is invalid. Received: " + tag);
                }
                // The labels skip 76 because include_coin_charge_item is built only from a single
                // view. Case 77 resumes the View-array cases.
                case 77: {
                    if ("layout/include_coin_charge_item_footer_0".equals(tag)) {
                        return new LabelTripleBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_coin_charge_item_footer is invalid. Received: " + tag);
                }
                case 78: {
                    if ("layout/include_daily_fortune_subscription_0".equals(tag)) {
                        return new ExpertFortuneItemBinding2(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_daily_fortune_subscription is invalid. Received: " + tag);
                }
                case 79: {
                    if ("layout/include_editable_title_bar_0".equals(tag)) {
                        return new EditModeBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_editable_title_bar is invalid. Received: " + tag);
                }
                case 80: {
                    if ("layout/include_expert_review_header_0".equals(tag)) {
                        return new ReviewListBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_expert_review_header is invalid. Received: " + tag);
                }
                case 81: {
                    if ("layout/include_follow_authentic_fortune_0".equals(tag)) {
                        return new ExpertItemBinding2(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_follow_authentic_fortune is invalid. Received: " + tag);
                }
                case 82: {
                    if ("layout/include_follow_authentic_fortune_expert_ranking_0".equals(tag)) {
                        return new ExpertSelectBinding2(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_follow_authentic_fortune_expert_ranking is invalid. Received: " + tag);
                }
                // 83 is skipped for the same reason: include_follow_authentic_fortune_footer has
                // no View-array constructor in this mapper.
                case 84: {
                    if ("layout/include_follow_authentic_fortune_header_0".equals(tag)) {
                        return new FortuneTellerCountBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_follow_authentic_fortune_header is invalid. Received: " + tag);
                }
                case 85: {
                    if ("layout/include_follow_fortune_empty_header_0".equals(tag)) {
                        return new AuthenticTextBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_follow_fortune_empty_header is invalid. Received: " + tag);
                }
                case 86: {
                    if ("layout/include_follow_talk_fortune_0".equals(tag)) {
                        return new CounselingExpertBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_follow_talk_fortune is invalid. Received: " + tag);
                }
                case 87: {
                    if ("layout/include_follow_talk_fortune_expert_ranking_0".equals(tag)) {
                        return new ExpertItemBinding4(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_follow_talk_fortune_expert_ranking is invalid. Received: " + tag);
                }
                // There is no case for 88 to 94, because those include_ layouts are single-view
                // only, so the labels jump from 87 to 95.
                case 95: {
                    if ("layout/include_large_banner_item_0".equals(tag)) {
                        return new BannerBinding2(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_large_banner_item is invalid. Received: " + tag);
                }
                case 96: {
                    if ("layout/include_limited_item_header_0".equals(tag)) {
                        return new TripleTextBinding2(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_limited_item_header is invalid. Received: " + tag);
                }
                case 97: {
                    if ("layout/include_limited_menu_item_0".equals(tag)) {
                        return new OfferExpirationBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_limited_menu_item is invalid. Received: " + tag);
                }
                case 98: {
                    if ("layout/include_limited_menu_item_footer_0".equals(tag)) {
                        return new ExpandButtonBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_limited_menu_item_footer is invalid. Received: " + tag);
                }
                case 99: {
                    if ("layout/include_limited_menu_item_header_0".equals(tag)) {
                        return new LimitedMenuBinding2(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_limited_menu_item_header is invalid. Received: " + tag);
                }
                case 100: {
                    if ("layout/include_limited_menu_item_history_0".equals(tag)) {
                        return new LimitedMenuHistoryItemBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_limited_menu_item_history is invalid. Received: " + tag);
                }
                // Here 101 to 103 sit in the same switch as 95 to 100, even though the single-view
                // path splits them between createBindingsFor51To100 and createBindingsFor101To150.
                case 101: {
                    if ("layout/include_limited_unit_item_0".equals(tag)) {
                        return new UnitOfferBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_limited_unit_item is invalid. Received: " + tag);
                }
                case 102: {
                    if ("layout/include_limited_unit_item_history_0".equals(tag)) {
                        return new OfferHistoryItemBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_limited_unit_item_history is invalid. Received: " + tag);
                }
                case 103: {
                    if ("layout/include_mission_0".equals(tag)) {
                        return new IncludeMissionBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_mission is invalid. Received: " + tag);
                }
                // 104 to 107 are skipped; they are the profile-setting includes, built from a
                // single view.
                case 108: {
                    if ("layout/include_ranking_authentic_expert_0".equals(tag)) {
                        return new ExpertRankingBinding2(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_ranking_authentic_expert is invalid. Received: " + tag);
                }
                case 109: {
                    if ("layout/include_ranking_talk_expert_0".equals(tag)) {
                        return new ExpertCardBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_ranking_talk_expert is invalid. Received: " + tag);
                }
                case 110: {
                    if ("layout/include_recommend_talk_expert_0".equals(tag)) {
                        return new RecommendExpertItemBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_recommend_talk_expert is invalid. Received: " + tag);
                }
                // 111, include_recommendation_talk, is skipped as single-view, so 110 is followed
                // directly by 112.
                case 112: {
                    if ("layout/include_review_expert_abstract_0".equals(tag)) {
                        return new ExpertRatingBinding2(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_review_expert_abstract is invalid. Received: " + tag);
                }
                case 113: {
                    if ("layout/include_small_banner_item_0".equals(tag)) {
                        return new BannerItemBinding2(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_small_banner_item is invalid. Received: " + tag);
                }
                case 114: {
                    if ("layout/include_subscribe_fortune_header_0".equals(tag)) {
                        return new ItemTitleBinding2(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_subscribe_fortune_header is invalid. Received: " + tag);
                }
                // 115 and 116 are skipped; 117 to 120 finish the list.
                case 117: {
                    if ("layout/include_title_bar_0".equals(tag)) {
                        return new ExpertTextBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
                }
                case 118: {
                    if ("layout/include_today_fortune_0".equals(tag)) {
                        return new BirthdayNotRegisteredBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_today_fortune is invalid. Received: " + tag);
                }
                case 119: {
                    if ("layout/include_today_fortune_personalized_0".equals(tag)) {
                        return new FortuneOfTheDayCardBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_today_fortune_personalized is invalid. Received: " + tag);
                }
                // 120 is the highest id this overload builds. Every id from 121 to 256 reaches the
                // final null.
                case 120: {
                    if ("layout/include_unit_authentic_experts_item_0".equals(tag)) {
                        return new ExpertSummaryBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_unit_authentic_experts_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached both for unknown layouts and for known layouts with no View-array case. The
        // caller gets null either way and cannot tell the two apart from this result alone.
        return null;
    }

    /**
     * Translates a BR property id into its name by reading InnerBrLookup. The first call loads
     * that nested class and runs its static block, so the table is only built once a name is first
     * asked for.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that was never put, so an id missing from the
        // table yields null rather than an exception.
        return InnerBrLookup.sKeys.get(localId);
    }

    /** The names of the BR ids, for the two-way binding messages of the runtime. */
    private static class InnerBrLookup {
        /**
         * Capacity 71 equals the number of puts below, from _all through placement.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(71);

        static {
            // The numbers behind these BR fields are not spelled out here. The order of the puts
            // has no effect, since SparseArray keeps its keys sorted whatever the insertion order.
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.iconDrawable, "iconDrawable");
            sKeys.put(BR.iconTint, "iconTint");
            sKeys.put(BR.coupons, "coupons");
            sKeys.put(BR.placeholder, "placeholder");
            sKeys.put(BR.errorMessage, "errorMessage");
            sKeys.put(BR.expertId, "expertId");
            sKeys.put(BR.introduction, "introduction");
            sKeys.put(BR.rating, "rating");
            sKeys.put(BR.fragmentManager, "fragmentManager");
            sKeys.put(BR.focusListener, "focusListener");
            sKeys.put(BR.grade, "grade");
            sKeys.put(BR.visibleFlag, "visibleFlag");
            sKeys.put(BR.query, "query");
            sKeys.put(BR.showEmpty, "showEmpty");
            sKeys.put(BR.featured, "featured");
            sKeys.put(BR.subscribed, "subscribed");
            sKeys.put(BR.required, "required");
            sKeys.put(BR.enabledFlag, "enabledFlag");
            sKeys.put(BR.firstFlag, "firstFlag");
            sKeys.put(BR.showFooter, "showFooter");
            sKeys.put(BR.clearable, "clearable");
            sKeys.put(BR.flag, "flag");
            sKeys.put(BR.maxLength, "maxLength");
            sKeys.put(BR.bannerLifecycleOwner, "bannerLifecycleOwner");
            sKeys.put(BR.minLength, "minLength");
            sKeys.put(BR.inputType, "inputType");
            sKeys.put(BR.price, "price");
            sKeys.put(BR.date, "date");
            sKeys.put(BR.status, "status");
            sKeys.put(BR.authenticLabel, "authenticLabel");
            sKeys.put(BR.primaryAction, "primaryAction");
            // Listener-style names such as onFollowClick are stored the same way as data names.
            // The table holds only strings and knows nothing of a property's type.
            sKeys.put(BR.onFollowClick, "onFollowClick");
            sKeys.put(BR.viewListener, "viewListener");
            sKeys.put(BR.onMessageClick, "onMessageClick");
            sKeys.put(BR.onProfileClick, "onProfileClick");
            sKeys.put(BR.onShareClick, "onShareClick");
            sKeys.put(BR.onSendClick, "onSendClick");
            sKeys.put(BR.onChargeClick, "onChargeClick");
            sKeys.put(BR.onTertiaryClick, "onTertiaryClick");
            sKeys.put(BR.onFirstAction, "onFirstAction");
            sKeys.put(BR.onReportClick, "onReportClick");
            sKeys.put(BR.onBlockClick, "onBlockClick");
            sKeys.put(BR.secondClick, "secondClick");
            sKeys.put(BR.onCallClick, "onCallClick");
            sKeys.put(BR.onEarnClick, "onEarnClick");
            sKeys.put(BR.onMoreClick, "onMoreClick");
            sKeys.put(BR.onSecondAction, "onSecondAction");
            sKeys.put(BR.onQueryChange, "onQueryChange");
            sKeys.put(BR.onCancelClick, "onCancelClick");
            sKeys.put(BR.onThirdAction, "onThirdAction");
            sKeys.put(BR.purchaseHandler, "purchaseHandler");
            sKeys.put(BR.onAction, "onAction");
            sKeys.put(BR.onExpertClick, "onExpertClick");
            sKeys.put(BR.talkLabel, "talkLabel");
            sKeys.put(BR.labelText, "labelText");
            sKeys.put(BR.imageUrl, "imageUrl");
            sKeys.put(BR.footer, "footer");
            sKeys.put(BR.authenticSortRule, "authenticSortRule");
            sKeys.put(BR.authenticChecked, "authenticChecked");
            sKeys.put(BR.sortRule, "sortRule");
            sKeys.put(BR.talkSortRule, "talkSortRule");
            sKeys.put(BR.talkChecked, "talkChecked");
            sKeys.put(BR.itemViewModel, "itemViewModel");
            sKeys.put(BR.secondFlag, "secondFlag");
            sKeys.put(BR.weight, "weight");
            sKeys.put(BR.scrollProgress, "scrollProgress");
            sKeys.put(BR.iconRes, "iconRes");
            sKeys.put(BR.layoutChangeListener, "layoutChangeListener");
            sKeys.put(BR.labelColor, "labelColor");
            // Last entry. A new BR id needs a put here for convertBrIdToString to return its name
            // instead of null.
            sKeys.put(BR.placement, "placement");
        }
    }

    /**
     * Reverse lookup from a root view's tag string to the layout resource id, the opposite
     * direction from the tag checks in the helpers. A null or unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap would accept a null key and simply miss. The early return makes the null case
        // explicit and avoids loading InnerLayoutIdLookup for it.
        if (tag == null) {
            return 0;
        }
        // The key must match exactly, including the "layout/" prefix and the "_0" suffix. For
        // example, "activity_search" alone misses and yields 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A null Integer would throw NullPointerException on unboxing, so a miss is turned into 0
        // before the value is returned as int.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holder class whose static block runs on first use from getLayoutId. The map is built only if
     * a tag is actually resolved.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Each key is the same tag string the helpers compare against, and each value is the
         * R.layout id that layoutIdToIndex maps to an internal id. Together the two tables link
         * tag, layout id and binding class.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(256);

        static {
            // Keys follow the pattern "layout/" + layout name + "_0". For activity_authentic the
            // key is "layout/activity_authentic_0", the same string checked in case 1 of
            // createBindingsFor1To50.
            sKeys.put("layout/activity_authentic_0", R.layout.activity_authentic);
            sKeys.put("layout/activity_authentic_expert_detail_profile_0", R.layout.activity_authentic_expert_detail_profile);
            sKeys.put("layout/activity_authentic_expert_profile_0", R.layout.activity_authentic_expert_profile);
            sKeys.put("layout/activity_authentic_review_0", R.layout.activity_authentic_review);
            sKeys.put("layout/activity_birthday_0", R.layout.activity_birthday);
            sKeys.put("layout/activity_coin_purchase_0", R.layout.activity_coin_purchase);
            sKeys.put("layout/activity_daily_fortune_result_0", R.layout.activity_daily_fortune_result);
            sKeys.put("layout/activity_daily_fortune_subscriptions_0", R.layout.activity_daily_fortune_subscriptions);
            sKeys.put("layout/activity_follow_list_0", R.layout.activity_follow_list);
            sKeys.put("layout/activity_fortune_history_0", R.layout.activity_fortune_history);
            sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
            sKeys.put("layout/activity_message_box_0", R.layout.activity_message_box);
            sKeys.put("layout/activity_my_daily_0", R.layout.activity_my_daily);
            sKeys.put("layout/activity_nickname_0", R.layout.activity_nickname);
            sKeys.put("layout/activity_profile_setting_0", R.layout.activity_profile_setting);
            sKeys.put("layout/activity_search_0", R.layout.activity_search);
            sKeys.put("layout/activity_search_keyword_0", R.layout.activity_search_keyword);
            sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
            sKeys.put("layout/activity_storage_0", R.layout.activity_storage);
            sKeys.put("layout/activity_talk_categorized_experts_0", R.layout.activity_talk_categorized_experts);
            sKeys.put("layout/activity_talk_detail_profile_0", R.layout.activity_talk_detail_profile);
            sKeys.put("layout/activity_talk_detail_profile_guide_0", R.layout.activity_talk_detail_profile_guide);
            sKeys.put("layout/activity_talk_expert_review_0", R.layout.activity_talk_expert_review);
            sKeys.put("layout/activity_talk_experts_ticket_unit_0", R.layout.activity_talk_experts_ticket_unit);
            sKeys.put("layout/activity_talk_experts_unit_0", R.layout.activity_talk_experts_unit);
            sKeys.put("layout/activity_tarot_animation_0", R.layout.activity_tarot_animation);
            sKeys.put("layout/activity_unit_items_0", R.layout.activity_unit_items);
            sKeys.put("layout/activity_zenbevia_detail_0", R.layout.activity_zenbevia_detail);
            sKeys.put("layout/activity_zenbevia_profile_setting_0", R.layout.activity_zenbevia_profile_setting);
            sKeys.put("layout/activity_zenbevia_result_0", R.layout.activity_zenbevia_result);
            sKeys.put("layout/activity_write_review_0", R.layout.activity_write_review);
            sKeys.put("layout/activity_write_review_guide_0", R.layout.activity_write_review_guide);
            sKeys.put("layout/activity_write_review_service_0", R.layout.activity_write_review_service);
            sKeys.put("layout/activity_write_review_service_level_0", R.layout.activity_write_review_service_level);
            sKeys.put("layout/fr_authentic_expert_profile_0", R.layout.fr_authentic_expert_profile);
            sKeys.put("layout/fr_authentic_expert_tab_items_0", R.layout.fr_authentic_expert_tab_items);
            sKeys.put("layout/fr_authentic_fortune_0", R.layout.fr_authentic_fortune);
            sKeys.put("layout/fr_authentic_item_filter_0", R.layout.fr_authentic_item_filter);
            sKeys.put("layout/fr_authentic_items_0", R.layout.fr_authentic_items);
            sKeys.put("layout/fr_authentic_review_0", R.layout.fr_authentic_review);
            sKeys.put("layout/fr_bottom_talk_detail_profile_0", R.layout.fr_bottom_talk_detail_profile);
            sKeys.put("layout/fr_coin_pruchase_0", R.layout.fr_coin_pruchase);
            sKeys.put("layout/fr_daily_fortune_result_0", R.layout.fr_daily_fortune_result);
            sKeys.put("layout/fr_daily_fortune_result_content_0", R.layout.fr_daily_fortune_result_content);
            sKeys.put("layout/fr_daily_fortune_result_header_0", R.layout.fr_daily_fortune_result_header);
            sKeys.put("layout/fr_daily_fortune_result_unit_0", R.layout.fr_daily_fortune_result_unit);
            sKeys.put("layout/fr_daily_fortune_subscription_0", R.layout.fr_daily_fortune_subscription);
            sKeys.put("layout/fr_eval_banner_0", R.layout.fr_eval_banner);
            sKeys.put("layout/fr_eval_talk_banner_0", R.layout.fr_eval_talk_banner);
            sKeys.put("layout/fr_eval_viewpager_banner_0", R.layout.fr_eval_viewpager_banner);
            sKeys.put("layout/fr_follow_expert_recommendation_0", R.layout.fr_follow_expert_recommendation);
            sKeys.put("layout/fr_fortune_follow_0", R.layout.fr_fortune_follow);
            sKeys.put("layout/fr_fortune_history_0", R.layout.fr_fortune_history);
            sKeys.put("layout/fr_fortune_list_0", R.layout.fr_fortune_list);
            sKeys.put("layout/fr_mission_0", R.layout.fr_mission);
            sKeys.put("layout/fr_mission_guide_0", R.layout.fr_mission_guide);
            sKeys.put("layout/fr_mission_header_0", R.layout.fr_mission_header);
            sKeys.put("layout/fr_my_fortune_0", R.layout.fr_my_fortune);
            sKeys.put("layout/fr_push_setting_0", R.layout.fr_push_setting);
            sKeys.put("layout/fr_schedule_waiting_0", R.layout.fr_schedule_waiting);
            sKeys.put("layout/fr_search_filter_0", R.layout.fr_search_filter);
            sKeys.put("layout/fr_search_items_0", R.layout.fr_search_items);
            sKeys.put("layout/fr_talk_categorized_experts_0", R.layout.fr_talk_categorized_experts);
            sKeys.put("layout/fr_talk_expert_filter_0", R.layout.fr_talk_expert_filter);
            sKeys.put("layout/fr_talk_expert_review_category_0", R.layout.fr_talk_expert_review_category);
            sKeys.put("layout/fr_talk_fortune_0", R.layout.fr_talk_fortune);
            sKeys.put("layout/include_action_header_0", R.layout.include_action_header);
            sKeys.put("layout/include_appbar_sub_0", R.layout.include_appbar_sub);
            sKeys.put("layout/include_authentic_expert_0", R.layout.include_authentic_expert);
            sKeys.put("layout/include_authentic_expert_detail_profile_button_0", R.layout.include_authentic_expert_detail_profile_button);
            sKeys.put("layout/include_authentic_expert_profile_card_0", R.layout.include_authentic_expert_profile_card);
            sKeys.put("layout/include_authentic_fortune_item_0", R.layout.include_authentic_fortune_item);
            sKeys.put("layout/include_card_title_0", R.layout.include_card_title);
            sKeys.put("layout/include_coin_balance_0", R.layout.include_coin_balance);
            sKeys.put("layout/include_coin_charge_history_item_empty_0", R.layout.include_coin_charge_history_item_empty);
            sKeys.put("layout/include_coin_charge_item_0", R.layout.include_coin_charge_item);
            sKeys.put("layout/include_coin_charge_item_footer_0", R.layout.include_coin_charge_item_footer);
            sKeys.put("layout/include_daily_fortune_subscription_0", R.layout.include_daily_fortune_subscription);
            sKeys.put("layout/include_editable_title_bar_0", R.layout.include_editable_title_bar);
            sKeys.put("layout/include_expert_review_header_0", R.layout.include_expert_review_header);
            sKeys.put("layout/include_follow_authentic_fortune_0", R.layout.include_follow_authentic_fortune);
            sKeys.put("layout/include_follow_authentic_fortune_expert_ranking_0", R.layout.include_follow_authentic_fortune_expert_ranking);
            sKeys.put("layout/include_follow_authentic_fortune_footer_0", R.layout.include_follow_authentic_fortune_footer);
            sKeys.put("layout/include_follow_authentic_fortune_header_0", R.layout.include_follow_authentic_fortune_header);
            sKeys.put("layout/include_follow_fortune_empty_header_0", R.layout.include_follow_fortune_empty_header);
            sKeys.put("layout/include_follow_talk_fortune_0", R.layout.include_follow_talk_fortune);
            sKeys.put("layout/include_follow_talk_fortune_expert_ranking_0", R.layout.include_follow_talk_fortune_expert_ranking);
            sKeys.put("layout/include_fortune_items_filter_0", R.layout.include_fortune_items_filter);
            sKeys.put("layout/include_fortune_search_0", R.layout.include_fortune_search);
            sKeys.put("layout/include_fr_my_content_0", R.layout.include_fr_my_content);
            sKeys.put("layout/include_invite_header_0", R.layout.include_invite_header);
            sKeys.put("layout/include_invite_input_code_0", R.layout.include_invite_input_code);
            sKeys.put("layout/include_invite_owner_code_0", R.layout.include_invite_owner_code);
            sKeys.put("layout/include_invite_share_0", R.layout.include_invite_share);
            sKeys.put("layout/include_large_banner_item_0", R.layout.include_large_banner_item);
            sKeys.put("layout/include_limited_item_header_0", R.layout.include_limited_item_header);
            sKeys.put("layout/include_limited_menu_item_0", R.layout.include_limited_menu_item);
            sKeys.put("layout/include_limited_menu_item_footer_0", R.layout.include_limited_menu_item_footer);
            sKeys.put("layout/include_limited_menu_item_header_0", R.layout.include_limited_menu_item_header);
            sKeys.put("layout/include_limited_menu_item_history_0", R.layout.include_limited_menu_item_history);
            sKeys.put("layout/include_limited_unit_item_0", R.layout.include_limited_unit_item);
            sKeys.put("layout/include_limited_unit_item_history_0", R.layout.include_limited_unit_item_history);
            sKeys.put("layout/include_mission_0", R.layout.include_mission);
            sKeys.put("layout/include_profile_setting_guide_0", R.layout.include_profile_setting_guide);
            sKeys.put("layout/include_profile_setting_input_0", R.layout.include_profile_setting_input);
            sKeys.put("layout/include_profile_setting_me_0", R.layout.include_profile_setting_me);
            sKeys.put("layout/include_profile_setting_other_0", R.layout.include_profile_setting_other);
            sKeys.put("layout/include_ranking_authentic_expert_0", R.layout.include_ranking_authentic_expert);
            sKeys.put("layout/include_ranking_talk_expert_0", R.layout.include_ranking_talk_expert);
            sKeys.put("layout/include_recommend_talk_expert_0", R.layout.include_recommend_talk_expert);
            sKeys.put("layout/include_recommendation_talk_0", R.layout.include_recommendation_talk);
            sKeys.put("layout/include_review_expert_abstract_0", R.layout.include_review_expert_abstract);
            sKeys.put("layout/include_small_banner_item_0", R.layout.include_small_banner_item);
            sKeys.put("layout/include_subscribe_fortune_header_0", R.layout.include_subscribe_fortune_header);
            sKeys.put("layout/include_talk_counsel_price_0", R.layout.include_talk_counsel_price);
            sKeys.put("layout/include_talk_detail_profile_button_0", R.layout.include_talk_detail_profile_button);
            sKeys.put("layout/include_title_bar_0", R.layout.include_title_bar);
            sKeys.put("layout/include_today_fortune_0", R.layout.include_today_fortune);
            sKeys.put("layout/include_today_fortune_personalized_0", R.layout.include_today_fortune_personalized);
            sKeys.put("layout/include_unit_authentic_experts_item_0", R.layout.include_unit_authentic_experts_item);
            sKeys.put("layout/include_zenbevia_coupon_sub_item_0", R.layout.include_zenbevia_coupon_sub_item);
            sKeys.put("layout/include_zenbevia_profile_setting_fold_0", R.layout.include_zenbevia_profile_setting_fold);
            sKeys.put("layout/include_zenbevia_result_authentic_menu_0", R.layout.include_zenbevia_result_authentic_menu);
            sKeys.put("layout/include_zenbevia_result_error_view_0", R.layout.include_zenbevia_result_error_view);
            sKeys.put("layout/include_zenbevia_result_image_item_0", R.layout.include_zenbevia_result_image_item);
            sKeys.put("layout/include_zenbevia_result_loading_0", R.layout.include_zenbevia_result_loading);
            sKeys.put("layout/include_zenbevia_result_review_submit_0", R.layout.include_zenbevia_result_review_submit);
            sKeys.put("layout/include_zenbevia_result_today_fortune_card_0", R.layout.include_zenbevia_result_today_fortune_card);
            sKeys.put("layout/tab_expert_profile_category_item_0", R.layout.tab_expert_profile_category_item);
            sKeys.put("layout/talk_category_tab_item_0", R.layout.talk_category_tab_item);
            sKeys.put("layout/vh_authentic_fortune_item_0", R.layout.vh_authentic_fortune_item);
            sKeys.put("layout/vh_authentic_inline_adaptive_admob_section_0", R.layout.vh_authentic_inline_adaptive_admob_section);
            sKeys.put("layout/vh_authentic_item_detail_card_0", R.layout.vh_authentic_item_detail_card);
            sKeys.put("layout/vh_authentic_item_detail_history_0", R.layout.vh_authentic_item_detail_history);
            sKeys.put("layout/vh_authentic_item_detail_history_card_0", R.layout.vh_authentic_item_detail_history_card);
            sKeys.put("layout/vh_authentic_item_detail_history_collapsed_0", R.layout.vh_authentic_item_detail_history_collapsed);
            sKeys.put("layout/vh_authentic_item_detail_history_footer_0", R.layout.vh_authentic_item_detail_history_footer);
            sKeys.put("layout/vh_authentic_item_detail_profile_card_0", R.layout.vh_authentic_item_detail_profile_card);
            sKeys.put("layout/vh_authentic_item_detail_recommendation_card_0", R.layout.vh_authentic_item_detail_recommendation_card);
            sKeys.put("layout/vh_authentic_item_detail_review_0", R.layout.vh_authentic_item_detail_review);
            sKeys.put("layout/vh_authentic_item_detail_review_card_0", R.layout.vh_authentic_item_detail_review_card);
            sKeys.put("layout/vh_authentic_item_detail_section_0", R.layout.vh_authentic_item_detail_section);
            sKeys.put("layout/vh_authentic_item_detail_section_card_0", R.layout.vh_authentic_item_detail_section_card);
            sKeys.put("layout/vh_authentic_item_history_0", R.layout.vh_authentic_item_history);
            sKeys.put("layout/vh_authentic_item_review_0", R.layout.vh_authentic_item_review);
            sKeys.put("layout/vh_category_popularity_authnentic_card_0", R.layout.vh_category_popularity_authnentic_card);
            sKeys.put("layout/vh_coin_balance_0", R.layout.vh_coin_balance);
            sKeys.put("layout/vh_coin_charge_item_0", R.layout.vh_coin_charge_item);
            sKeys.put("layout/vh_compose_view_0", R.layout.vh_compose_view);
            sKeys.put("layout/vh_daily_fortune_subscription_0", R.layout.vh_daily_fortune_subscription);
            sKeys.put("layout/vh_daily_fortune_subscription_header_0", R.layout.vh_daily_fortune_subscription_header);
            sKeys.put("layout/vh_empty_0", R.layout.vh_empty);
            sKeys.put("layout/vh_expert_fortune_of_day_item_0", R.layout.vh_expert_fortune_of_day_item);
            sKeys.put("layout/vh_expert_fortune_of_day_result_0", R.layout.vh_expert_fortune_of_day_result);
            sKeys.put("layout/vh_follow_authentic_fortune_0", R.layout.vh_follow_authentic_fortune);
            sKeys.put("layout/vh_follow_authentic_fortune_empty_header_0", R.layout.vh_follow_authentic_fortune_empty_header);
            sKeys.put("layout/vh_follow_authentic_fortune_expert_ranking_0", R.layout.vh_follow_authentic_fortune_expert_ranking);
            sKeys.put("layout/vh_follow_authentic_fortune_footer_0", R.layout.vh_follow_authentic_fortune_footer);
            sKeys.put("layout/vh_follow_authentic_fortune_header_0", R.layout.vh_follow_authentic_fortune_header);
            sKeys.put("layout/vh_follow_talk_fortune_0", R.layout.vh_follow_talk_fortune);
            sKeys.put("layout/vh_follow_talk_fortune_empty_header_0", R.layout.vh_follow_talk_fortune_empty_header);
            sKeys.put("layout/vh_follow_talk_fortune_expert_ranking_0", R.layout.vh_follow_talk_fortune_expert_ranking);
            sKeys.put("layout/vh_follow_talk_fortune_footer_0", R.layout.vh_follow_talk_fortune_footer);
            sKeys.put("layout/vh_fortune_item_history_empty_0", R.layout.vh_fortune_item_history_empty);
            sKeys.put("layout/vh_free_authentic_card_0", R.layout.vh_free_authentic_card);
            sKeys.put("layout/vh_keywords_0", R.layout.vh_keywords);
            sKeys.put("layout/vh_keywords_card_0", R.layout.vh_keywords_card);
            sKeys.put("layout/vh_large_banner_0", R.layout.vh_large_banner);
            sKeys.put("layout/vh_large_banner_item_0", R.layout.vh_large_banner_item);
            sKeys.put("layout/vh_limited_menu_0", R.layout.vh_limited_menu);
            sKeys.put("layout/vh_limited_menu_item_0", R.layout.vh_limited_menu_item);
            sKeys.put("layout/vh_limited_menu_item_footer_0", R.layout.vh_limited_menu_item_footer);
            sKeys.put("layout/vh_limited_menu_item_header_0", R.layout.vh_limited_menu_item_header);
            sKeys.put("layout/vh_limited_menu_item_history_0", R.layout.vh_limited_menu_item_history);
            sKeys.put("layout/vh_limited_menu_item_history_empty_0", R.layout.vh_limited_menu_item_history_empty);
            sKeys.put("layout/vh_limited_unit_0", R.layout.vh_limited_unit);
            sKeys.put("layout/vh_limited_unit_item_0", R.layout.vh_limited_unit_item);
            sKeys.put("layout/vh_limited_unit_item_footer_0", R.layout.vh_limited_unit_item_footer);
            sKeys.put("layout/vh_limited_unit_item_header_0", R.layout.vh_limited_unit_item_header);
            sKeys.put("layout/vh_limited_unit_item_history_0", R.layout.vh_limited_unit_item_history);
            sKeys.put("layout/vh_limited_unit_item_history_empty_0", R.layout.vh_limited_unit_item_history_empty);
            sKeys.put("layout/vh_message_talk_experts_0", R.layout.vh_message_talk_experts);
            sKeys.put("layout/vh_message_talk_experts_null_0", R.layout.vh_message_talk_experts_null);
            sKeys.put("layout/vh_mission_0", R.layout.vh_mission);
            sKeys.put("layout/vh_mission_card_list_0", R.layout.vh_mission_card_list);
            sKeys.put("layout/vh_mission_reward_0", R.layout.vh_mission_reward);
            sKeys.put("layout/vh_mission_reward_item_0", R.layout.vh_mission_reward_item);
            sKeys.put("layout/vh_my_daily_item_0", R.layout.vh_my_daily_item);
            sKeys.put("layout/vh_new_authentic_card_0", R.layout.vh_new_authentic_card);
            sKeys.put("layout/vh_online_talk_experts_0", R.layout.vh_online_talk_experts);
            sKeys.put("layout/vh_online_talk_experts_null_0", R.layout.vh_online_talk_experts_null);
            sKeys.put("layout/vh_popularity_authnentic_card_0", R.layout.vh_popularity_authnentic_card);
            sKeys.put("layout/vh_profile_card_0", R.layout.vh_profile_card);
            sKeys.put("layout/vh_profile_section_box_text_item_0", R.layout.vh_profile_section_box_text_item);
            sKeys.put("layout/vh_profile_section_info_text_item_0", R.layout.vh_profile_section_info_text_item);
            sKeys.put("layout/vh_profile_section_video_fee_0", R.layout.vh_profile_section_video_fee);
            sKeys.put("layout/vh_profile_section_youtube_item_0", R.layout.vh_profile_section_youtube_item);
            sKeys.put("layout/vh_ranking_authentic_card_0", R.layout.vh_ranking_authentic_card);
            sKeys.put("layout/vh_ranking_authentic_expert_0", R.layout.vh_ranking_authentic_expert);
            sKeys.put("layout/vh_ranking_authentic_expert_card_0", R.layout.vh_ranking_authentic_expert_card);
            sKeys.put("layout/vh_ranking_talk_expert_0", R.layout.vh_ranking_talk_expert);
            sKeys.put("layout/vh_ranking_talk_expert_card_0", R.layout.vh_ranking_talk_expert_card);
            sKeys.put("layout/vh_recommend_talk_expert_0", R.layout.vh_recommend_talk_expert);
            sKeys.put("layout/vh_recommend_talk_expert_card_0", R.layout.vh_recommend_talk_expert_card);
            sKeys.put("layout/vh_recommendation_authentic_0", R.layout.vh_recommendation_authentic);
            sKeys.put("layout/vh_recommendation_talk_0", R.layout.vh_recommendation_talk);
            sKeys.put("layout/vh_recommendation_talk_item_0", R.layout.vh_recommendation_talk_item);
            sKeys.put("layout/vh_result_empty_0", R.layout.vh_result_empty);
            sKeys.put("layout/vh_result_recommendation_talk_0", R.layout.vh_result_recommendation_talk);
            sKeys.put("layout/vh_review_sort_0", R.layout.vh_review_sort);
            sKeys.put("layout/vh_search_keyword_history_item_0", R.layout.vh_search_keyword_history_item);
            sKeys.put("layout/vh_small_banner_0", R.layout.vh_small_banner);
            sKeys.put("layout/vh_small_banner_item_0", R.layout.vh_small_banner_item);
            sKeys.put("layout/vh_subscribe_today_fortune_0", R.layout.vh_subscribe_today_fortune);
            sKeys.put("layout/vh_talk_expert_review_0", R.layout.vh_talk_expert_review);
            sKeys.put("layout/vh_talk_featured_experts_0", R.layout.vh_talk_featured_experts);
            sKeys.put("layout/vh_talk_item_history_0", R.layout.vh_talk_item_history);
            sKeys.put("layout/vh_talk_item_history_footer_0", R.layout.vh_talk_item_history_footer);
            sKeys.put("layout/vh_talk_profile_schedule_bottom_item_0", R.layout.vh_talk_profile_schedule_bottom_item);
            sKeys.put("layout/vh_talk_profile_schedule_bottom_line_item_0", R.layout.vh_talk_profile_schedule_bottom_line_item);
            sKeys.put("layout/vh_talk_profile_schedule_item_0", R.layout.vh_talk_profile_schedule_item);
            sKeys.put("layout/vh_talk_profile_schedule_title_0", R.layout.vh_talk_profile_schedule_title);
            sKeys.put("layout/vh_talk_profile_schedule_title_item_0", R.layout.vh_talk_profile_schedule_title_item);
            sKeys.put("layout/vh_today_fortune_0", R.layout.vh_today_fortune);
            sKeys.put("layout/vh_today_fortune_personalized_0", R.layout.vh_today_fortune_personalized);
            sKeys.put("layout/vh_unit_authentic_card_0", R.layout.vh_unit_authentic_card);
            sKeys.put("layout/vh_unit_authentic_expert_0", R.layout.vh_unit_authentic_expert);
            sKeys.put("layout/vh_unit_authentic_expert_banner_0", R.layout.vh_unit_authentic_expert_banner);
            sKeys.put("layout/vh_unit_authentic_expert_profile_0", R.layout.vh_unit_authentic_expert_profile);
            sKeys.put("layout/vh_unit_authentic_expert_promotions_card_0", R.layout.vh_unit_authentic_expert_promotions_card);
            sKeys.put("layout/vh_unit_authentic_expert_promotions_item_0", R.layout.vh_unit_authentic_expert_promotions_item);
            sKeys.put("layout/vh_unit_authentic_experts_card_0", R.layout.vh_unit_authentic_experts_card);
            sKeys.put("layout/vh_unit_authentic_experts_item_0", R.layout.vh_unit_authentic_experts_item);
            sKeys.put("layout/vh_unit_authentic_items_banner_0", R.layout.vh_unit_authentic_items_banner);
            sKeys.put("layout/vh_unit_authentic_simplified_card_0", R.layout.vh_unit_authentic_simplified_card);
            sKeys.put("layout/vh_unit_authentic_single_expert_0", R.layout.vh_unit_authentic_single_expert);
            sKeys.put("layout/vh_unit_authentic_small_banner_0", R.layout.vh_unit_authentic_small_banner);
            sKeys.put("layout/vh_unit_banner_0", R.layout.vh_unit_banner);
            sKeys.put("layout/vh_unit_talk_experts_0", R.layout.vh_unit_talk_experts);
            sKeys.put("layout/vh_zenbevia_coupon_result_item_0", R.layout.vh_zenbevia_coupon_result_item);
            sKeys.put("layout/vh_zenbevia_profile_setting_me_0", R.layout.vh_zenbevia_profile_setting_me);
            sKeys.put("layout/vh_zenbevia_profile_setting_other_0", R.layout.vh_zenbevia_profile_setting_other);
            sKeys.put("layout/vh_zenbevia_profile_setting_parameter_0", R.layout.vh_zenbevia_profile_setting_parameter);
            sKeys.put("layout/vh_zenbevia_result_authentic_header_0", R.layout.vh_zenbevia_result_authentic_header);
            sKeys.put("layout/vh_zenbevia_result_authentic_reward_0", R.layout.vh_zenbevia_result_authentic_reward);
            sKeys.put("layout/vh_zenbevia_result_authentic_section_0", R.layout.vh_zenbevia_result_authentic_section);
            sKeys.put("layout/vh_zenbevia_result_authentic_share_0", R.layout.vh_zenbevia_result_authentic_share);
            sKeys.put("layout/vh_zenbevia_result_coupon_0", R.layout.vh_zenbevia_result_coupon);
            sKeys.put("layout/vh_zenbevia_result_item_0", R.layout.vh_zenbevia_result_item);
            sKeys.put("layout/vh_zenbevia_result_profile_card_0", R.layout.vh_zenbevia_result_profile_card);
            sKeys.put("layout/widget_appbar_0", R.layout.widget_appbar);
            sKeys.put("layout/widget_mission_tooltip_0", R.layout.widget_mission_tooltip);
            sKeys.put("layout/widget_picker_date_0", R.layout.widget_picker_date);
            sKeys.put("layout/widget_picker_time_0", R.layout.widget_picker_time);
            sKeys.put("layout/widget_picker_value_0", R.layout.widget_picker_value);
            // Last of 256 entries, one for each layout in layoutIdToIndex. A layout added there
            // and in a helper also needs its tag here for getLayoutId to find it.
            sKeys.put("layout/widget_talk_fortune_home_reminder_0", R.layout.widget_talk_fortune_home_reminder);
        }
    }
}
