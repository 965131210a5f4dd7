package meta

/** Marks a derived model property (computed from the answer's fields, not read itself). */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class PropertyTag
