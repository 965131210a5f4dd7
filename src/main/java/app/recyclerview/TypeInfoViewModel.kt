/*
 * Keeps typed items and a ModelType built once, on first read, from modelClass or Any, so later
 * class changes are ignored.
 */
package app.recyclerview

import androidx.lifecycle.ViewModel
import model.ModelType
import app.paging.TypedItem

open class TypeInfoViewModel : ViewModel() {

    var modelClass : Class<*>? = null

    val lazyType: ModelType<*> by lazy {
       ModelType.of(modelClass ?: Any::class.java)
    }

    val items: MutableList<TypedItem> = ArrayList()


    companion object

}
