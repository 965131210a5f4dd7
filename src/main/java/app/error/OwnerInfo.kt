package app.error

/** Known here under this package. */
typealias OwnerInfo = app.error3.OwnerInfo
