package app.toolbox

import app.bootstrap.ContextProvider

/**
 * デバッグ時のみエラーを投げるためのユーティリティ
 */
object ErrorLogger{

    /**
     * AssertionError is an Error, not an Exception, so catch (e: Exception) blocks do not stop it.
     * In non-debug builds this does nothing.
     */
    fun throwInDebug(msg: String) {
        if (ContextProvider.isDebug()) throw AssertionError(msg)
    }

    // The names callers report by: in debug builds the error is thrown, otherwise it is logged.
    fun report(msg: String) {
        throwInDebug(msg)
        android.util.Log.e("ErrorLogger", msg)
    }
    fun log(msg: String) = report(msg)
    val instance: ErrorLogger get() = this
}
