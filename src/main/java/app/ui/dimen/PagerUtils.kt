package app.ui.dimen

import a0.b0_2

// True when the first visible item is not the first one and sits at `offset` from the end.
fun b0_2.isLastPage(offset: Int = 1): Boolean {
    val currentPosition = this.u().i().firstOrNull()
    // Index 0 gives false even when it equals u().e() - offset, e.g. e() of 1 with offset 1.
    return if (currentPosition != null && currentPosition.index == 0) {
        false
    } else currentPosition != null && currentPosition.index == this.u().e() - offset
}
