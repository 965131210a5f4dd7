/*
 * Top card list that pages its elements in draws of at most three through LotteryJar.
 */
package jp.quatenex.linefortune.android.model.card

abstract class PagedCard<E> : ArrayList<E>(), TopCard {

    /**
     * Lazy so size is read once elements are present, not when the empty list is built; an empty
     * card gives empty pages.
     */
    private val lottery by lazy {
        val pageSize = if (size <= MAX_CARD_SIZE) size else MAX_CARD_SIZE
        LotteryJar(this, pageSize)
    }

    val currentPage: CardPage<E>
        get() = lottery.current.toCardPage()

    fun next(): CardPage<E> = lottery.next().toCardPage()

    private fun <E> List<E>.toCardPage() = CardPage<E>(this)

    companion object {
        const val MAX_CARD_SIZE = 3
    }
}
