/*
 * One animation step: its raw resource id and the optional step that follows it.
 */
package app.animation

interface CardItem {
    val animationResId: Int
    val next: CardItem?
}
