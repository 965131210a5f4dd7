/*
 * Extends the selection ViewModel over purchases and exposes the selection's item list. It holds a
 * scroll-progress value that the fragment writes on each scroll, and a loading flag that blocks
 * startEdit while it is set.
 */
package valnovia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.edit.SelectionViewModel
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPurchase
import java.util.concurrent.atomic.AtomicBoolean

/**
 * ViewModel for fortune history with edit selection support
 */
class CouponViewModel : SelectionViewModel<AuthenticItemPurchase>() {

    val purchases: LiveData<List<AuthenticItemPurchase>> = selection.itemList
    private val progress = MutableLiveData(0f)
    val scrollProgress: LiveData<Float> = progress
    private val isLoading = AtomicBoolean(false)

    fun reload(isEdit: Boolean) {
        // Either branch ends in the base stopEdit; isEdit only decides whether this class's
        // override is passed through.
        if (isEdit) super.stopEdit() else stopEdit()
    }

    fun setScrollProgress(value: Float) {
        progress.value = value
    }

    override fun startEdit() {
        if (isLoading.get()) return
        super.startEdit()
    }

    override fun stopEdit() {
        if (purchases.value.isNullOrEmpty()) {
            super.stopEdit()
        } else super.stopEdit()
    }

    fun setLoadingEnabled(isLoading: Boolean) {
        this.isLoading.set(isLoading)
    }
}
