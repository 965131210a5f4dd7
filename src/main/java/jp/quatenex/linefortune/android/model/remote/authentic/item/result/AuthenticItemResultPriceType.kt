/*
 * Price kinds of a result: FREE, PAID or SUBSCRIBABLE, with SUBSCRIBABLE as the default in
 * AuthenticItemResult.
 */
package jp.quatenex.linefortune.android.model.remote.authentic.item.result

enum class AuthenticItemResultPriceType {
    FREE,
    PAID,
    SUBSCRIBABLE
}
