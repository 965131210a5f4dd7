package app.paging

/**
 * Represents an item that can use custom typing for different actions.
 */
open class TypedItem(
	open val type: Enum<*>,
	open val value: Any
) : DebuggableBase() {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Exact class match, so a subclass never equals a base TypedItem with the same fields.
		if (javaClass != other?.javaClass) return false
		other as TypedItem
		if (type != other.type) return false
		if (value != other.value) return false
		return true
	}

	override fun hashCode(): Int {
		return type.hashCode() * 31 + value.hashCode()
	}

	companion object

}
