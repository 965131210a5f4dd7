/*
 * Derives the channel name from channelNumber by resolving it through StringResolver.
 */
package app.notification

import app.toolbox.StringResolver

interface NumberedChannelDefinition : ChannelDefinition {
	val channelNumber: Int

	override val channelName: String
		get() = StringResolver.getString(channelNumber)

}
