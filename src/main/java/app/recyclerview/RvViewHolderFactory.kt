/*
 * Routes holder creation through a global instance that must be set before the first create, or
 * lateinit access throws.
 */
package app.recyclerview

import android.view.ViewGroup

interface RvViewHolderFactory {

    fun create(parent: ViewGroup, viewType: Int): RvViewHolder<*>

    companion object {

        lateinit var instance : RvViewHolderFactory

        fun create(parent: ViewGroup, viewType: Int) = instance.create(parent, viewType)
    }

}
