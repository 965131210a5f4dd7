/*
 * Maps each counseling channel to its detail and answers per-channel questions: presence, status
 * and a price formatted with a decimal pattern from string resources. Missing channels or prices
 * fall back to the Int 0, so price methods return Any. Video prices come from the detail's price
 * table, keyed by the minute count chosen by index.
 */
package jp.quatenex.linefortune.android.model.remote.talk

import jp.quatenex.linefortune.android.R

import java.io.Serializable

import app.toolbox.StringResolver

import app.ui.dimen.NumberFormatter

private fun Int.toDecimalFormat(): String = NumberFormatter.format(this, StringResolver.getString(R.string.decimal_price_format))

@Suppress("unused")
class CounselingInventory : HashMap<CounselingChannel, CounselingItemDetail>(), Serializable {

    fun has(channel: CounselingChannel): Boolean = containsKey(channel)

    fun hasVideoCounseling(): Boolean = has(CounselingChannel.VIDEO)

    fun hasMessageCounseling(): Boolean = has(CounselingChannel.MESSAGE)

    fun hasCallCounseling(): Boolean = has(CounselingChannel.CALL)

    fun hasChatCounseling(): Boolean = has(CounselingChannel.CHAT)

    // True when any present channel needs the expert online; MESSAGE alone gives false.
    val hasRealtimeCounseling:Boolean get() = !isEmpty() && any { it.key.requireExpertIsOnline }

    fun isActive(channel: CounselingChannel): Boolean = statusOf(channel) == CounselingStatus.ACTIVE

    fun statusOf(channel: CounselingChannel) = get(channel)?.status

    // False when VIDEO is missing, its minute list is null, or id is not below the list's size.
    fun hasVideoCounselingPredefinedTimeSizes(id: Int = 0): Boolean  = get(CounselingChannel.VIDEO)
        ?.takeIf { it.hasPredefinedTimeSizes }?.predefinedTimeSizes?.run { size > id } == true


    /** 비디오 상담을 할 수 있는채널만 감싸준다. */
    fun isWrapVideoCounseling(id: Int = 0): Boolean = hasVideoCounseling() and (size > id)

    /** 비디오 전용. Call, Chat 사용 금지. */
    fun videoCounselingPredefinedTimeSizes(id: Int = 0) : Int = get(CounselingChannel.VIDEO)?.let {
        if (hasVideoCounselingPredefinedTimeSizes(id)) it.predefinedTimeSizes!![id] else 0
    } ?: 0

    fun videoCounselingPrice(id: Int = 0): Any = get(CounselingChannel.VIDEO)?.let {
        // Example: minutes [10, 20] at 100 per minute with id 1 looks up key 20 and formats 2000;
        // a bad id looks up key 0, finds nothing and gives 0.
        it.priceTable?.get(videoCounselingPredefinedTimeSizes(id))?.toDecimalFormat()
    } ?: 0

    fun callCounselingPrice(): Any? = get(CounselingChannel.CALL)?.pricePerMin?.toDecimalFormat() ?: 0

    fun messageCounselingPrice(): Any? = get(CounselingChannel.MESSAGE)?.pricePerMin?.toDecimalFormat() ?: 0

    fun chatCounselingPrice(): Any? = get(CounselingChannel.CHAT)?.pricePerMin?.toDecimalFormat() ?: 0

    override fun toString(): String = map { (channel, detail) ->
        val status = detail.status
        val price = detail.pricePerMin
        "\nchannel = $channel status = $status, price=$price"
    }.toString()
}
