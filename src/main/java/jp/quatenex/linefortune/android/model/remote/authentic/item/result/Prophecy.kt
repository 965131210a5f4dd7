/*
 * Content of the reading. It holds ordered sections read from items and header images read from
 * images, laid out according to imageMode with CENTER as the default, plus an optional list of
 * download images.
 */
package jp.quatenex.linefortune.android.model.remote.authentic.item.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Prophecy : Serializable {

    @SerializedName("items")
    val sections = listOf<ProphecySection>()

    /**
     * Null, not empty, when the payload omits it, unlike the other lists here.
     */
    var downloadImages: List<ProphecyImage>? = null
        private set

    @SerializedName("imageMode")
    val headerLayout = ProphecyHeaderLayout.CENTER

    @SerializedName("images")
    val headerImages = listOf<ProphecyImage>()
}
