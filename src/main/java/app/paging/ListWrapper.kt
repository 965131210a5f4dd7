/*
 * Default asList casts the implementer itself when it is already a List.
 */
package app.paging

interface ListWrapper<out T>{
	@Suppress("UNCHECKED_CAST")
	fun asList(): List<T> = when {
		this !is List<*> -> TODO("concrete class must implement [asList]")
		//todo not safe
		else -> this as List<T>
	}
}
