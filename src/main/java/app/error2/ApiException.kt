/*
 * Open base exception carrying an optional message, for subclasses to extend.
 */
package app.error2

open class ApiException : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
}
