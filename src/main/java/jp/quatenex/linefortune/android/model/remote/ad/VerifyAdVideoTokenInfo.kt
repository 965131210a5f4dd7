/*
 * Result of checking an ad-video token, read from the JSON key "verified" and false by default.
 */
package jp.quatenex.linefortune.android.model.remote.ad

import com.google.gson.annotations.SerializedName

/**
 * <pre>
 * 広告動画閲覧用のトークンの検証結果
 *
 * @see AdVideoTokenInfo
 * </pre>
 */
class VerifyAdVideoTokenInfo {

	@field:SerializedName("verified")
	var verified: Boolean = false
		private set

}
