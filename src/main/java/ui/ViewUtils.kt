package ui

/** The shared view helpers, known here under this package. */
typealias ViewUtils = util.ViewUtils
