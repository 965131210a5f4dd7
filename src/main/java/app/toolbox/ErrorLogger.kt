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
        if (ContextProvider.debug) throw AssertionError(msg)
    }
}
