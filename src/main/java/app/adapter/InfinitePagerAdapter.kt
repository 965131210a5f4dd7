package app.adapter

/** A pager adapter that repeats its pages endlessly; [realItemCount] is the number of distinct pages. */
interface InfinitePagerAdapter {
    fun realItemCount(): Int
}
