/*
 * Banner like LargeBanner except imageURL is mutable; new exposes private new_.
 */
package jp.quatenex.linefortune.android.model.remote.common

class SmallBanner : Banner {

    private var new_: Boolean = false
    override val new: Boolean
        get() = new_
    override var imageURL: String = ""
    override val target: String = ""
}
