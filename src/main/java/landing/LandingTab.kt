package landing

/** The tab a my-page list screen (follows, purchase history) opens on. */
enum class LandingTab {
    AUTHENTIC,
    TALK
}
