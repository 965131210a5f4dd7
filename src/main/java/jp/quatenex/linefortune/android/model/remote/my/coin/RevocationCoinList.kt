/*
 * Coins due to expire, each with a date string and an amount, together with a banner that carries
 * an image URL, link and unit id.
 */
package jp.quatenex.linefortune.android.model.remote.my.coin

data class RevocationCoinList(
    val items: List<AuthenticRevocationCoin> = emptyList(),
    val banner: RevocationBanner = RevocationBanner(),
) {
    data class AuthenticRevocationCoin(
        val expirationDate: String = "",
        val amount: Int = 0,
    ) {
        companion object {
            /**
             * Four-digit year, then month and day, with no separators.
             */
            const val EXPIRATION_DATE_FORMAT = "yyyyMMdd"
        }
    }

    data class RevocationBanner(
        val imageUrl: String = "",
        val link: String = "",
        val unitId: Long = 0,
    )
}
