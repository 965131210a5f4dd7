/*
 * Holds my-page state as LiveData. updateHome fills home, nickname, profile cards and their count
 * from one MyHome.
 */
package welreno

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.quatenex.linefortune.android.model.remote.my.MyHome
import jp.quatenex.linefortune.android.model.remote.my.UserProfile

class SelriRoModel : ViewModel() {

    val profiles = MutableLiveData<List<UserProfile>>().apply { value = emptyList() }
    val nickname = MutableLiveData<String?>()
    var home = MutableLiveData<MyHome?>()
        private set
    var count = MutableLiveData<Int>()
        private set
    private val errorVisible = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData(false)
    val emptyState = MutableLiveData(false)
    /** Unread counselling answers / message box items, from the my-page badge event. */
    val talkBadge = MutableLiveData(false)
    val messageBoxBadge = MutableLiveData(false)

    /**
     * Builds the cards as own profile first, then partners, then a blank isNew card when there are
     * 10 or fewer cards. Own plus 3 partners makes 4 cards, so a fifth blank one is added. Own
     * plus 10 partners makes 11, so none is added.
     */
    private fun buildProfiles(home: MyHome): List<UserProfile> {
        val newProfiles = mutableListOf<UserProfile>()
        // apply edits the status of the MyHome's own profile object in place.
        val myProfile = home.myProfile.apply {
            status.isMe = true
            status.isNew = isNullName() && birthDay == null
        }
        newProfiles.add(myProfile)
        newProfiles.addAll(home.partnerProfiles)
        if (newProfiles.size <= 10) {
            val profile = UserProfile().apply {
                status.isNew = true
            }
            newProfiles.add(profile)
        }
        return newProfiles
    }

    /**
     * 홈 정보를 새로고침하고 프로필 카드를 변경한다.
     */
    fun updateHome(home: MyHome) {
        this.home.value = home
        this.nickname.value = home.nickname
        val newProfiles = buildProfiles(home)
        profiles.value = newProfiles
        // Leaves out the blank card and an unfilled own profile.
        count.value = newProfiles.count { !it.status.isNew }
    }

    fun trimText(text: String?): String? {
        // Null stays null.
        return text?.trim()
    }
}
