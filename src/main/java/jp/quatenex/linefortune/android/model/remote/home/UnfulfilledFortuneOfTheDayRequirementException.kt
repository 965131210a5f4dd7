/*
 * Illegal-state error for an unmet daily fortune requirement; the four constructors mirror those
 * of IllegalStateException.
 */
package jp.quatenex.linefortune.android.model.remote.home

class UnfulfilledFortuneOfTheDayRequirementException : IllegalStateException {
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor() : super()
    constructor(cause: Throwable?) : super(cause)
}
