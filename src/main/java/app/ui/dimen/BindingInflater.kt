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
import c.ComponentHost

/**
 * Binds or inflates a [ViewDataBinding] and sets its lifecycle owner.
 */
fun <T : ViewDataBinding> Fragment.bindToFragment(
    root: View
) : T = DataBindingUtil.a<ViewDataBinding>(root)?.apply { lifecycleOwner = this@bindToFragment } as T

/**
 * Same as the fragment version, but the host itself becomes the binding's lifecycle owner.
 */
fun <T : ViewDataBinding> ComponentHost.bindToComponent(
    root: View
) : T = DataBindingUtil.a<ViewDataBinding>(root)?.apply { lifecycleOwner = this@bindToComponent } as T

fun <T : ViewDataBinding> Fragment.inflateForFragment(
    inflater: LayoutInflater = LayoutInflater.from(E()),
    @LayoutRes layoutRes: Int,
    container: ViewGroup? = null,
    attachToParent: Boolean = false
) : T = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, container, attachToParent)
    .apply { lifecycleOwner = this@inflateForFragment } as T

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
