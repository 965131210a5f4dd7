package app.recyclerview.strategy

import app.paging.ListWrapper
import app.paging.TypedItem

/**
 * MenuEditor is a builder for a list of [TypedItem]s that can itself be read as a [List].
 *
 * Every added data object is wrapped in a [TypedItem] tagged with the editor's current
 * item type, which can be switched with [setItemType].
 *
 * Usage:
 * ```kotlin
 * val editor = MenuEditor(viewType)
 *     .addItem(data1)
 *     .addItems(listOf(data2, data3))
 *     .addListable(dataSource)
 * ```
 */
class MenuEditor private constructor(
    private var itemType: Enum<*>,
    private val items: MutableList<TypedItem>
) : List<TypedItem> {
    /**
     * Same list as items, so additions show up through every List method.
     */
    private val mutableItems: MutableList<TypedItem> = items

    /**
     * Factory for creating MenuEditor instances.
     *
     * Methods:
     * - `create(viewType, listable)`: Create editor with items
     */
    companion object Factory {
        /**
         * Every item from listable is tagged with viewType; setItemType later affects only further
         * additions.
         */
        fun create(
            viewType: Enum<*>,
            listable: ListWrapper<*>
        ): MenuEditor = MenuEditor(viewType).addListable(listable)
    }

    /**
     * Constructor accepting an enum item type.
     *
     * @param editType The enum type to associate with the items added to this editor.
     */
    constructor(editType: Enum<*>) : this(editType, mutableListOf())

    /**
     * Sets the item type for this editor.
     *
     * @param anotherType The enum type to set.
     * @return This editor for chaining.
     */
    fun setItemType(anotherType: Enum<*>): MenuEditor = apply { itemType = anotherType }

    /**
     * Adds a data object to this editor.
     *
     * @param element The data object to add.
     * @return This editor for chaining.
     */
    fun addItem(element: Any): MenuEditor = apply {
        // The type is captured now: add(a) under A, setItemType(B), add(b) gives [A:a, B:b].
        mutableItems.add(TypedItem(itemType, element))
    }

    /**
     * Adds multiple data objects to this editor.
     *
     * @param collection Collection of data objects to add.
     * @return This editor for chaining.
     */
    fun addItems(collection: Collection<*>): MenuEditor = apply {
        // The whole mapping runs before addAll, so a null element throws NullPointerException and
        // adds nothing.
        mutableItems.addAll(collection.map { TypedItem(itemType, it!!) })
    }

    /**
     * Adds all items from a ListWrapper to this editor.
     *
     * @param listable The ListWrapper to extract items from.
     * @return This editor for chaining.
     */
    fun addListable(listable: ListWrapper<*>): MenuEditor {
        // Elements are wrapped at call time; later changes to the wrapper do not reach this
        // editor.
        return addItems(listable.asList())
    }

    /**
     * Inserts an element at the specified position.
     *
     * @param index The index at which to insert the element.
     * @param element The data object to insert.
     * @return This editor for chaining.
     */
    fun insertItem(index: Int, element: Any): MenuEditor {
        // index must lie in 0..size; size appends, anything else throws IndexOutOfBoundsException.
        mutableItems.add(index, TypedItem(itemType, element))
        return this
    }

    override fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    override fun iterator(): Iterator<TypedItem> {
        // Iterates the live list; adding items while iterating throws
        // ConcurrentModificationException.
        return items.iterator()
    }

    /**
     * Checks if the specified element exists in this collection.
     *
     * @param element The element to check for.
     * @return true if the element is found, false otherwise.
     */
    override fun contains(element: TypedItem): Boolean = items.contains(element)

    override fun containsAll(elements: Collection<TypedItem>): Boolean {
        return items.containsAll(elements)
    }

    override fun get(index: Int): TypedItem {
        return items[index]
    }

    /**
     * Returns the index of the first occurrence of the specified element in this collection,
     * or -1 if the element is not found.
     *
     * @param element The element to search for.
     * @return The index of the element, or -1 if not found.
     */
    override fun indexOf(element: TypedItem): Int = items.indexOf(element)

    /**
     * Returns the index of the last occurrence of the specified element in this collection,
     * or -1 if the element is not found.
     *
     * @param element The element to search for.
     * @return The index of the element, or -1 if not found.
     */
    override fun lastIndexOf(element: TypedItem): Int = items.lastIndexOf(element)

    override fun listIterator(): ListIterator<TypedItem> {
        return items.listIterator()
    }

    override val size: Int
        get() = items.size

    override fun subList(fromIndex: Int, toIndex: Int): List<TypedItem> {
        // A view, not a copy; it becomes unusable once the editor's list changes size.
        return items.subList(fromIndex, toIndex)
    }

    override fun listIterator(index: Int): ListIterator<TypedItem> {
        return items.listIterator(index)
    }
}
