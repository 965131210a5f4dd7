/*
 * Declares a singleton object that has no members or state.
 */
package app.util3

object Sentinel
