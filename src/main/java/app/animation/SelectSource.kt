/*
 * Enumerates the seven sources, from search through unit item.
 */
package app.animation

enum class SelectSource {
    SEARCH,

    NEW,

    RANKING,

    RANKING_MENU,

    FREE_DETAIL,

    FREE_AREA,

    UNIT_ITEM
}
