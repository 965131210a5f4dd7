/*
 * Callback contract for edits to a PageElement: drag progress and drag end, style, alignment,
 * rotation, border, title and shape changes, reset, and selection. Each callback receives the
 * affected element and, where there is one, its new value.
 */
package ui.events

import page.ElementAlign
import page.ElementBorder
import page.ElementShape
import page.ElementStyle
import page.PageElement

interface PageEventListener {

    fun onDrag(element: PageElement, distance: Float)

    fun onDragEnd(element: PageElement, distance: Float)

    fun onStyleChanged(element: PageElement, style: ElementStyle)

    fun onReset(element: PageElement)

    fun onAlignChanged(element: PageElement, align: ElementAlign)

    fun onRotate(element: PageElement, rotate: Float)

    fun onBorderChanged(element: PageElement, border: ElementBorder)

    fun onTitleChanged(element: PageElement, title: String)

    fun onShapeChanged(element: PageElement, shape: ElementShape)

    fun onSelect(element: PageElement)
}
