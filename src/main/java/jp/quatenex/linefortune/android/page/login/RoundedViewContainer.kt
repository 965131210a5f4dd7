/*
 * Masks a FrameLayout's children to a rounded rectangle by painting a black fill with a
 * Porter-Duff mode over them after they have drawn. The four corner properties write into a
 * CornerRadii holder and set a dirty flag, and the next dispatchDraw rebuilds the mask paths from
 * the canvas size. Above API O_MR1 it paints the rectangle minus the rounded shape with DST_OUT,
 * erasing only the corners. On older versions it paints the rounded shape itself with DST_IN,
 * keeping only its inside.
 */
package jp.quatenex.linefortune.android.page.login

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

import app.ui.dimen.toPixels

class RoundedViewContainer : FrameLayout {

    companion object {
        const val DEFAULT_SIZE = 8
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setup(context, attrs)
    }

    /**
     * Paint for the mask; setup picks its transfer mode by API level.
     */
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Rounded-rectangle shape copied from CornerRadii on each rebuild; painted directly as the
     * mask on O_MR1 and below.
     */
    private val clipPath: Path = Path()


    /**
     * DST_OUT removes destination pixels wherever the path is painted, so painting the corner
     * regions makes them transparent.
     */
    private var xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

    /**
     * These starting radii are replaced in setup by toPixels(5f) for every corner.
     */
    private val radii = CornerRadii(5f, 5f, 5f, 5f)

    /**
     * Set by markDirty and cleared in dispatchDraw after the rebuild, so the paths are recomputed
     * once per change rather than on every frame.
     */
    private var dirty = true

    /**
     * Starts as the full-bounds rectangle; above O_MR1 it becomes that rectangle minus the rounded
     * shape, which leaves just the four corner areas.
     */
    private val outlinePath = Path()

    /**
     * Rebuilds both mask paths. For a 100 by 50 canvas with 10 px corners, the clip path is a
     * rounded rect over 0..100 by 0..50, and above O_MR1 the outline keeps only the small areas
     * outside each arc.
     */
    private fun updatePath(w: Int, h: Int) {
        outlinePath.reset()
        outlinePath.addRect(0f, 0f, width * 1f, height * 1f, Path.Direction.CW)
        // A zero-sized canvas skips the rounded shape, so the outline stays a plain rectangle.
        if (w> 0 && h > 0) {
            radii.updateClipPath(w, h)
            clipPath.reset()
            clipPath.set(radii.getClipPath(w, h))
            // Path.op with DIFFERENCE subtracts the rounded shape from the rectangle.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                outlinePath.op(clipPath, Path.Op.DIFFERENCE)
            }
            if (ViewCompat.getElevation(this) > 0) {
                this.setOutlineProvider(getOutlineProvider())
            }
        }
        postInvalidate()
    }

    private fun setup(context: Context, attrs: AttributeSet?) {
        fillPaint.isAntiAlias = true
        setWillNotDraw(false)

        fillPaint.color = Color.BLACK
        fillPaint.style = Paint.Style.FILL
        fillPaint.strokeWidth = 1f
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            fillPaint.xfermode = xfermode
            // A software layer gives the blend mode an offscreen buffer holding only this view's
            // content, so DST_OUT erases to transparency within this view.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        else {
            // DST_IN keeps destination pixels only where the path is painted, so painting the
            // rounded shape keeps its inside.
            fillPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            setLayerType(View.LAYER_TYPE_SOFTWARE, fillPaint)
        }

        // Each assignment goes through the property setter, which also marks the paths dirty.
        topLeftRadius = toPixels(5f).toFloat()
        topRightRadius = toPixels(5f).toFloat()
        bottomLeftRadius = toPixels(5f).toFloat()
        bottomRightRadius = toPixels(5f).toFloat()
    }

    /**
     * Called by every radius setter and by onLayout when bounds change.
     */
    private fun markDirty() {
        dirty = true
        postInvalidate()
    }

    /**
     * Radius of the top-left corner in pixels.
     */
    var topLeftRadius: Float
        get() = radii.topLeft
        set(value) {
            radii.topLeft = value
            markDirty()
        }

    /**
     * Radius of the top-right corner in pixels.
     */
    var topRightRadius: Float
        get() = radii.topRight
        set(value) {
            radii.topRight = value
            markDirty()
        }

    /**
     * Radius of the bottom-left corner in pixels.
     */
    var bottomLeftRadius: Float
        get() = radii.bottomLeft
        set(value) {
            radii.bottomLeft = value
            markDirty()
        }

    /**
     * Radius of the bottom-right corner in pixels.
     */
    var bottomRightRadius: Float
        get() = radii.bottomRight
        set(value) {
            radii.bottomRight = value
            markDirty()
        }

    /**
     * Children draw first, so the mask painted afterwards applies to all child content.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        if (dirty) {
            updatePath(canvas.width, canvas.height)
            dirty = false
        }

        // With all four radii zero no mask is painted and children show as a plain rectangle.
        if (radii.hasRadius()) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                canvas.drawPath(clipPath, fillPaint)
            } else {
                canvas.drawPath(outlinePath, fillPaint)
            }
        }
        // After the first draw, the layer type chosen in setup is replaced by a hardware layer.
        if (layerType != View.LAYER_TYPE_HARDWARE) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
    }

    /**
     * Holds the four corner radii and builds the rounded-rectangle path from them; the outer view
     * reads and writes the fields directly.
     */
    private class CornerRadii internal constructor(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) {
        var topLeft: Float = topLeft.toFloat()
        var topRight: Float = topRight.toFloat()
        var bottomLeft: Float = bottomLeft.toFloat()
        var bottomRight: Float = bottomRight.toFloat()
        /**
         * Eight values as x/y radius pairs, one pair per corner.
         */
        private val radii = FloatArray(8)
        public val path: Path = Path()

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = 1f
        }

        /**
         * True when any corner is nonzero; negative values also count.
         */
        internal fun hasRadius(): Boolean {
            return !(topLeft == 0f && topRight == 0f
                    && bottomLeft == 0f && bottomRight == 0f)
        }

        private fun buildRoundRect(width: Int, height: Int): Path? {
            var roundRect: RectF? = null
            roundRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            // Corner order expected by addRoundRect: top-left, top-right, bottom-right, bottom-left
            radii[1] = topLeft
            // Each corner gets equal x and y radii, giving circular arcs.
            radii[0] = radii[1]
            radii[3] = topRight
            radii[2] = radii[3]
            radii[5] = bottomRight
            radii[4] = radii[5]
            radii[7] = bottomLeft
            radii[6] = radii[7]
            val path = Path()
            path.addRoundRect(roundRect, radii, Path.Direction.CW)
            return path
        }

        /**
         * Replaces the stored path with a fresh rounded rect of the given size.
         */
        internal fun updateClipPath(width: Int, height: Int) {
            path.reset()
            var tempPath: Path? = null
            tempPath = buildRoundRect(width, height)

            if (tempPath != null) {
                path.set(tempPath)
            }
        }

        /**
         * Returns the path built by the last updateClipPath call.
         */
        fun getClipPath(width: Int, height: Int): Path {
            return path
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Only layout passes that change bounds trigger a rebuild.
        if (changed) {
            markDirty()
        }
    }

    override fun setBackground(background: Drawable) {
        // Avoid regular backgrounds
    }

    override fun setBackgroundColor(color: Int) {
        // Avoid regular backgrounds
    }

    override fun setBackgroundResource(backgroundResource: Int) {
        // Avoid regular backgrounds
    }
}
