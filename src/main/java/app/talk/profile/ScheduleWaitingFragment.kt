/*
 * Shows a bottom sheet laid out through NineTextBinding, whose view-model callback dismisses it.
 * After inflation it replaces the ※ mark in two texts with a themed icon span. onCreateView must
 * run before updateTexts, because binding is lateinit.
 */
package app.talk.profile

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.NineTextBinding
import app.ui.dimen.CenteredImageSpan
import app.ui.dimen.inflateForFragment as inflateBd
import app.ui.widget.ExpandableBottomSheetFragment
import app.util2.ColorUtil
import jp.quatenex.linefortune.android.R

class ScheduleWaitingFragment : ExpandableBottomSheetFragment() {
    lateinit var binding: NineTextBinding

    // 문자열의 ※ 기호 자리에 마크 아이콘을 넣는다
    private fun withMarkIcon(s: String): SpannableStringBuilder {
        // The !! throws when the theme gives no drawable, even if the text has no mark.
        val drawable = ColorUtil.getThemeDrawable(R.drawable.ic_mark)!!
        val style = SpannableStringBuilder(s)
        // Only the first ※ gets the icon; any later ones stay as plain characters.
        if (s.indexOf("\u203b") > -1) {
            // ALIGN_CENTER exists only from API 29, so older versions use baseline alignment.
            val verticalAlignment: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                DynamicDrawableSpan.ALIGN_CENTER
            } else {
                DynamicDrawableSpan.ALIGN_BASELINE
            }
            style.setSpan(
                CenteredImageSpan(drawable, Rect(), verticalAlignment, false),
                s.indexOf("\u203b"),
                s.indexOf("\u203b") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return style
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding: NineTextBinding = inflateBd(inflater, R.layout.fr_schedule_waiting, container)
        viewBinding.setViewModel { dismiss() }
        this.binding = viewBinding
        updateTexts()
        return viewBinding.root
    }

    fun updateTexts() {
        // toString keeps the ※ character under an existing icon, so a repeated call rebuilds the
        // same single-icon result.
        binding.textView2.text = withMarkIcon(binding.textView2.text.toString())
        binding.textView3.text = withMarkIcon(binding.textView3.text.toString())
    }
}
