package app.util

/** The shared view helpers, known here under this package. */
typealias ViewUtils = util.ViewUtils
