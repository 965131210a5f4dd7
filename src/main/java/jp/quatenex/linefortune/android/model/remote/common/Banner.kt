/*
 * Banner contract adding an image URL and target to NewTag.
 */
package jp.quatenex.linefortune.android.model.remote.common

import jp.quatenex.linefortune.android.model.remote.NewTag

interface Banner : NewTag {
    val imageURL: String
    val target: String
}
