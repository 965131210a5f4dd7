package paging

import config.PagingConfig

/**
 * Holds optional load callbacks together with a paging config.
 * <p>
 *
 * By default no callback is set.
 */
class PagingHolder(
    private val loadInitial: (() -> Unit)? = null,
    private var config: PagingConfig = PagingConfig.createDefault(),
    private var loadRefresh: (() -> Unit)? = null,
    private var loadAppend: (() -> Unit)? = null,
    private var loadPrepend: (() -> Unit)? = null,
    private var retry: (() -> Unit)? = null
) {
}
