package app.model

/** What an authentic review list is about: one item, or one expert. */
enum class EntryType {
    ITEM,
    EXPERT
}
