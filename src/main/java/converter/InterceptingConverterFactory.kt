/*
 * Delegates to a base factory, passing request bodies straight through and wrapping each response
 * converter so parsed results reach the registered handlers. Every wrapper holds the same list
 * reference, so handlers added later also apply to converters already created.
 */
package converter

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

open class InterceptingConverterFactory(private val baseFactory: Converter.Factory) : Converter.Factory() {
    val interceptors: MutableList<ResultHandler> = arrayListOf()

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return baseFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        @Suppress("UNCHECKED_CAST")
        val baseConverter = baseFactory.responseBodyConverter(type, annotations, retrofit)
            as Converter<ResponseBody, Any?>?
            ?: return null
        return InterceptingConverter(baseConverter).also {
            it.interceptors = interceptors
        }
    }
}
