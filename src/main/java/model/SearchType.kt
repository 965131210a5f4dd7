package model

/** The result tab of the search screen: authentic items or talk experts. */
enum class SearchType {
    AUTHENTIC,
    TALK
}
