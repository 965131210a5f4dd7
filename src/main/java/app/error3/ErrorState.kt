/*
 * Holds how one error is shown: its message, icon and temporary flag, copied from an OwnerInfo
 * when the object is built. Both constructors copy the same three values, and the second also
 * keeps the exception and an extra string. Setters are private, so the values stay as copied.
 */
package app.error3

import app.toolbox.StringResolver
import jp.quatenex.linefortune.android.R

class ErrorState {
    val type: OwnerInfo
    var messageResId: Int = R.string.error_desc_temporaryerror
        private set
    var iconResId: Int = R.drawable.ic_error_noti
        private set
    var isTemporary: Boolean = true
        private set
    private var exception: Exception? = null
    var extra: String? = null
        private set

    constructor(type: OwnerInfo) {
        this.type = type
        this.messageResId = type.messageResId
        this.iconResId = type.iconResId
        this.isTemporary = type.isTemporary
    }

    constructor(type: OwnerInfo, exception: Exception, extra: String?) {
        this.type = type
        this.messageResId = type.messageResId
        this.iconResId = type.iconResId
        this.isTemporary = type.isTemporary
        this.exception = exception
        this.extra = extra
    }

    /**
     * Resolves the text from messageResId on every call rather than caching it.
     */
    fun getMessageText(): String = StringResolver.resourceString(messageResId)
}
