/*
 * Pager strategy whose pages are all the constants of an enum, in declaration order.
 */
package pager2

import pager.FragmentFactory

open class EnumPagerStrategy<E>(
        cls: Class<E>
) : ArrayPagerStrategy<E>(
        allOf(cls)
) where E : Enum<E>, E : FragmentFactory {
    companion object {
        fun <E> allOf(cls: Class<E>): Array<E> where E : Enum<E>, E : FragmentFactory {
            // values is static, so it is invoked by reflection with a null receiver.
            val method = cls.getMethod("values")
            @Suppress("UNCHECKED_CAST")
            return method.invoke(null) as Array<E>
        }
    }
}
