package annotation

/** Marks a model field that is part of the model but is not read from the API answer by name. */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class ModelProperty
