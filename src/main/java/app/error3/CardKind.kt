/*
 * Two card kinds. The empty companion lets extensions be declared on CardKind.Companion.
 */
package app.error3

enum class CardKind {
    EXPERT,
    ITEM;

    companion object
}
