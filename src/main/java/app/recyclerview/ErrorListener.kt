/*
 * Failure and error callbacks; the companion helpers forward an exception only if the object
 * implements this interface, else do nothing.
 */
package app.recyclerview

interface ErrorListener {
    fun onFailure(e: Exception)
    fun onError(e: Exception)

    companion object {
        fun notifyFailure(o: Any?, e: Exception) {
            (o as? ErrorListener)?.onFailure(e)
        }

        fun notifyError(o: Any?, e: Exception) {
            (o as? ErrorListener)?.onError(e)
        }
    }
}
