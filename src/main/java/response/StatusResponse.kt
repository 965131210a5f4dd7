package response

/** The billing gateway's plain status answer (error log registration). */
data class StatusResponse(val status: String)
