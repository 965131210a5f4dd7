/*
 * Exposes optional hints for loading the next and previous page.
 */
package app.paging

interface PagingHints<T>{
	
	val nextHint: T?
	
	val previousHint: T?
}
