package viewstate

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

/**
 * Gives access to the activity, the [Lifecycle] and a lazily created [ViewModel]
 * of a lifecycle owner.
 */
open class LifecycleHelper(private val owner: LifecycleOwner) {

    /**
     * Created on first access, so createViewModel can rely on subclass state already being set.
     */
    @Suppress("LeakingThis")
    private val viewModelLazy = lazy { createViewModel() }

    private fun requireViewModel() = viewModelLazy.value

    /**
     * Returns the activity this view object is associated with.
     *
     * @throws IllegalStateException if the LifecycleOwner wasn't an Activity or a Fragment.
     */
    val activity: Activity
        get() {
            // A Fragment not attached to an activity makes requireActivity throw.
            return when (owner) {
                is Activity -> owner
                is Fragment -> owner.requireActivity()
                else -> throw IllegalStateException(
                    "LifecycleOwner must be Activity or Fragment."
                )
            }
        }

    /**
     * Returns the lifecycle.
     */
    val lifecycle: Lifecycle
        get() = owner.lifecycle

    /** The activity or fragment this helper belongs to, for bindings that observe LiveData. */
    val lifecycleOwner: LifecycleOwner
        get() = owner

    /**
     * Returns the view model.
     */
    val viewModel: ViewModel?
        get() = requireViewModel()

    /**
     * Creates view model for this helper.
     */
    protected open fun createViewModel(): ViewModel {
        // Subclasses must override this before getViewModel is called; otherwise the first call
        // throws.
        throw NullPointerException()
    }
}
