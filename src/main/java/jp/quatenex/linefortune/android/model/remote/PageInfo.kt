/*
 * Server paging state with derived neighbours: page 3 with hasMore has next page 4 and previous
 * page 2, and page 0 has no previous page.
 */
package jp.quatenex.linefortune.android.model.remote

class PageInfo {
  var currentPage: Int = 0
    private set
  var hasMore: Boolean = false
    private set
  var totalCount: Int = 0
    private set
  var totalPage: Int = 0
    private set

  val nextPage: Int?
    get() = if (hasMore) currentPage + 1 else null

  val previousPage: Int?
    get() = if (currentPage > 0) currentPage - 1 else null
}
