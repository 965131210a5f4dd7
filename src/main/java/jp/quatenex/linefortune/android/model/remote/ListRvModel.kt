/*
 * Joins the listable API response with the TypedListable contract and adds no members.
 */
package jp.quatenex.linefortune.android.model.remote

import app.recyclerview.strategy.TypedListable

open class ListRvModel<E> : ListableApiResponse<E>(), TypedListable<E>
