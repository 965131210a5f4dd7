package ui

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** Inflates [layoutId] as a data binding with the fragment's inflater, sized for its view but not attached. */
fun <T : ViewDataBinding> Fragment.inflateFragmentEmpty(@LayoutRes layoutId: Int): T =
    DataBindingUtil.inflate(layoutInflater, layoutId, view as? ViewGroup, false)
