package jp.quatenex.linefortune.android.model.remote.authentic

/**
 * A classification of authentic item price
 */
enum class AuthenticItemPriceTypes {
    /**
     * Listed in the filter's priceTypes set to select free or paid items.
     */
    FREE, PAID,
}
