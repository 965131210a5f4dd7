/*
 * Converter hook in which accept is called only after matches returns true.
 */
package converter

interface ResultHandler {
    fun matches(result: Any?): Boolean
    fun accept(result: Any?)
}
