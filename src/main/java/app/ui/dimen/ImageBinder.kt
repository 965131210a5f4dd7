/*
 * Binding adapters that load images into ImageViews from one of three sources: a single URL with a
 * fallback resource, a drawable resource id, or a list of URLs merged into one collage bitmap. The
 * collage path launches on the view's lifecycle scope and fetches every bitmap synchronously
 * inside runOnIo. It sizes the collage from a dimension resource adjusted by screen density, then
 * hands the finished bitmap to Glide. Each adapter is also exported under a second JVM name
 * through the small forwarding functions at the end.
 */
@file:JvmName("ImageBinder")
package app.ui.dimen

import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.widget.ImageView
import app.collage.CollageType
import app.collage.buildLayout
import app.collage.renderCollage
import app.image.loadImage
import app.toolbox.StringResolver
import app.util2.runOnIo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.RequestOptions

/**
 * True when densityDpi is a whole multiple of DENSITY_DEFAULT (160), for example 320 or 480, but
 * false for 240 or 420.
 */
fun DisplayMetrics.isBaseDensity(): Boolean {
    return hasBaseDensityDpi()
}

fun ImageView.bindImage(url: String?, config: RequestOptions?, resourceId: Int) {
    // On error the fallback resource is also set from a coroutine on the main dispatcher; if the
    // view has no lifecycle owner, the error callback does nothing.
    loadImage(
        imageUrl = url,
        requestOptions = config,
        failedImageRes = resourceId,
        onError = {
            val scope = this.lifecycleScopeOf() ?: return@loadImage
            scope.launch(Dispatchers.Main) {
                setImageResource(resourceId)
            }
        }
    )
}

fun ImageView.bindImageResource(resId: Int?) {
    // Null, zero or negative ids load nothing and leave the current image in place.
    resId
        ?.takeIf { it > 0 }
        ?.let { id ->
            loadResource(id)
                .into(this)
        }
}

fun ImageView.bindMatrixImage(urls: List<String>?, config: RequestOptions?, placeholder: Drawable?) {
    urls ?: return
    // Throws if the view has neither a tree lifecycle owner nor a LifecycleOwner context.
    val scope = lifecycleScopeOf()!!
    val view = this@bindMatrixImage
    scope.launch {
        // If runOnIo yields null, the coroutine ends and the view is left unchanged.
        val bitmap = runOnIo {
            // URLs that fail with no placeholder are dropped, so the collage may hold fewer images
            // than there are urls.
            val bitmapList = urls.map { url ->
                view.loadBitmapSync(url, placeholder)
            }.filterNotNull()

            // 2131165634: dimension resource for the collage size
            val size = StringResolver.getDimension2(2131165634).run {
                val metrics = StringResolver.resources2.displayMetrics
                if (metrics.isBaseDensity()) {
                    this
                } else {
                    // On densities that are not a multiple of 160, the density factor is added to
                    // the size; for example, 1.5 is added on a 240 dpi screen.
                    this + metrics.density
                }
            }
            // The collage type is picked from the list of bitmaps that actually loaded.
            bitmapList.buildLayout(CollageType.fromImageCount(bitmapList)).renderCollage(size)
        } ?: return@launch
        val request = view.loadBitmap(bitmap)
        // Request options are applied only when they are given.
        if (config != null) {
            request.apply(config)
        }
        request.into(view)
    }
}

private fun DisplayMetrics.hasBaseDensityDpi(): Boolean {
    return densityDpi % DisplayMetrics.DENSITY_DEFAULT == 0
}

/** The scope of the lifecycle that owns this view (its window's, else its context's: rows are bound before they are attached), or null. */
private fun View.lifecycleScopeOf() = (findViewTreeLifecycleOwner() ?: context as? androidx.lifecycle.LifecycleOwner)?.lifecycleScope

// The names the generated bindings call these adapters by.
@JvmName("loadImage")
fun ImageView.loadImageForBinding(url: String?, config: RequestOptions?, resourceId: Int) = bindImage(url, config, resourceId)
@JvmName("load")
fun ImageView.loadForBinding(url: String?, config: RequestOptions?, resourceId: Int) = bindImage(url, config, resourceId)
@JvmName("setImageResource")
fun ImageView.setImageResourceForBinding(resId: Int?) = bindImageResource(resId)
@JvmName("setProfileImages")
fun ImageView.setProfileImagesForBinding(urls: List<String>?, config: RequestOptions?, placeholder: Drawable?) = bindMatrixImage(urls, config, placeholder)
