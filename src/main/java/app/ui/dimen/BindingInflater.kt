/*
 * Creates or attaches data bindings for fragments, component hosts and plain parents, then gives
 * each binding a lifecycle owner so LiveData in its expressions is observed. Results are cast
 * unchecked to the caller's T, so T must match the layout's generated binding class.
 */
package app.ui.dimen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.activity.ComponentActivity as ComponentHost

/**
 * Binds or inflates a [ViewDataBinding] and sets its lifecycle owner.
 */
fun <T : ViewDataBinding> Fragment.bindToFragment(
    root: View
) : T = DataBindingUtil.bind<ViewDataBinding>(root)?.apply { lifecycleOwner = this@bindToFragment.viewLifecycleOwner } as T

/**
 * Same as the fragment version, but the host itself becomes the binding's lifecycle owner.
 */
fun <T : ViewDataBinding> ComponentHost.bindToComponent(
    root: View
) : T = DataBindingUtil.bind<ViewDataBinding>(root)?.apply { lifecycleOwner = this@bindToComponent } as T

fun <T : ViewDataBinding> Fragment.inflateForFragment(
    inflater: LayoutInflater = LayoutInflater.from(requireContext()),
    @LayoutRes layoutRes: Int,
    container: ViewGroup? = null,
    attachToParent: Boolean = false
) : T = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, container, attachToParent)
    .apply { lifecycleOwner = this@inflateForFragment.viewLifecycleOwner } as T

/**
 * The owner defaults to null, which leaves the binding without one unless the caller passes the
 * parent's owner.
 */
fun <T : ViewDataBinding> inflateForParent(parent: ViewGroup, @LayoutRes layoutRes: Int, attachToParent: Boolean = false, parentLifecycleOwner: LifecycleOwner? = null) : T = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutRes, parent, attachToParent)
    .apply { lifecycleOwner = parentLifecycleOwner } as T

fun <T : ViewDataBinding> ComponentHost.inflateToComponent(
    @LayoutRes layoutRes: Int
) : T = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutRes)
    .apply { lifecycleOwner = this@inflateToComponent } as T

/** Extension forms used by the view holders. */
fun <T : ViewDataBinding> ViewGroup.inflateForParent(@LayoutRes layoutRes: Int, attachToParent: Boolean = false): T = inflateForParent(this, layoutRes, attachToParent)
fun <T : ViewDataBinding> ViewGroup.inflateBinding(@LayoutRes layoutRes: Int): T = inflateForParent(this, layoutRes)
fun <T : ViewDataBinding> ViewGroup.forBinding(@LayoutRes layoutRes: Int): T = inflateForParent(this, layoutRes)

/** The same helpers called through the BindingInflater name. */
@Suppress("UNCHECKED_CAST")
object BindingInflater {
    operator fun <T : ViewDataBinding> invoke(root: View): T? = DataBindingUtil.bind<ViewDataBinding>(root) as T?
    @JvmStatic fun <T : ViewDataBinding> inflate(parent: ViewGroup, @LayoutRes layoutRes: Int, attachToParent: Boolean = false): T =
        inflateForParent(parent, layoutRes, attachToParent)
    @JvmStatic fun <T : ViewDataBinding> inflateForParent(parent: ViewGroup, @LayoutRes layoutRes: Int, attachToParent: Boolean = false, parentLifecycleOwner: LifecycleOwner? = null): T =
        app.ui.dimen.inflateForParent(parent, layoutRes, attachToParent, parentLifecycleOwner)
    /** Binds an inflated view; a fragment or activity given as owner becomes its lifecycle owner. */
    @JvmStatic fun <T : ViewDataBinding> bind(owner: LifecycleOwner, root: View): T? =
        DataBindingUtil.bind<ViewDataBinding>(root)?.apply { lifecycleOwner = owner } as T?
    @JvmStatic fun <T : ViewDataBinding> bindFragment(fragment: Fragment, root: View): T? = bind(fragment, root)
    @JvmStatic fun <T : ViewDataBinding> bindToFragment(fragment: Fragment, root: View): T? = bind(fragment, root)
    @JvmStatic fun <T : ViewDataBinding> bindToComponent(host: ComponentHost, root: View): T? = bind(host, root)
    @JvmStatic fun <T : ViewDataBinding> inflateForFragment(fragment: Fragment, inflater: LayoutInflater = LayoutInflater.from(fragment.requireContext()), @LayoutRes layoutId: Int, container: ViewGroup? = null, attachToParent: Boolean = false): T =
        fragment.inflateForFragment(inflater, layoutId, container, attachToParent)
    @JvmStatic fun <T : ViewDataBinding> inflateToComponent(host: ComponentHost, @LayoutRes layoutRes: Int): T = host.inflateToComponent(layoutRes)
    @JvmStatic fun <T : ViewDataBinding> setContent(host: ComponentHost, @LayoutRes layoutRes: Int): T = host.inflateToComponent(layoutRes)
}
