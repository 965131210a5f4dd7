/*
 * Banner with read-only fields; new exposes the private field new_, defaulting false.
 */
package jp.quatenex.linefortune.android.model.remote.common

class LargeBanner : Banner {

    private var new_: Boolean = false
    override val new: Boolean
        get() = new_
    override val imageURL: String = ""
    override val target: String = ""
}
