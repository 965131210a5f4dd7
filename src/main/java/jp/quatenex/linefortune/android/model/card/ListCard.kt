/*
 * Top card that is itself a typed, listable array list of elements.
 */
package jp.quatenex.linefortune.android.model.card

import app.recyclerview.strategy.TypedListable

abstract class ListCard<E> : ArrayList<E>(), TypedListable<E>, TopCard
