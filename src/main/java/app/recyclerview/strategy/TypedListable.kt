package app.recyclerview.strategy

/**
 * A [HintedListable] whose hints are of type [Unit] and default to null.
 */
interface TypedListable<ITEM> : HintedListable<ITEM, Unit> {
    /**
     * Default primary hint: null.
     */
    override val nextHint: Unit? get() = null

    /**
     * Default secondary hint: null.
     */
    override val previousHint: Unit? get() = null
}
