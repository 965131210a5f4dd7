/*
 * Mutable PagingHints whose next and previous hints can be reassigned after construction.
 */
package app.paging

open class SimplePagingHints<T>(
	nextHint: T?,
	previousHint: T?
) : PagingHints<T> {
	
	override
	var nextHint: T? = nextHint
	
	override
	var previousHint: T? = previousHint
}
