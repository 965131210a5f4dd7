package jp.quatenex.linefortune.android.model.remote.talk

import java.io.Serializable

/**
 * Serializable, so every nested type, including TalkExpert, must stay serializable.
 */
data class TalkTicketUnits(
    /**
     * 전체 유무료 상담 티켓 수
     */
    val totalTickets: Int,

    /**
     * 등급별 무료 티켓 수
     */
    val ticketInfo: List<FreeTicketUnit>,

    /**
     * 상담 가능한 전문가 목록.
     */
    val experts: List<TalkExpert> = emptyList()
) : Serializable {

    /**
     * grade is a raw code string that is not parsed into TalkExpertGrade here.
     */
    data class FreeTicketUnit(
        /**
         * 현재 날짜
         */
        val date: String,

        /**
         * 등급 코드명
         */
        val grade: String,

        /**
         * 해당 등급 무료 상담권 수
         */
        val count: Int
    ) : Serializable
}
