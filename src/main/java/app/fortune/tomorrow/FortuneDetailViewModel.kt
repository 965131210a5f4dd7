/*
 * Holds screen state for a fortune detail view: an observable birthday string, plain text and flag
 * fields, and a click listener that only guards the tapped view against double taps.
 */
package app.fortune.tomorrow

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import util.ViewUtils

class FortuneDetailViewModel : ViewModel() {

    val birthday: MutableLiveData<String> = MutableLiveData()
    var nickname = ""
    var sign = ""
    var message = ""
    var loading = false
    var bannerShown = false
    val clickListener = View.OnClickListener { view ->
        handleClick(view)
    }

    private fun handleClick(view: View) {
        ViewUtils.preventDoubleClick(view)
    }
}
