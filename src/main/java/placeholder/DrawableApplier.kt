/*
 * Turns a State into one call on a DrawableHost: show for Visible and hide for Hidden, each given
 * the state's key, while any other State makes no call; Factory builds one applier per host and
 * state.
 */
package placeholder

import states.Hidden
import states.State
import states.Visible

class DrawableApplier(private val host: DrawableHost, private val state: State) : DrawableAction {

    override fun apply() {
        when (state) {
            is Visible -> host.show(state.key())
            is Hidden -> host.hide(state.key())
        }
    }

    class Factory : DrawableAction.Factory {
        override fun create(host: DrawableHost, state: State): DrawableAction {
            return DrawableApplier(
                host,
                state
            )
        }

        /**
         * Every Factory equals every other, so hashCode uses the class's hash to keep equal
         * instances hashing alike.
         */
        override fun equals(other: Any?): Boolean {
            return other is Factory
        }

        override fun hashCode(): Int {
            return Factory::class.java.hashCode()
        }

    }
}
