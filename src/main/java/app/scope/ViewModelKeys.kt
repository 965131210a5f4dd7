package app.scope

import kotlin.reflect.KClass

/**
 * Returns the qualified name of this class.
 */
fun <T : Any> KClass<T>.getClassName(): String? = qualifiedName
