package resources

/** The theme colour and drawable lookups, known here under this package. */
typealias ColorUtil = app.util2.ColorUtil
