package errors

/** A rewarded ad request that got no ad to show. */
class NoFillException : Exception()
