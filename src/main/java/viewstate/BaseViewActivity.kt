package viewstate

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * Base Activity that initializes view related initialization.
 */
abstract class BaseViewActivity : FragmentActivity(), ViewHost {

    /**
     * Root content view of this activity.
     */
    protected lateinit var vRoot: View

    override val lifecycleHelper: LifecycleHelper?
        get() = ViewHost.ViewHostDefaults.createHelper(this)

    @Override
    override fun onInitListener() {
        ViewHost.ViewHostDefaults.onInitListenerDefault(this)
    }

    @Override
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate()
        setContentView(layoutId)
        // Holds the content frame that wraps the inflated layout, not the layout's own root.
        val viewRoot = findViewById<View>(android.R.id.content)!!
        vRoot = viewRoot
        initialize(savedInstanceState)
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

    protected open fun onPreCreate() {}
    protected open fun onPreInit() {}
    /**
     * Subclasses that override this must still dispatch the lifecycle, or restore, view, listener
     * and data setup never run.
     */
    open fun initialize(savedInstanceState: Bundle?) {
        onPreInit()
        handleIntent(savedInstanceState)
        ViewHost.ViewHostDefaults.dispatchLifecycle(this, savedInstanceState)

    }

    /**
     * Runs once onCreate (and every subclass initialize) has finished: title, late view setup,
     * observers, then the first state of the screen.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupTitle()
        onViewReady()
        observeEvents()
        showInitialState()
    }

    /** Each time the screen comes to the front its page view is logged. */
    override fun onResume() {
        super.onResume()
        logScreenView()
    }

    /** Reads the launching intent (and saved state) before the views are set up. */
    protected open fun handleIntent(savedInstanceState: Bundle?) {}
    protected open fun setupTitle() {}
    protected open fun onViewReady() {}
    protected open fun observeEvents() {}
    protected open fun showInitialState() {}
    protected open fun logScreenView() {}

    protected abstract val layoutId: Int
}
