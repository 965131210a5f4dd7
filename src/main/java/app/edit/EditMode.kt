/*
 * Three edit states, NONE, NORMAL and EDIT, plus an empty companion.
 */
package app.edit

enum class EditMode {
    NONE,
    NORMAL,
    EDIT,
    ;

    companion object
}
