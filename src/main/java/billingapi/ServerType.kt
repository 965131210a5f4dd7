package billingapi

/** Which billing gateway server a build talks to. */
enum class ServerType { BETA, RC, REAL }
