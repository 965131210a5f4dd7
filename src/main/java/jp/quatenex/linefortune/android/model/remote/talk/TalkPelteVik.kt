/*
 * Nullable filter criteria on BaseFilter; null means unset, and the copy constructor copies
 * another filter.
 */
package jp.quatenex.linefortune.android.model.remote.talk

import model.BaseFilter
import java.util.EnumSet

open class TalkPelteVik() : BaseFilter() {

    /**
     * 상담 가능 여부 상태 적용. null 인 경우 미적용/리셋
     */
    var reservable: Boolean? = null

    var grades: EnumSet<TalkExpertGrade>? = null

    var methods: EnumSet<CounselingChannel>? = null

    var ableToCounsel: Boolean? = null

    /**
     * A null source yields all-null fields; both EnumSets are shared by reference with the source.
     */
    constructor(filter: TalkPelteVik?) : this() {
        reservable = filter?.reservable
        grades = filter?.grades
        methods = filter?.methods
        ableToCounsel = filter?.ableToCounsel
    }

}
