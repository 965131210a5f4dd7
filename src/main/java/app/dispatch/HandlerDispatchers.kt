package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

/**
 * Dispatcher on the main looper, or null if it could not be created.
 */
@JvmField
val MAIN: AndroidHandlerDispatcher? = runCatching {
    // Any failure while creating the handler leaves MAIN null instead of failing initialization.
    HandlerMainDispatcher(createHandler(Looper.getMainLooper(), true))
}.getOrNull()

fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        // Handler.createAsync exists from API 28, so it is reached only on those releases.
        if (Build.VERSION.SDK_INT >= 28) {
            // API 28 and later: asynchronous handler through Handler.createAsync.
            val createAsync = Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
            // createAsync is static, so it is invoked without a receiver.
            return createAsync.invoke(null, looper) as Handler
        }
        // Earlier releases: the constructor that takes an async flag, if present.
        val constructor = try {
            Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.java
                )
        } catch (ignored: NoSuchMethodException) {
            // Without that constructor the handler falls back to an ordinary one that is not
            // asynchronous.
            return Handler(looper)
        }
        // Arguments are the looper, no callback, and async set to true.
        return constructor.newInstance(looper, null, true)
    }
    return Handler(looper)
}

fun createDispatcher(
    handler: Handler,
    name: String
): AndroidHandlerDispatcher = HandlerMainDispatcher(handler, name)
