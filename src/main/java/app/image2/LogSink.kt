/*
 * Receives tagged log messages with a level and an optional throwable.
 */
package app.image2

interface LogSink {
    val level: Int
    fun log(tag: String, level: Int, msg: String, t: Throwable?)
}
