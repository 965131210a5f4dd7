package util

import androidx.compose.foundation.lazy.LazyListState

/** True once the last item of the list is (at least partly) on screen. */
fun LazyListState.isScrolledToEnd(): Boolean {
    val last = layoutInfo.visibleItemsInfo.lastOrNull() ?: return false
    return last.index == layoutInfo.totalItemsCount - 1
}
