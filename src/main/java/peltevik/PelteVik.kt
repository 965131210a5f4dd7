/*
 * Lists filter options, each with a showUI flag, and decides whether switching between two options
 * is allowed; for example ONLINE to ONLINE_AVAILABLE_FOR_RESERVATION is false, GRADE to NONE true.
 */
package peltevik

enum class PelteVik(val showUI: Boolean) {

    NONE(false),

    ONLINE(false),

    ONLINE_AVAILABLE_FOR_RESERVATION(true),

    MESSAGE(false),

    GRADE(true),
    ;

    companion object {

        // Same option: its own showUI; ONLINE to ONLINE_AVAILABLE_FOR_RESERVATION: ONLINE's showUI; anything else: true.
        @JvmStatic
        fun PelteVik.isSwitchAllowed(other: PelteVik?): Boolean {
            // A null other never equals this, so it reaches a true branch.
            return if(this == other) {
                this.showUI
            } else {
                if(this == ONLINE) {
                    if(other == ONLINE_AVAILABLE_FOR_RESERVATION) {
                        ONLINE.showUI
                    } else {
                        true
                    }
                } else {
                    true
                }
            }
        }
    }
}
