/*
 * Shows the profile images of the first one, two or three experts in a layout that the view
 * inflates into itself. It picks one of three image groups by list size and hides the other two.
 * It then sets the follow label's left margin to suit the group shown. The image views are looked
 * up lazily on first use, which is always after init has inflated the layout.
 */
package jp.quatenex.linefortune.android.widget

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.ScreenMetrics
import app.ui.dimen.bindImage
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert

/**
 * follow list item view
 */
class FollowListItem
constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val singleImageView by lazy { findViewById<ImageView>(R.id.iv_single) }
    private val tripleLayout by lazy { findViewById<RelativeLayout>(R.id.group_triple) }
    private val triple1ImageView by lazy { findViewById<ImageView>(R.id.iv_triple_1) }
    private val triple2ImageView by lazy { findViewById<ImageView>(R.id.iv_triple_2) }
    private val triple3ImageView by lazy { findViewById<ImageView>(R.id.iv_triple_3) }
    private val doubleLayout by lazy { findViewById<RelativeLayout>(R.id.group_double) }
    private val double1ImageView by lazy { findViewById<ImageView>(R.id.iv_double_1) }
    private val double2ImageView by lazy { findViewById<ImageView>(R.id.iv_double_2) }
    private val followTextView by lazy { findViewById<TextView>(R.id.tv_follow) }

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.widget_follow_item, this)
    }

    // Binds the URL with a default profile drawable. It then gives the view an oval background and
    // clips to its outline, and the default outline comes from the background, so the image is
    // drawn as a circle.
    private fun loadProfileImage(imageView: ImageView, profileURL: String?) {
        imageView.bindImage(
                profileURL,
                null,
                R.drawable.ic_img_profile_default
        )
        imageView.background =
                ShapeDrawable(OvalShape())
        imageView.clipToOutline = true
    }

    fun setData(list: List<AuthenticExpert>) {
        // Every branch below overwrites this starting value.
        var marginDp = 0
        when {
            // A list longer than three still shows only its first three experts.
            list.size >= 3 -> {
                tripleLayout.visibility = View.VISIBLE
                doubleLayout.visibility = View.GONE
                singleImageView.visibility = View.GONE

                loadProfileImage(triple1ImageView, list[0].selriRoURL)
                loadProfileImage(triple2ImageView, list[1].selriRoURL)
                loadProfileImage(triple3ImageView, list[2].selriRoURL)
                marginDp = 11
            }
            // Example: two experts show the double group and give the label a 16 dp margin.
            list.size == 2 -> {
                tripleLayout.visibility = View.GONE
                doubleLayout.visibility = View.VISIBLE
                singleImageView.visibility = View.GONE

                loadProfileImage(double1ImageView, list[0].selriRoURL)
                loadProfileImage(double2ImageView, list[1].selriRoURL)
                marginDp = 16
            }
            else -> {
                // This branch covers a size of 1 and also an empty list. For an empty list,
                // list[0] throws IndexOutOfBoundsException, so callers must pass at least one
                // expert.
                tripleLayout.visibility = View.GONE
                doubleLayout.visibility = View.GONE
                singleImageView.visibility = View.VISIBLE

                loadProfileImage(singleImageView, list[0].selriRoURL)
                marginDp = 12
            }
        }
        // The margin is converted from dp when this runs. Assigning layoutParams back is what
        // makes the label lay out again with the new margin.
        with(followTextView.layoutParams as RelativeLayout.LayoutParams) {
            setMargins(ScreenMetrics.dpToPxInt(marginDp), 0, 0, 0)
            followTextView.layoutParams = this@with
        }
    }
}
