package app.billing

import billingapi.ServerType

/**
 * Base URLs of the billing gateway per environment and [ServerType].
 */
internal enum class ServerEnv(
    val beta: String,
    val rc: String,
    val real: String,
) {
    THIRD_PARTY(
        beta = "https://beta.shop-gateway.example",
        rc = "https://rc.shop-gateway.example",
        real = "https://shop-gateway.example",
    ),

    LINE(
        beta = "https://beta.pay-gateway.example",
        rc = "https://rc.pay-gateway.example",
        real = "https://pay-gateway.example",
    ),
    ;

    companion object {
        /** Resolve [ServerType] to a URL string, branching on [line]. */
        fun urlFor(line: Boolean, serverType: ServerType): String {
            // Both flavours share the same three-level structure; only the host differs.
            val env = if (line) LINE else THIRD_PARTY
            // The when covers every ServerType, so adding a new type forces a new branch here.
            return when (serverType) {
                ServerType.BETA -> env.beta
                ServerType.RC -> env.rc
                ServerType.REAL -> env.real
            }
        }

        /** Production gateway URL for the [line] flavour. */
        fun realUrlFor(line: Boolean): String =
            (if (line) LINE else THIRD_PARTY).real
    }
}
