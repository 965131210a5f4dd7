package app.error

/** Known here under this package. */
typealias ErrorState = app.error3.ErrorState
