package model

/** A list that a list screen can show directly (e.g. a page of cards). */
interface Listable<E> : List<E>
