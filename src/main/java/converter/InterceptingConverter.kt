/*
 * Wraps a Retrofit converter so each converted value is offered to matching handlers, in list
 * order, and then returned unchanged.
 */
package converter

import logging.Logger
import retrofit2.Converter
import java.io.IOException

class InterceptingConverter<F, T>(private val baseConverter: Converter<F, T>) : Converter<F, T> {
    /**
     * The factory assigns its own list here, shared by reference.
     */
    var interceptors: List<ResultHandler> = emptyList()

    @Throws(IOException::class)
    override fun convert(value: F): T? {
        val result = baseConverter.convert(value)
        // A failing interceptor is logged and never breaks the conversion
        interceptors.forEach {
            try {
                if (it.matches(result)) {
                    it.accept(result)
                }
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
        return result
    }
}
