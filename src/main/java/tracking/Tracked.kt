package tracking

/** Marks a model field whose changes count as an edit of the model (e.g. the profile form). */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class Tracked
