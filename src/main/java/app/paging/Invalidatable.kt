/*
 * Declares one method, invalidate, for types that can be invalidated.
 */
package app.paging

interface Invalidatable{

	fun invalidate()
}
