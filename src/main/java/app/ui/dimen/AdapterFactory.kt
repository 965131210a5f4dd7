package app.ui.dimen

import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerAdapter
import app.mission.MissionCardAdapter
import app.mission.MissionListAdapter
import app.page.FeedItemType
import app.profile.ui.ProfileListAdapter
import app.recyclerview.ListController
import app.search.KeywordHistoryAdapter
import jp.quatenex.linefortune.android.page.my.profile.ProfileSettingPage
import app.ui.dimen.BindingItem.BindingAuthenticExpertPromotion
import app.ui.dimen.BindingItem.BindingBannerType
import app.ui.dimen.BindingItem.BindingBannerUnitCard
import app.ui.dimen.BindingItem.BindingExpertDetailProfileContent
import app.ui.dimen.BindingItem.BindingHistoryCard
import app.ui.dimen.BindingItem.BindingMissionCardItem
import app.ui.dimen.BindingItem.BindingMissionCardList
import app.ui.dimen.BindingItem.BindingMissionRewardItem
import app.ui.dimen.BindingItem.BindingProfileCardType
import app.ui.dimen.BindingItem.BindingSearchKeywordType
import app.ui.dimen.BindingItem.BindingZenbeviaProfileSettingType

/**
 * The first matching branch wins. BindingZenbeviaProfileSettingType gets the index of its first
 * ZENBEVIA_PROFILE_SETTING_PARTNER item, or -1 when there is none or items is null. Any type not
 * listed falls to toPairsFromList, which throws if items or itemType is null. A new subtype that
 * needs its own adapter must get a branch before else.
 */
fun createAdapter(item: BindingItem): RecyclerView.Adapter<out RecyclerView.ViewHolder> = when (item) {
    is BindingBannerType -> BannerAdapter(item.itemType)
    is BindingProfileCardType -> ProfileListAdapter()
    is BindingZenbeviaProfileSettingType ->
        ProfileSettingPage(item.profileInterface,
            item.items?.indexOfFirst { it.viewType == FeedItemType.ZENBEVIA_PROFILE_SETTING_PARTNER } ?: -1)
    is BindingMissionRewardItem -> ListController(toPairsFromRewards(item))
    is BindingMissionCardList -> MissionCardAdapter(item.items, item.missionInterface)
    is BindingMissionCardItem -> MissionListAdapter(item.items, item.missionInterface)
    is BindingAuthenticExpertPromotion -> ListController(toPairsFromGroup(item))
    is BindingBannerUnitCard -> ListController(toPairsFromFeed(item))
    is BindingHistoryCard -> ListController(toPairsFromHistory(item))
    is BindingExpertDetailProfileContent -> ListController(toPairsFromSections(item))
    is BindingSearchKeywordType -> KeywordHistoryAdapter(item.items.toMutableList())
    else -> ListController(toPairsFromList(item))
}
