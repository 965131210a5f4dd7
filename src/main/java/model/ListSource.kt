package model

/** Something that hands out its elements as a list (e.g. a list answer of the API). */
interface ListSource<E> {
    fun asList(): List<E>
}
