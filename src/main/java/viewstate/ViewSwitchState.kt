package viewstate

/**
 * Defines the list of possible screen/view states to display.
 */
enum class ViewSwitchState {
    /**
     * Ordinals serve as slot indices in ViewSlots, so reordering moves which view each state
     * selects.
     */
    LOAD, CONTENT, EMPTY, ERROR;
}
