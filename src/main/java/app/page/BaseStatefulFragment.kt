/*
 * Clears the root view before the parent's view teardown, and reports lazy loading from a private
 * flag.
 */
package app.page

import viewstate.BaseViewFragment

abstract class BaseStatefulFragment : BaseViewFragment() {

    private var stateful: Boolean = false

    override fun onDestroyView() {
        setRootView(null)
        super.onDestroyView()
    }

    override fun isLazyLoadEnabled(): Boolean {
        return stateful
    }
}
