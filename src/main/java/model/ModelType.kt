package model

/** The class of the items a list's view model holds, kept as a type token. */
class ModelType<T>(val type: Class<T>) {
    companion object {
        fun <T> of(type: Class<T>): ModelType<T> = ModelType(type)
    }
}
