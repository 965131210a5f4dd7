/*
 * Base type for expert profile sections; each subclass reports its wire section type and the feed
 * item type that displays it.
 */
package jp.quatenex.linefortune.android.model.remote.common.expert

import app.page.FeedItemType
import model.BaseModel
import java.io.Serializable

abstract class AbstractExpertDetailSection : BaseModel(), Serializable {

    abstract val type: SectionType

    abstract val itemType: FeedItemType
}
