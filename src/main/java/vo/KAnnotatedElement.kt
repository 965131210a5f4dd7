/*
 * Declares a read of an element's annotations as java.lang.annotation values.
 */
package vo

import java.lang.annotation.Annotation

interface KAnnotatedElement {
    fun getAnnotations(): List<Annotation>
}
