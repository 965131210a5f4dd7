package viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event2.OneShotEvent
import app.event2.postEmptyEvent
import app.itempurchase.ItemPurchaseDraft
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail

/** The tarot pick before a tarot item is bought: the order being bought and the card picture it animates. */
class TarotAnimationViewModel : ViewModel() {

    private val bitmapData = MutableLiveData<Bitmap?>()
    private val errorData = MutableLiveData<OneShotEvent<Unit>>()
    private var order: ItemPurchaseDraft? = null

    fun animationBitmap(): LiveData<Bitmap?> = bitmapData

    fun errorEvent(): LiveData<OneShotEvent<Unit>> = errorData

    fun setOrder(order: ItemPurchaseDraft?) {
        this.order = order
    }

    fun currentDraft(): ItemPurchaseDraft? = order

    fun itemDetail(): AuthenticItemDetail? = order?.getDetail()

    /** Downloads the item's tarot card picture; a failure posts the error event (the screen offers a reload). */
    fun load(context: Context) {
        Glide.with(context.applicationContext).asBitmap().load(itemDetail()?.tarotCardImageURL)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmapData.value = resource
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    errorData.postEmptyEvent()
                }

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }
}
