package viewstate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base Fragment that initializes view related initialization.
 */
abstract class BaseViewFragment : Fragment(), ViewHost {

    private var rootView: View? = null
    private var initialized = false
    private val lazyLoad = true

    @Override
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the view inflated earlier, so a fragment whose view is recreated keeps its old
        // root and its state.
        if (rootView == null) {
            rootView = inflater.inflate(layoutId, container, false)
        }
        return rootView
    }

    override val lifecycleHelper: LifecycleHelper?
        get() = ViewHost.ViewHostDefaults.createHelper(this)

    @Override
    override fun onInitListener() {
        ViewHost.ViewHostDefaults.onInitListenerDefault(this)
    }

    /**
     * Final so the lazy first-load guard below always runs; subclasses hook into onFirstLoad
     * instead.
     */
    @Override
    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs the first load only once, and only if lazy loading is enabled.
        if (!initialized && isLazyLoadEnabled()) {
            // Set before the call so a re-entry or a later onActivityCreated never runs the first
            // load twice.
            initialized = true
            onFirstLoad(savedInstanceState)
        }
    }

    @Override
    override fun onRestoreState(savedInstanceState: Bundle?) {
        ViewHost.ViewHostDefaults.onRestoreDefault(this, savedInstanceState)
    }

    @Override
    override fun onInitData() {
        ViewHost.ViewHostDefaults.onInitDataDefault(this)
    }

    @Override
    override fun onInitView() {
        ViewHost.ViewHostDefaults.onInitViewDefault(this)
    }

    /**
     * Overrides that skip this call leave the view, listeners and data uninitialized.
     */
    open fun onFirstLoad(savedInstanceState: Bundle?) {
        ViewHost.ViewHostDefaults.dispatchLifecycle(this, savedInstanceState)

    }

    protected abstract val layoutId: Int
    /**
     * Returns the root view for this fragment.
     *
     * @return null if view has not been initialized yet.
     */
    protected fun getRootView(): View? {
        return rootView
    }

    /**
     * Assigns the root view for this fragment.
     *
     * @param rootView the rootView.
     */
    protected fun setRootView(rootView: View?) {
        this.rootView = rootView
    }

    /**
     * Returns whether [onFirstLoad] has already run.
     */
    protected fun isInitialized(): Boolean {
        return initialized
    }

    /**
     * Returns whether [onFirstLoad] runs from [onActivityCreated]; true by default.
     */
    protected open fun isLazyLoadEnabled(): Boolean {
        return lazyLoad
    }

}
