package jp.quatenex.linefortune.android.model.remote

import app.recyclerview.strategy.HintedListable

/**
 * An API response contains current page and total page information.
 */
open class PagedRvModel<E> : ListableApiResponse<E>(), HintedListable<E, Int> {
  /**
   * Check current page has more items on next or previous page.
   */
  val hasMore: Boolean
    get() = hasNext || hasPrevious

  /**
   * Check current page has more items on next page.
   */
  val hasNext: Boolean
    get() = nextHint != null

  /**
   * Check current page has more items on previous page.
   */
  val hasPrevious: Boolean
    get() = previousHint != null

  /**
   * Throws if the response carried no page info.
   */
  val totalCount: Int
    get() = page!!.totalCount

  /**
   * Throws if the response carried no page info.
   */
  val totalPage: Int
    get() = page!!.totalPage

  /**
   * Null when page info is absent, making hasNext false.
   */
  override val nextHint: Int?
    get() = page?.nextPage

  /**
   * Null when page info is absent or on page 0.
   */
  override val previousHint: Int?
    get() = page?.previousPage

}
