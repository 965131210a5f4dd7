/*
 * Specializes the category view model for authentic fortunes: categories come from the authentic
 * DAO, and the exposed list puts a special tab with id -1 and an all tab with id 0 before the
 * stored list. Two shared flows without replay carry app bar offset and scroll signals. Each
 * submit call emits in the view model scope, so a signal sent while nobody collects is lost.
 */
package welreno

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.dao.AuthenticFortuneDao
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.TopCategory
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.toolbox.StringResolver

class AuthenticFortuneViewModel : FortuneViewModel() {
    private val appBarOffsetEvents = MutableSharedFlow<Unit>()
    val appBarOffsetFlow: SharedFlow<Unit> = appBarOffsetEvents.asSharedFlow()

    private val scrollEvents = MutableSharedFlow<Unit>(replay = 0)
    val scrollFlow: SharedFlow<Unit> = scrollEvents.asSharedFlow()

    // The "special" and "all" tabs always come first, followed by the loaded categories
    override val categories: LiveData<List<TopCategory>> = categoriesLiveData.map { list ->
        mutableListOf(
            createCategory(-1, R.string.fortunetab_tab_special),
            createCategory(0, R.string.common_desc_all)
        ).apply {
            // Throws if the stored list is null or holds a non-authentic item; three fetched
            // categories give a five-entry list.
            addAll(list!!.map { it as AuthenticTopCategory })
        }
    }

    override suspend fun fetchCategories(): List<AuthenticTopCategory> {
        return AuthenticFortuneDao.getCategories()
    }

    private fun createCategory(id: Long, @StringRes nameId: Int) = AuthenticTopCategory().apply {
        this.id = id
        this.name = StringResolver.getString2(nameId)
    }

    fun submitAppBarChangeOffset() {
        viewModelScope.launch {
            appBarOffsetEvents.emit(Unit)
        }
    }

    fun submitScrollEvent() {
        viewModelScope.launch {
            scrollEvents.emit(Unit)
        }
    }
}
