/*
 * Result of following an expert, holding the expert id read from serviceId and an optional
 * subscribable item id. When that id is present, subscribeTarget wraps it in a minimal
 * ExpertFortuneOfTheDaySubscribeTarget that exposes only itemId.
 */
package jp.quatenex.linefortune.android.model.remote.authentic

import com.google.gson.annotations.SerializedName
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDaySubscribeTarget

class AuthenticExpertFollowResult {

	@field:SerializedName("serviceId")
	var expertId: Long = 0
		private set

	@field:SerializedName("subscribableItemId")
	var subscribeTargetId: Long? = null
		private set

	val hasSubscribeTarget: Boolean
		get() = subscribeTargetId != null

	/**
	 * Builds a new wrapper on each read, so two reads give different instances. Returns null when
	 * subscribeTargetId is null, which matches hasSubscribeTarget being false.
	 */
	val subscribeTarget: ExpertFortuneOfTheDaySubscribeTarget?
		get() {
			return subscribeTargetId?.let {
				SubscribeTargetOfFollowedExpert(
					itemId = it,
				)
			}
		}

	/**
	 * Carries only itemId; reading title, expertName or selriRoURL throws
	 * UnsupportedOperationException.
	 */
	private class SubscribeTargetOfFollowedExpert(
		override var itemId: Long,
	) : ExpertFortuneOfTheDaySubscribeTarget {
		override val title: String get() = notSupported()
		override val expertName: String get() = notSupported()
		override val selriRoURL: String get() = notSupported()

		private fun notSupported(): Nothing = throw UnsupportedOperationException()
	}
}
