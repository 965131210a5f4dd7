/*
 * Builds an inline-image parameter for a purchase. It converts the limited and HTML icons to
 * bitmaps when their flags apply, merges them through BitmapMerger using the point (dp(3), 0), and
 * chooses a vertical alignment by Android version. A null receiver returns null.
 */
@file:JvmName("AuthenticItemPurchaseKt")

package jp.quatenex.linefortune.android.model.remote.authentic

import android.graphics.Point
import android.os.Build
import android.text.style.DynamicDrawableSpan
import jp.quatenex.linefortune.android.R
import app.util2.ColorUtil
import app.ui.dimen.BitmapConverter
import app.ui.dimen.BitmapMerger
import app.ui.dimen.DimenUtil
import app.ui.dimen.ImageInlines

fun AuthenticItemPurchase?.toImageInlineParam(): ImageInlines.Param? {
	if(this == null) {
		return null
	}
	val limitedBitmap = if (limited) {
		val drawable = ColorUtil.getDrawable(R.drawable.ic_limited)
		drawable?.let(BitmapConverter::toBitmap)
	} else {
		null
	}
	val htmlBitmap = if (type == AuthenticItemType.HTML) {
		val drawable = ColorUtil.getDrawable(R.drawable.ic_html)
		drawable?.let(BitmapConverter::toBitmap)
	} else {
		null
	}
	val mergePoint = Point(DimenUtil.dp(3), 0)
	// The HTML icon comes before the limited one, and either entry is null when its condition is
	// off or the drawable is missing.
	val merged = BitmapMerger.merge(arrayOf(htmlBitmap, limitedBitmap), mergePoint)?.let(
		BitmapMerger::toDrawable
	)

	// ALIGN_CENTER exists only from API 29, so older versions use ALIGN_BASELINE.
	val verticalAlign = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
		DynamicDrawableSpan.ALIGN_CENTER
	} else {
		DynamicDrawableSpan.ALIGN_BASELINE
	}
	return ImageInlines.Param(
		source = merged,
		verticalAlignment = verticalAlign)
}
