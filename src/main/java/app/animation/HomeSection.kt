/*
 * Lists five named sections; declaration order fixes each one's ordinal.
 */
package app.animation

enum class HomeSection {
    SEARCH,
    FREETICKET,
    FREETIME,
    MESSAGE,
    RANKING
}
