/*
 * Wraps the host's drawable, the state's key and size spec, the level and the enabled flag into
 * one DrawableUpdate, then hands it to the host's show or hide according to the state.
 */
package placeholder

import drawables.DrawableUpdate
import states.Hidden
import states.State
import states.Visible

internal class DrawableUpdater : DrawableAction {

    private var level: Int = 0
    private lateinit var host: DrawableHost
    private lateinit var state: State
    private var enabled: Boolean = false

    /**
     * host and state are lateinit, so both must be assigned before apply runs, otherwise reading
     * them throws.
     */
    override fun apply() {
        val drawable = host.getDrawable()
        val currentState = state
        // The fifth argument is false only for an instant Visible state; a Hidden state always
        // gives true.
        val update =
            DrawableUpdate(
                drawable,
                currentState.key(),
                currentState.sizes().toSpec(), level,
                currentState !is Visible || !currentState.isInstant(), enabled
            )
        when (currentState) {
            is Visible -> host.show(update)
            is Hidden -> host.hide(update)
        }
    }

    fun getLevel(): Int = level

    fun isEnabled(): Boolean = enabled
}
