package app.paging

import app.toolbox.CollectionDefaults

/**
 * A simple validity check.
 */
interface Validatable {
	
	/**
	 * Checker.check uses this for Validatable values; other values get
	 * CollectionDefaults.isNotEmpty instead.
	 */
	fun isValid(): Boolean
	
	/** A Simple Checker object for broad-checking the validity of inputs.*/
	companion object Checker {
		/** @return [isValid] for a [Validatable], otherwise the [CollectionDefaults] check. */
		fun check(value: Any?): Boolean = when(value) {
			is Validatable -> value.isValid()
			else -> CollectionDefaults.isNotEmpty(value)
		}
	}
	
}
