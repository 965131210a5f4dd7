/*
 * Callback that receives the PageElement that was tapped.
 */
package ui.events

import page.PageElement

interface PageTapListener {

    fun onTap(element: PageElement)
}
