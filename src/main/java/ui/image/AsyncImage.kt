package ui.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope.Companion.DefaultFilterQuality
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.DefaultModelEqualityDelegate
import coil.compose.EqualityDelegate
import coil.compose.LocalImageLoader

/**
 * A [Composable] that executes an [ImageRequest] asynchronously and renders the result.
 *
 * @param model Either an [ImageRequest] or the [ImageRequest.data] value.
 * @param contentDescription Text used by accessibility services to describe what this image
 *  represents. This should always be provided unless this image is used for decorative purposes,
 *  and does not represent a meaningful action that a user can take.
 * @param modifier Modifier used to adjust the layout algorithm or draw decoration content.
 * @param transform A callback to transform a new [AsyncImagePainter.State] before it's applied to
 * the [AsyncImagePainter]. Typically this is used to overwrite the state's [Painter].
 * @param onState Called when the state of this painter changes.
 * @param alignment Optional alignment parameter used to place the [AsyncImagePainter] in the given
 * bounds defined by the width and height.
 * @param contentScale Optional scale parameter used to determine the aspect ratio scaling to be
 * used if the bounds are a different size from the intrinsic size of the [AsyncImagePainter].
 * @param alpha Optional opacity to be applied to the [AsyncImagePainter] when it is rendered onscreen.
 * @param colorFilter Optional [ColorFilter] to apply for the [AsyncImagePainter] when it is
 *  rendered onscreen.
 * @param filterQuality Sampling algorithm applied to a bitmap when it is scaled and drawn into
 *  the destination.
 */ 
@Composable
@NonRestartableComposable
fun AsyncImage(
  model: Any?,
  contentDescription: String?,
  modifier: Modifier = Modifier,
  transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
  onState: ((AsyncImagePainter.State) -> Unit)? = null,
  alignment: Alignment = Alignment.Center,
  contentScale: ContentScale = ContentScale.Fit,
  alpha: Float = DefaultAlpha,
  colorFilter: ColorFilter? = null,
  filterQuality: FilterQuality = DefaultFilterQuality,
  // Crop the image when it's larger than its bounds by default instead of drawing out of bounds.
  clipToBounds: Boolean = true,
  modelEqualityDelegate: EqualityDelegate = DefaultModelEqualityDelegate
) {
  // Passes every argument on unchanged, adding the image loader from LocalImageLoader.current so
  // the nearest composition-local provider decides which loader runs. The named imageLoader
  // argument means this call can never resolve back to this function, which has no such parameter.
  // @NonRestartableComposable fits a pure forwarder like this: it has no restart scope of its own,
  // so when inputs change the caller recomposes and calls it again. Keep the parameter lists in
  // step when adding options, or new arguments will silently fall back to their defaults.
  coil.compose.AsyncImage(
      model = model,
      contentDescription = contentDescription,
      imageLoader = LocalImageLoader.current,
      modifier = modifier,
      transform = transform,
      onState = onState,
      alignment = alignment,
      contentScale = contentScale,
      alpha = alpha,
      colorFilter = colorFilter,
      filterQuality = filterQuality,
      clipToBounds = clipToBounds,
      modelEqualityDelegate = modelEqualityDelegate
  )
}
