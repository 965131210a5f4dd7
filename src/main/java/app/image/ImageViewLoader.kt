/*
 * Loads a URL into an ImageView through Glide, or shows a drawable resource when the URL is blank.
 * The public loader chooses between these paths. The private helper builds the request and applies
 * any options. When callbacks are given, it attaches a listener that reports success or failure,
 * then starts the load into the view.
 */
package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.ext.isNotBlankText
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

private fun ImageView.createRequestBuilder(imageUrl: String): RequestBuilder<Drawable> {
    return Glide.with(context).load(imageUrl)
}

fun ImageView.loadImage(
    imageUrl: String?,
    requestOptions: RequestOptions? = null,
    @DrawableRes failedImageRes: Int = 0,
    onSuccess: (() -> Unit)? = null,
    onError: (() -> Unit)? = null,
) {
    if (imageUrl.isNotBlankText()) {
        loadWithCallbacks(imageUrl!!, requestOptions, onSuccess, onError)
    } else {
        // Clearing first cancels any earlier request for this view, so that result cannot later
        // overwrite the fallback image.
        Glide.with(context).clear(this)
        setImageResource(failedImageRes)
    }
}

private fun ImageView.loadWithCallbacks(
    imageUrl: String,
    requestOptions: RequestOptions?,
    onSuccess: (() -> Unit)?,
    onError: (() -> Unit)?,
) {
    // The options are applied only when given, so a null leaves Glide's defaults on the request.
    val requestBuilder = createRequestBuilder(imageUrl)
        .apply { requestOptions?.let { apply(it) } }

    // A listener is attached only when at least one callback is given
    requestBuilder.takeIf { onSuccess != null || onError != null }
        ?.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                onError?.invoke()
                // Returning false keeps Glide's default handling, so the target is still told of
                // the result and the callbacks only observe it.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                onSuccess?.invoke()
                return false
            }
        })

    requestBuilder.into(this)
}
