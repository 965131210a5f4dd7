/*
 * Helpers for Coil image loading in Compose. They build remembered ImageRequests, pick a size
 * resolver from the content scale, convert Compose sizes, scales and constraints to Coil types,
 * clamp values to constraints and tag modifiers for tests.
 */
package ui.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import coil.size.SizeResolver
import kotlin.math.roundToInt
import androidx.compose.ui.geometry.Size as ComposeSize

private val ZeroSize = Constraints.fixed(0, 0)

/**
 * Clamps into the min to max range, e.g. min 0 and max 100 turn 150 into 100.
 */
fun coerceWidth(constraints: Constraints, value: Float) = value.coerceIn(constraints.minWidth.toFloat(), constraints.maxWidth.toFloat())
fun coerceHeight(constraints: Constraints, value: Float) = value.coerceIn(constraints.minHeight.toFloat(), constraints.maxHeight.toFloat())

/**
 * Shared resolver that always requests the image's original size.
 */
private val sizeCache: SizeResolver = SizeResolver(Size.ORIGINAL)

private fun applyTestTag(tag: String, receiver: SemanticsPropertyReceiver) {
	with(receiver) {
		testTag = tag
		role = Role.Image
	}
}

/**
 * A null tag returns the modifier unchanged; otherwise semantics add the test tag and the Image
 * role.
 */
fun withTestTag(modifier: Modifier, tag: String?): Modifier {
	return if(tag != null) {
		modifier.semantics {
			applyTestTag(tag, this)
		}
	}
	else {
		modifier
	}
}

val getZeroSize: Constraints get() = ZeroSize

/**
 * True only when both sides are at least half a pixel, e.g. 0.4 by 10 gives false.
 */
fun isSmallSize(size: ComposeSize): Boolean {
	return size.width >= 0.5 && size.height >= 0.5
}

@Composable
fun rememberImageRequest(model: Any?): ImageRequest {
	// A ready ImageRequest is returned as is, without remember.
	if(model is ImageRequest) return model
	val context = LocalContext.current
	return remember(context, model) { ImageRequest.Builder(context).data(model).build() }
}

@Composable
fun rememberImageRequestWithScale(model: Any?, scale: ContentScale): ImageRequest {
	// A request that already defines a size resolver is kept, so its own sizing is not replaced.
	if(model is ImageRequest && model.defined.sizeResolver != null) {
		return model
	}

	// No scaling keeps the original size; otherwise the size comes from the layout.
	val sizeResolver: SizeResolver = if(scale == ContentScale.None) sizeCache else remember { ConstraintsSizeResolver() }

	if(model is ImageRequest) {
		// Keyed on model and resolver, the request is rebuilt only when either changes.
		return remember(model, sizeResolver) {
			model.newBuilder().size(sizeResolver).build()
		}
	}
	val context = LocalContext.current
	return remember(context, model, sizeResolver) {
		ImageRequest.Builder(context).data(model).size(sizeResolver).build()
	}
}

/**
 * Each side rounds to the nearest integer, e.g. 10.5 by 3.2 gives 11 by 3.
 */
fun ComposeSize.toIntSize(): IntSize = IntSize(width.roundToInt(), height.roundToInt())

fun ContentScale.toContentScale() = when(this) {
	// Fit and Inside map to FIT; every other scale, Crop and None included, maps to FILL.
	ContentScale.Fit, ContentScale.Inside -> Scale.FIT
	else -> Scale.FILL
}

/**
 * Constraints with a zero max side give null; an unbounded side becomes Undefined, e.g. max width
 * 200 with unbounded height gives Size(200, Undefined).
 */
fun Constraints.toDimension(): Size? = when(isZero) {
	true -> null
	else -> Size(
		if(hasBoundedWidth) Dimension(maxWidth) else Dimension.Undefined,
		if(hasBoundedHeight) Dimension(maxHeight) else Dimension.Undefined
	)
}
