/*
 * Plays a Lottie tarot animation whose image assets are filled with a remote card picture loaded
 * through Glide. If that fails it falls back to a bundled picture, and if that also fails it
 * switches to a static default view. Binding launches a coroutine on the controller's view model
 * scope that starts both bitmap requests, installs the asset delegate, loads the animation once
 * and then toggles the two views.
 */
package app.cards

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.image.ScaleBitmapTransform
import app.recyclerview.RvViewHolder
import app.util2.runOnDefault
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

class TarotCardViewHolder constructor(
    parent: ViewGroup
) : RvViewHolder<AuthenticItemDetail>(
    LayoutInflater.from(parent.context).inflate(R.layout.vh_authentic_item_detail_tarot_card, parent, false)
) {

    companion object {
        const val MAX_VISIBLE = 8
    }

    private val tarotAnimationView: LottieAnimationView = itemView.findViewById(R.id.tarot_animation_view)
    private val defaultTarotView: ViewGroup = itemView.findViewById(R.id.default_tarot_view)

    private fun showAnimationView() {
        tarotAnimationView.visibility = View.VISIBLE
        defaultTarotView.visibility = View.GONE
    }

    private fun showDefaultView() {
        tarotAnimationView.visibility = View.GONE
        defaultTarotView.visibility = View.VISIBLE
    }

    override fun onBind() {
        val animationView = tarotAnimationView
        val url = item.tarotCardImageURL
        val requestManager = Glide.with(animationView.context).asBitmap()

        // Nothing is loaded when there is no controller or view model; in that case the views keep
        // whatever visibility they already had.
        controller?.viewModel?.viewModelScope?.launch(Dispatchers.Default + coroutineScope) {
            // Both 54 by 82 requests start before the delegate runs, so the fallback is already
            // loading if the remote image fails.
            val cacheImageFetch = requestManager.load(url).transform(ScaleBitmapTransform()).submit(54, 82)
            val defaultImageFetch = requestManager.load(R.drawable.default_tarot_card_image_small).submit(54, 82)

            runOnDefault {
                // Falls back to the bundled card image when the remote one can't be loaded
                animationView.setImageAssetDelegate { _ ->
                    var bitmap: Bitmap? = null
                    try {
                        bitmap = cacheImageFetch.get()
                    } catch (ignored: Exception) {
                    }

                    // Only a null or failed remote result triggers the fallback. If the fallback
                    // also throws, the static view is shown and the delegate returns null.
                    if (bitmap == null) {
                        try {
                            bitmap = defaultImageFetch.get()
                        } catch (e: Exception) {
                            showDefaultView()
                        }

                    }
                    bitmap
                }
                try {
                    // Loading the animation only when no composition is set keeps a recycled
                    // holder from reloading it on every bind.
                    if (animationView.composition == null) {
                        animationView.setAnimation(R.raw.animation_tarot_small)
                    }
                    animationView.playAnimation()
                    showAnimationView()
                } catch (exception: Exception) {
                    showDefaultView()
                }
            }
        }
    }

    /**
     * Although it is declared after onBind, it is initialized at construction and so exists before
     * any bind; it logs the exception message, or an empty string when there is none.
     */
    private val coroutineScope: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        Logger.log(exception.message ?: "")
    }
}
