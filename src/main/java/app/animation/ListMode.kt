/*
 * Enumerates the two list modes, ranking and unit item.
 */
package app.animation

enum class ListMode {
    RANKING,

    UNIT_ITEM
}
