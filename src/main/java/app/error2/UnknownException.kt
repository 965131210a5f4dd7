/*
 * Plain exception type with no message and no cause of its own.
 */
package app.error2

class UnknownException : Exception()
