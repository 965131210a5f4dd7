package app.recyclerview.strategy

/**
 * A [HintedListable] whose hints are of type [Unit] and default to null.
 */
interface TypedListable<ITEM> : HintedListable<ITEM, Unit> {
    /**
     * Default primary hint: null.
     */
    override fun getPrimaryHint(): Unit? = null

    /**
     * Default secondary hint: null.
     */
    override fun getSecondaryHint(): Unit? = null
}
