/*
 * Header image arrangements for a prophecy. Prophecy defaults to CENTER when imageMode is missing.
 */
package jp.quatenex.linefortune.android.model.remote.authentic.item.result

enum class ProphecyHeaderLayout {
    NONE,
    CENTER,
    VERTICAL,
    HORIZONTAL
}
