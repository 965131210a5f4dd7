package app.util

/** The shared string and resource resolver, known here under this package. */
typealias StringResolver = app.toolbox.StringResolver
