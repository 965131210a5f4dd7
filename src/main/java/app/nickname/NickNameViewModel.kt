/*
 * Holds the nickname being edited and a toast message resource as LiveData. saveNickName persists
 * the edited value and then posts an update event.
 */
package app.nickname

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dao.MyDao
import app.event.NicknameUpdateEvent
import jp.quatenex.linefortune.android.R

class NickNameViewModel : ViewModel() {

    val nickNameData = MutableLiveData("")

    private val mutableToastMessage = MutableLiveData(R.string.value_empty)

    val toastMessage: LiveData<Int> get() = mutableToastMessage

    /**
     * The setter mirrors each assignment into nickNameData, so observers of the LiveData see
     * changes made through this property.
     */
    var nickName: String = ""
        set(value) {
            nickNameData.value = value
            field = value
        }

    suspend fun saveNickName() {
        // Reads nickNameData rather than the backing field, so values written straight to the
        // LiveData are saved too. A null value skips both the update and the event.
        val newNickname = nickNameData.value ?: return
        MyDao.updateNickname(newNickname)
        NicknameUpdateEvent(newNickname).post()
    }

    fun showToast(@StringRes mesResId: Int) {
        mutableToastMessage.value = mesResId
    }
}
