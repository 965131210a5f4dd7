package response

/** The billing gateway's answer to a confirmation; PENDING means the store has not settled it yet. */
data class DetailedResponse(
    val status: String,
    val errorCode: String,
    val message: String,
    val returnParam: String,
    val level: String,
    val retriable: Boolean,
) {
    fun isPending(): Boolean = status.equals("PENDING", ignoreCase = true)

    val isSuccess: Boolean get() = status.equals("SUCCESS", ignoreCase = true)
}
