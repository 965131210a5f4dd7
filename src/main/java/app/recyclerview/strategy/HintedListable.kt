package app.recyclerview.strategy

import app.paging.ListWrapper
import app.paging.PagingHints

/**
 * A [ListWrapper] that also carries [PagingHints] of type [HINT].
 */
interface HintedListable<ITEM, HINT> : ListWrapper<ITEM>, PagingHints<HINT>
