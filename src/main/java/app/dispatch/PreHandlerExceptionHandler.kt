package app.dispatch

import android.os.Build
import go.a_2
import go.g_2
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import coroutines2.g0_2

class PreHandlerExceptionHandler : a_2(g0_2.y6), g0_2 {

    // Holds this handler until the lookup has run, afterwards the found method or null.
    @Volatile
    private var _preHandler: Any? = this

    /**
     * this is the sentinel because null is a valid cached result and cannot mean "not looked up
     * yet".
     */
    private val preHandlerMethod: Method?
        get() {
            val cached = _preHandler
            if (cached !== this) return cached as Method?
            return runCatching {
                // A missing, non-public or non-static method gives null, and that null is cached
                // too.
                Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
            }.getOrNull().also { _preHandler = it }
        }

    // On API 26 and 27 the exception is also passed to the thread's uncaught-exception pre-handler.
    override fun handleException(context: g_2, exception: Throwable) {
        if (Build.VERSION.SDK_INT !in 26..27) return
        // The method is static, so it is invoked with a null receiver. A result that is not a
        // handler is ignored.
        val handler = preHandlerMethod?.invoke(null) as? Thread.UncaughtExceptionHandler
        handler?.uncaughtException(Thread.currentThread(), exception)
    }
}
