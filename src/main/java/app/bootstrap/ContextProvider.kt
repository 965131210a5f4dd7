/*
 * Holds the Application and the debug flag given to init; reading app or context before init
 * throws, because app is lateinit.
 */
package app.bootstrap

import android.app.Application

object ContextProvider {

    lateinit var app: Application
        private set
    private var debug: Boolean = false

    val context get() = app

    fun init(app: Application, debug: Boolean) {
        this.app = app
        this.debug = debug
    }

    fun isDebug() = debug

}
