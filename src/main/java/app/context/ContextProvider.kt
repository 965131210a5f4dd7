package app.context

/** The application context holder, known here under this package. */
typealias ContextProvider = app.bootstrap.ContextProvider
