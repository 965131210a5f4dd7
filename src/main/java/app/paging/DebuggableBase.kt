/*
 * In debug mode toString returns an object description, otherwise the default.
 */
package app.paging

import app.bootstrap.ContextProvider
import app.toolbox.ObjectDescriber

open class DebuggableBase {
	override fun toString(): String {
		return if(ContextProvider.isDebug()) ObjectDescriber.describe(this) else super.toString()
	}
}
