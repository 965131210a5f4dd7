/*
 * Keeps one push-notification setting in LiveData and turns taps into saved changes. Each of the
 * four click handlers flips one flag on the held object in place. Turning a flag off first asks
 * for confirmation in a dialog, while turning one on applies at once. Every change goes through
 * publishSetting, which sends a submit task over a single-event channel. Once run, that task saves
 * the setting through PushDao; success re-emits the object and failure shows an error message.
 */
package push.settings

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bo.ExceptionMapper
import app.dao.PushDao
import app.lifecycle.SingleEventLiveData
import app.recyclerview.TypeInfoViewModel
import app.toolbox.StringResolver
import app.widget.ReviewDialog
import app.util2.runOnMain
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.push.PushSetting
import app.animation.InviteState

class PushSettingViewModel : TypeInfoViewModel() {

    /**
     * Null until updateSetting is called, so taps before that do nothing; handlers change this
     * object in place instead of replacing it.
     */
    private val settingSource = MutableLiveData<PushSetting>()
    val settingLiveData: LiveData<PushSetting> = settingSource

    /**
     * Single-event channel, so each submit task reaches the observer once.
     */
    private val messageChannel = SingleEventLiveData<InviteState>()
    val messages: LiveData<InviteState> = messageChannel

    /**
     * With receivingCampaign true, a tap only shows the dialog, and the flag changes to false only
     * in its confirm callback.
     */
    val campaignClick: (View) -> Unit = { view ->
        settingSource.value?.let { setting ->
            if (setting.receivingCampaign) {
                ReviewDialog.showDialog(view.context, R.string.pushsettingpopup_desc_turnoffcampaigninfo) {
                    setting.receivingCampaign = false
                    publishSetting()
                }
            } else {
                setting.receivingCampaign = true
                publishSetting()
            }
        }
    }

    val newMenuClick: (View) -> Unit = { view ->
        settingSource.value?.let { setting ->
            if (setting.receivingNewMenu) {
                ReviewDialog.showDialog(view.context, R.string.pushsettingpopup_desc_turnoffnewmenu) {
                    setting.receivingNewMenu = false
                    publishSetting()
                }
            } else {
                setting.receivingNewMenu = true
                publishSetting()
            }
        }
    }

    val limitedMenuClick: (View) -> Unit = { view ->
        settingSource.value?.let { setting ->
            if (setting.receivingLimitedMenuExpiration) {
                ReviewDialog.showDialog(view.context, R.string.pushsettingpopup_desc_turnofflimitedmenu) {
                    setting.receivingLimitedMenuExpiration = false
                    publishSetting()
                }
            } else {
                setting.receivingLimitedMenuExpiration = true
                publishSetting()
            }
        }
    }

    val coinExpirationClick: (View) -> Unit = { view ->
        settingSource.value?.let { setting ->
            if (setting.receivingCoinExpiration == true) {
                ReviewDialog.showDialog(view.context, R.string.pushsettingpopup_desc_turnoffcoinexpire) {
                    setting.receivingCoinExpiration = false
                    publishSetting()
                }
            } else {
                setting.receivingCoinExpiration = true
                publishSetting()
            }
        }
    }

    /**
     * Only loads the setting and does not store it; callers pass the result to updateSetting.
     */
    suspend fun fetchSetting(): PushSetting {
        return PushDao.getPushSetting()
    }

    fun publishSetting() {
        // Sends the task as an event instead of running it here, so the observer decides when it
        // runs.
        messageChannel.setValue(InviteState.CommonSubmitTask(
            task = {
                PushDao.updatePushSetting(settingSource.value!!)
            },
            onSuccess = {
                runOnMain {
                    // re-emit the current value so observers refresh
                    settingSource.value = settingSource.value
                }
            },
            onFailure = {
                runOnMain {
                    // The in-memory setting keeps the changed flag after a failure.
                    StringResolver.show(ExceptionMapper.toError(it).getMessageText())
                }
            }
        ))
    }

    fun updateSetting(settings: PushSetting) {
        settingSource.value = settings
    }
}
