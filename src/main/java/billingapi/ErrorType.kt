package billingapi

/** The outcome kinds of the billing stack's steps (setup, purchase, confirmation). */
enum class ErrorType {
    SUCCESS,
    UNSPECIFIED,
    PENDING,
    USER_CANCELED,
    ALREADY_OWNED,
    NO_PRODUCT,
    NO_ORDER_ID,
    SERVICE_NOT_CONNECTED,
    NETWORK_ERROR,
    SERVER_ERROR,
    INTERNAL_ERROR,
    FAILURE,
}
