/*
 * Carries the ad-video token that Gson reads from the JSON key "value", empty by default, and can
 * be stored with Java serialization.
 */
package jp.quatenex.linefortune.android.model.remote.ad

import com.google.gson.annotations.SerializedName
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject
import java.io.Serializable

/**
 * <pre>
 * 広告動画を閲覧するために必要なトークン情報
 * </pre>
 */
class AdVideoTokenInfo : AbstractRemoteObject(), Serializable {

	@field:SerializedName("value")
	val videoToken: String = ""
}
