/*
 * Lets a screen be told to scroll back to its top.
 */
package welreno

interface ScrollToTopTarget {

    fun scrollToTop()
}
