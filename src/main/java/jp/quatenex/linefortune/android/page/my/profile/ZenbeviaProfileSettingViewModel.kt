/*
 * Backs a profile-entry screen that must be completed before a fortune item is run, purchased or
 * subscribed to. loadUserProfile turns the item's purchase requirement into an ordered row list
 * (custom parameters, own profile, saved partners plus a blank new partner, guide) that the
 * activity shows through ProfileSettingPage. Selection callbacks recompute positionValid via
 * checkSelection, and scroll callbacks track atBottom. On confirm, profileClickHandler validates
 * copies of the own and selected partner profiles. With errors it unfolds, scrolls and marks them;
 * otherwise it branches on profileType and source to save the profile, subscribe the daily item,
 * play the tarot animation or open the purchase dialog.
 */
package jp.quatenex.linefortune.android.page.my.profile

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.dao.AuthenticFortuneDao
import app.dao.MyDao
import app.event.DailyFortuneSubscriptionUpdateEvent
import app.event.UserProfileUpdateEvent
import app.expert.detail.AuthenticItemPurchaseDialogs
import app.ext.LoadingIndicator
import app.itempurchase.ItemPurchaseDraft
import app.page.FeedItemType
import app.prefs.ZenbeviaPartnerStore
import app.util2.runOnIo
import app.widget.CoroutineProgressDialog
import serialization.ObjectCopier
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItemApplicantsNumbers
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemType
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemPurchaseRequirement
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDaySubscribeTarget
import jp.quatenex.linefortune.android.model.remote.my.UserProfile
import jp.quatenex.linefortune.android.page.tarot.TarotAnimationActivity
import jp.quatenex.linefortune.android.page.zenbevia.result.ZenbeviaResultActivity

class ZenbeviaProfileSettingViewModel : ViewModel() {
    /**
     * Must be set, directly or through loadDayItem, before loadUserProfile or buildPurchaseDraft
     * run, since both dereference it with !!.
     */
    var detail: AuthenticItemDetail? = null
    /**
     * Assigned only at the end of loadUserProfile; until then every requirement?. check is false
     * and myProfile in the click handler is null, so confirming always takes the error branch.
     */
    var requirement: AuthenticItemPurchaseRequirement? = null
        private set

    val profileType = MutableLiveData<ZenbeviaProfileSettingActivity.ProfileType>(
        ZenbeviaProfileSettingActivity.ProfileType.ZENBEVIA
    )
    val source = MutableLiveData<ZenbeviaProfileSettingActivity.Source>(
        ZenbeviaProfileSettingActivity.Source.OTHER
    )

    /**
     * Row order comes from loadUserProfile; the click handler later overwrites entries of this
     * same ArrayList in place rather than posting a new value.
     */
    val profileList = MutableLiveData<ArrayList<UserProfile>>(ArrayList())

    /**
     * False until the adapter reports a selection, so the confirm control starts disabled for
     * anything bound to it.
     */
    val positionValid = MutableLiveData<Boolean>(false)
    val atBottom = MutableLiveData<Boolean>(true)

    val positionListener = object : ProfileSettingPage.ZenbeviaProfileInterface {
        override fun onPositionSelected(position: Int) {
            positionValid.value = checkSelection(position)
        }
    }

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Direction 1 means downward, so this is true once the list cannot scroll any further
            // down.
            atBottom.value = !recyclerView.canScrollVertically(1)
        }
    }

    /**
     * Works only when the clicked view's context is the activity itself; any other context leaves
     * the adapter null and the click is ignored.
     */
    val profileClickHandler = fun(it: View) {
        val activity: ZenbeviaProfileSettingActivity?
        val adapter: ProfileSettingPage?
        if (it.context is ZenbeviaProfileSettingActivity) {
            activity = (it.context as ZenbeviaProfileSettingActivity)
            adapter = activity.recyclerView.adapter as ProfileSettingPage
        } else {
            activity = null
            adapter = null
        }
        if (adapter == null) {
            return
        }

        val currentList = profileList.value ?: return
        // Starts from the requirement's own profile so items without own-profile requirements
        // still have a non-null profile for the draft.
        var myProfile: UserProfile? = requirement?.myProfile
        var myProfileErrorValues: Collection<Any> = emptyList()
        var peerProfileErrorValues: Collection<Any> = emptyList()
        val copyList = currentList.toMutableList()

        if (requirement?.hasMyProfileRequirements == true) {
            // Validation works on a copy so error marks land in copyList, not in the live row; the
            // own-profile row exists whenever this flag is set, because loadUserProfile adds it
            // under the same condition.
            myProfile = ObjectCopier.copy(currentList.first { it.viewType == FeedItemType.ZENBEVIA_PROFILE_SETTING_MY })
            myProfileErrorValues = myProfile.checkRequirementsValue()
            if (myProfileErrorValues.isNotEmpty()) {
                val index =
                    copyList.indexOfFirst { it.viewType == FeedItemType.ZENBEVIA_PROFILE_SETTING_MY }
                copyList[index] = myProfile.setErrorProfile(myProfileErrorValues)
            }
        }

        if (requirement?.hasPartnerProfileRequirements == true) {
            // The adapter's selectedPosition indexes the same row list, so it also picks the
            // partner row to validate and replace.
            val partnerProfile = ObjectCopier.copy(currentList[adapter.selectedPosition])
            peerProfileErrorValues =
                partnerProfile.checkRequirementsValue()
            if (peerProfileErrorValues.isNotEmpty()) {
                copyList[adapter.selectedPosition] =
                    partnerProfile.setErrorProfile(peerProfileErrorValues)
            }
        }

        var peerProfile: UserProfile? = null
        // Only couple items pass a partner to the draft, and it is read from the live list, not
        // the error-marked copy.
        if (detail?.numberType == AuthenticFortuneItemApplicantsNumbers.COUPLE) {
            peerProfile = currentList[adapter.selectedPosition]
        }

        // Error branch: no own profile at all, or either validation returned error values.
        if (myProfile == null || myProfileErrorValues.isNotEmpty()
            || peerProfileErrorValues.isNotEmpty()
        ) {
            val recyclerView = activity?.recyclerView
            val myProfilePosition =
                copyList.indexOfFirst { it.viewType == FeedItemType.ZENBEVIA_PROFILE_SETTING_MY }
            // The own profile gets scroll priority; the partner row is scrolled to only when the
            // own profile has no errors.
            if (myProfileErrorValues.isNotEmpty()) {
                copyList[myProfilePosition].status.isFold = false
                recyclerView?.smoothScrollToPosition(myProfilePosition)
            }
            if (peerProfileErrorValues.isNotEmpty()) {
                copyList[adapter.selectedPosition].status.isFold = false
                if (myProfileErrorValues.isEmpty()) {
                    recyclerView?.smoothScrollToPosition(adapter.selectedPosition)
                }
            }
            // Submitting a separate list lets the adapter diff against the old one and redraw the
            // marked rows.
            adapter.submitList(copyList)
            // One second later the marked copies replace the live entries in place;
            // myProfilePosition is -1 when no own-profile row exists.
            it.postDelayed({
                // copy the flagged entries back into the live list
                if (myProfilePosition != -1) {
                    currentList[myProfilePosition] = copyList[myProfilePosition]
                }
                if (requirement?.hasPartnerProfileRequirements == true) {
                    currentList[adapter.selectedPosition] = copyList[adapter.selectedPosition]
                }
            }, 1000)
        } else {
            when (profileType.value) {
                ZenbeviaProfileSettingActivity.ProfileType.ZENBEVIA -> {
                    // Coming from the subscription list only saves the profile; no draft is built.
                    if (source.value == ZenbeviaProfileSettingActivity.Source.SUBSCRIPTION_LIST) {
                        finishDailyFortuneProfileSetting(it.context, myProfile!!)
                    } else {
                        // 占い処理
                        val draft = buildPurchaseDraft(myProfile!!, peerProfile)
                        // Only native items with the tarot flag go through the animation; every
                        // other item type opens the purchase dialog.
                        if (detail?.type == AuthenticItemType.NATIVE) {
                            if (detail?.tarot == true) {
                                // タロットアニメ
                                goTarotAnimation(it.context, draft)
                            } else {
                                showPurchaseProcess(it.context, draft)
                            }
                        } else {
                            showPurchaseProcess(it.context, draft)
                        }
                    }
                }
                ZenbeviaProfileSettingActivity.ProfileType.DAY_ITEM -> {
                    // 今日の運勢処理
                    finishFotdProfileSetting(it.context, myProfile!!)
                }
                else -> {}
            }
        }

        // Posted for any non-null own profile, whether validation passed or not.
        if (myProfile != null) {
            UserProfileUpdateEvent(myProfile).post()
        }
    }

    fun setProfileList(list: ArrayList<UserProfile>) {
        profileList.value = list
    }

    /**
     * Flags read by the activity; of these, only fotdResultEnabled and dismissable are used inside
     * this class.
     */
    var dayItemLoaded = false
    /**
     * Required by loadDayItem and used as the subscription target in finishFotdProfileSetting.
     */
    var fortuneItem: ExpertFortuneOfTheDayItem? = null
    var fotdResultEnabled = false
    var dismissable = true
    /** Kept from the launch: opened for a profile event / with the item's animation. */
    var isProfileEvent = false
    var showZenbeviaAnimation = true

    /**
     * Resolves detail from fortuneItem, which must already be set, then builds rows the same way
     * as a normal item.
     */
    suspend fun loadDayItem(): ArrayList<UserProfile> {
        detail = AuthenticFortuneDao.getItemDetailByTarget(fortuneItem!!)
        return loadUserProfile()
    }

    /**
     * Builds rows by mutating the objects inside the fetched requirement, so those objects carry
     * their view types and requirement lists afterwards.
     */
    suspend fun loadUserProfile(): ArrayList<UserProfile> {
        val userProfileList = ArrayList<UserProfile>()
        val requirement = AuthenticFortuneDao.getPurchaseRequirement(detail!!)
        // The custom-parameter row is added only when the spec list is non-empty, and it always
        // comes first.
        if (!requirement.requiredCustomParams.isNullOrEmpty()) {
            val customProfile = UserProfile()
            customProfile.viewType = FeedItemType.ZENBEVIA_PROFILE_SETTING_PARAMETER
            customProfile.customParameterSpec = requirement.requiredCustomParams
            userProfileList.add(customProfile)
        }
        if (requirement.hasMyProfileRequirements) {
            val myProfile = requirement.myProfile
            myProfile.viewType = FeedItemType.ZENBEVIA_PROFILE_SETTING_MY
            myProfile.status.isMe = true
            myProfile.status.requirementList = requirement.myProfileRequirements
            userProfileList.add(myProfile)
        }
        if (requirement.hasPartnerProfileRequirements) {
            if (requirement.partnerProfiles.isNotEmpty()) {
                // Moves the last used partner to the front: saved partners with ids 3, 7, 9 and
                // stored id 7 become 7, 3, 9; ids of zero or below skip reordering.
                if (ZenbeviaPartnerStore.lastZenbeviaPartnerId > 0) {
                    val profile = requirement.partnerProfiles
                        .firstOrNull { ZenbeviaPartnerStore.lastZenbeviaPartnerId == it.id }
                    if (profile != null) {
                        requirement.partnerProfiles = listOf(profile) + (requirement.partnerProfiles - profile)
                    }
                }
                requirement.partnerProfiles.forEach { profile ->
                    profile.viewType = FeedItemType.ZENBEVIA_PROFILE_SETTING_PARTNER
                    profile.status.requirementList = requirement.partnerProfileRequirements
                }
                userProfileList.addAll(requirement.partnerProfiles)
            }
            // A blank new-partner row is appended while fewer than 10 partners are saved,
            // including when none are; with exactly 10 no blank row is offered.
            if (requirement.partnerProfiles.size < 10) {
                val newProfile = UserProfile()
                newProfile.viewType = FeedItemType.ZENBEVIA_PROFILE_SETTING_PARTNER
                newProfile.status.isNew = true
                newProfile.status.requirementList = requirement.partnerProfileRequirements
                userProfileList.add(newProfile)
            }
        }
        this.requirement = requirement
        // The guide row is always last, whatever the requirement contains.
        val guideProfile = UserProfile()
        guideProfile.viewType = FeedItemType.ZENBEVIA_PROFILE_SETTING_GUIDE
        userProfileList.add(guideProfile)
        return userProfileList
    }

    /**
     * Empty name strings become null on both profiles; the opponent is cleaned only when partner
     * requirements exist, and custom parameters come from the parameter row, or null without one.
     */
    private fun buildPurchaseDraft(
        me: UserProfile,
        opponent: UserProfile?
    ): ItemPurchaseDraft {
        clearBlankNames(me)
        if (opponent != null && requirement?.hasPartnerProfileRequirements == true) {
            clearBlankNames(opponent)
        }
        return ItemPurchaseDraft.createWithParams(
            detail!!,
            me,
            opponent,
            profileList.value
                ?.firstOrNull { it.viewType == FeedItemType.ZENBEVIA_PROFILE_SETTING_PARAMETER }
                ?.customParameterSpec
        )
    }

    /**
     * dismissable is forwarded as dismissLoading, so callers set it before confirming.
     */
    private fun showPurchaseProcess(context: Context, draft: ItemPurchaseDraft) {
        AuthenticItemPurchaseDialogs.showProcessDialog(
            context = context,
            order = draft,
            dismissLoading = dismissable
        )
    }

    /**
     * Validates the draft inside the progress dialog's coroutine, starts the tarot screen with the
     * validated result, then hides the loading indicator.
     */
    private fun goTarotAnimation(context: Context, draft: ItemPurchaseDraft) {
        CoroutineProgressDialog(context).execute {
            AuthenticFortuneDao.validateAuthenticItem(draft).let {
                TarotAnimationActivity.start(context, it)
            }
            LoadingIndicator.hide(context)
        }
    }

    /**
     * True only if custom parameters, own profile and the selected partner all pass
     * checkRequirements; a null list, or a partner requirement with index -1, gives false.
     */
    private fun checkSelection(index: Int): Boolean {
        profileList.value?.let {
            var customParamsValid = true
            var myProfileErrorValues: Collection<Any> = emptyList()
            var peerProfileErrorValues: Collection<Any> = emptyList()
            if (requirement?.hasCustomParamRequirements == true) {
                val selectedOptions =
                    it.first { profile -> profile.viewType == FeedItemType.ZENBEVIA_PROFILE_SETTING_PARAMETER }
                        .customParameterSpec
                // Any parameter whose selectedOptions is still -1 counts as unanswered, so a
                // single unanswered parameter fails the whole selection.
                customParamsValid = selectedOptions.all { item -> item.selectedOptions > -1 }
            }
            if (requirement?.hasMyProfileRequirements == true) {
                val myProfile =
                    it.first { profile -> profile.viewType == FeedItemType.ZENBEVIA_PROFILE_SETTING_MY }
                myProfileErrorValues = myProfile.checkRequirements()
            }
            if (requirement?.hasPartnerProfileRequirements == true) {
                if (index == -1) {
                    return false
                }
                val peerProfile = it[index]
                peerProfileErrorValues = peerProfile.checkRequirements()
            }

            return customParamsValid && myProfileErrorValues.isEmpty()
                    && peerProfileErrorValues.isEmpty()
        }
        return false
    }

    /**
     * Clears the four name fields from empty to null; null fields stay null.
     */
    private fun clearBlankNames(profile: UserProfile) {
        if (profile.firstName.isNullOrEmpty()) {
            profile.firstName = null
        }
        if (profile.firstNameKana.isNullOrEmpty()) {
            profile.firstNameKana = null
        }
        if (profile.lastName.isNullOrEmpty()) {
            profile.lastName = null
        }
        if (profile.lastNameKana.isNullOrEmpty()) {
            profile.lastNameKana = null
        }
    }

    /**
     * Saves the profile and then hides the loading indicator inside the progress dialog's
     * coroutine.
     */
    private fun finishDailyFortuneProfileSetting(context: Context, profile: UserProfile) {
        CoroutineProgressDialog(context).execute {
            MyDao.updateProfile(profile)
            LoadingIndicator.hide(context)
        }
    }

    /**
     * Order matters: the profile is saved and subscribed before any result is requested, and
     * loading is hidden last; a null fortuneItem skips the subscription.
     */
    private fun finishFotdProfileSetting(context: Context, profile: UserProfile) {
        CoroutineProgressDialog(context).execute {
            fortuneItem?.let { finalItem ->
                subscribeWithUpdatedProfile(profile, finalItem)
            }
            if (fotdResultEnabled) {
                showFotdResult(context, profile)
            }
            LoadingIndicator.hide(context)
        }
    }

    /**
     * The profile update completes before the subscription call, and the event carries a
     * one-element target list only after both return.
     */
    private suspend fun subscribeWithUpdatedProfile(
        profile: UserProfile,
        target: ExpertFortuneOfTheDaySubscribeTarget
    ) {
        MyDao.updateProfile(profile)
        MyDao.subscribeExpertFortuneOfTheDays(target)
        DailyFortuneSubscriptionUpdateEvent(listOf(target)).post()
    }

    /**
     * Builds a draft without a partner, sends the purchase request on the IO dispatcher, then
     * opens the result screen with its flag set to false.
     */
    private suspend fun showFotdResult(context: Context, profile: UserProfile) {
        val draft = buildPurchaseDraft(profile, null)
        val result = runOnIo {
            AuthenticFortuneDao.purchaseAuthenticItemRequest(draft)
        }
        ZenbeviaResultActivity.startWithResult(context, result, false)
    }
}
