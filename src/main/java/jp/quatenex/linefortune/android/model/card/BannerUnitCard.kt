/*
 * Unit card base that adds a banner image URL read from imageURL.
 */
package jp.quatenex.linefortune.android.model.card

import com.google.gson.annotations.SerializedName

abstract class BannerUnitCard<E> : UnitCard<E>() {
    @SerializedName(value = "imageURL")
    val bannerImageUrl: String = ""
}
