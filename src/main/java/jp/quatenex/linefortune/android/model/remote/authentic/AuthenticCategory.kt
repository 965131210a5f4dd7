/*
 * Marker type that joins Category with Serializable; the top and sub categories here implement it.
 */
package jp.quatenex.linefortune.android.model.remote.authentic

import jp.quatenex.linefortune.android.model.remote.Category
import java.io.Serializable

interface AuthenticCategory : Category, Serializable
