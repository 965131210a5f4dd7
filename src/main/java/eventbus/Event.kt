/*
 * Carries a category and a value through the bus; two events are equal only when they have the
 * same runtime class, category and value.
 */
package eventbus

import java.io.Serializable
import model.BaseModel

open class Event<CATEGORY : EventCategory, VALUE>(val category: CATEGORY, val value: VALUE) : BaseModel(),
    Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass keeps a subclass instance unequal to a plain event with the same
        // fields.
        if (javaClass != other?.javaClass) return false

        other as Event<*, *>

        if (category != other.category) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }
}
