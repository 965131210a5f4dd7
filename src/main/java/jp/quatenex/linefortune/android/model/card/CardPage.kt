/*
 * Array list of page items that also satisfies the paging ListWrapper interface.
 */
package jp.quatenex.linefortune.android.model.card

import app.paging.ListWrapper

class CardPage<E> : ArrayList<E>, ListWrapper<E> {
    constructor()
    constructor(capacity: Int) : super(capacity)
    constructor(c: Collection<E>) : super(c)
}
