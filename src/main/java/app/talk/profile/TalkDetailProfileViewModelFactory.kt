/*
 * Builds a TalkDetailProfileViewModel with the given expert and mission hint, whatever class is
 * requested, so the unchecked cast assumes callers ask for that type.
 */
package app.talk.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import jp.quatenex.linefortune.android.model.remote.mission.TutorialMissionHint
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert

class TalkDetailProfileViewModelFactory(private val expert: TalkExpert, private val missionHint: TutorialMissionHint?): ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return TalkDetailProfileViewModel(expert, missionHint) as T
    }

}
