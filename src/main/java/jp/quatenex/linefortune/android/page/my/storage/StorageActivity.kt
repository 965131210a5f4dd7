/*
 * Hosts a list fragment under a collapsing app bar, with subclasses supplying the header layout
 * and the fragment class. The app bar's offset listener stores how far the bar has scrolled in
 * `scrollFraction`. `scrollAlpha` turns that into an all-or-nothing value that the binding
 * receives. `initialize` wires the listener, the alpha, the header height and the two toolbar
 * buttons, then places the fragment.
 */
package jp.quatenex.linefortune.android.page.my.storage

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.android.material.appbar.AppBarLayout
import app.databinding.CoordinatorFragmentBinding
import app.page.RefreshListFragment
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.page.my.history.ValnoViaActivity
import kotlin.math.abs
import viewstate.BaseViewActivity

abstract class StorageActivity : BaseViewActivity() {

    override val layoutId: Int = R.layout.activity_storage

    abstract val headerLayoutId: Int

    abstract val fragmentClass: Class<out RefreshListFragment>

    private val rootView: ViewGroup by lazy {
        findViewById(R.id.root)
    }

    private val scrollFraction = MutableLiveData<Float>(0f)

    // 1 once the app bar is fully collapsed, otherwise 0
    private val scrollAlpha = scrollFraction.map {
        if (it >= 1f) 1f else 0f
    }

    /**
     * Fraction is the bar's travel over its scroll range, made positive. For example, y = -150
     * with a range of 300 gives 0.5, so alpha stays 0 until the full 300 is scrolled.
     */
    private val offsetListener = AppBarLayout.OnOffsetChangedListener { appBar, _ ->
        scrollFraction.value = abs(appBar.y / appBar.totalScrollRange)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // If binding fails, nothing below runs, so no fragment is placed.
        val binding = BindingInflater.bind<CoordinatorFragmentBinding>(this, rootView) ?: return
        with(binding) {
            setOffsetListener(this@StorageActivity.offsetListener)
            setScrollProgress(scrollAlpha)
            setAppBarHeight(headerLayoutId)
            with(toolbarContainer) {
                setFirstClick { onBackPressed() }
                setSecondClick {
                    ValnoViaActivity.start(it.context)
                }
            }
            supportFragmentManager.beginTransaction().apply {
                // `replace` with a class and null arguments lets the fragment manager create the
                // subclass's fragment in the container.
                replace(fragmentContainer.id, fragmentClass, null)
                commit()
            }
        }
    }

}
