package app.recyclerview.strategy

/** A page of items with its paging hints, as the simple strategies load it. */
typealias SimpleResult<ITEM, HINT> = HintedListable<ITEM, HINT>
