/*
 * Data-binding helpers for LinearLayouts. They append one inflated, bound item view per
 * ProphecyImage, or wire a ViewPager2 to an ImagePagerController. Each item fills the parent's
 * width and wraps its height. In a horizontal parent it also gets weight 1, so three items each
 * take a third of the row.
 */
@file:JvmName("ProphecyLayoutKt")
package bindingadapters

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ProphecyImageBinding
import app.pager.ImagePagerController
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.ProphecyImage

fun LinearLayout.addProphecyImage(
  item: ProphecyImage,
  checked: Boolean?
) {
  addView(BindingInflater.inflate<ProphecyImageBinding>(this, R.layout.include_zenbevia_result_image_item).apply {
    setImage(item)
    // A null checked value is treated as unchecked.
    setChecked(checked ?: false)
  }.root.apply {
    layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
      if (this@addProphecyImage.orientation == LinearLayout.HORIZONTAL) {
        weight = 1f
      }
    }
  })
}

fun LinearLayout.addProphecyImages(
  prophecyImage: List<ProphecyImage>,
  checked: Boolean?
) {
  // Appends in list order without removing existing children; an empty list adds nothing.
  prophecyImage.forEach {
    addProphecyImage(it, checked)
  }
}

fun LinearLayout.setupImagePager(
  viewPager: ViewPager2,
  paddingColor: Int,
  radius: Int,
  spacing: Int,
  padding: Int
) {
  // The controller's properties are set before attach(), so attach() sees the given colour and
  // sizes.
  ImagePagerController(context, this, viewPager).apply {
    this.radius = radius
    this.color = paddingColor
    this.spacing = spacing
    this.padding = padding
  }.attach()
}
