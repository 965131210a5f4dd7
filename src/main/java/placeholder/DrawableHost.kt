package placeholder

import android.graphics.drawable.Drawable
import callbacks.DrawableCallback

/**
 * A host that displays a drawable.
 */
interface DrawableHost : DrawableCallback {
    /**
     * Returns the host drawable.
     */
    fun getDrawable(): Drawable
}
