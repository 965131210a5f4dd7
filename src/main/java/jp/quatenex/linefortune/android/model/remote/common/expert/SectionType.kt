/*
 * Maps each wire section type name to the class its JSON is parsed into. Entries are looked up by
 * name, so each name must match the JSON "type" string exactly.
 */
package jp.quatenex.linefortune.android.model.remote.common.expert

import app.talk.profile.ScheduleGuideSection
import app.talk.profile.ExpertScheduleInfo
import app.talk.profile.ScheduleHeaderSection
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkExpertPriceTableSection
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkExpertScheduleSection

@Suppress("unused")
enum class SectionType(val targetClass: Class<out AbstractExpertDetailSection>) {
    UNKNOWN(ExpertDetailUnknownSection::class.java),
    TEXT(ExpertDetailTextSection::class.java),
    YOUTUBE(ExpertDetailYoutubeSection::class.java),
    BOXED_TEXT(ExpertDetailBoxedTextSection::class.java),
    INFORMATION(ExpertDetailInformationSection::class.java),

    /**
     * These entries use classes from the talk profile packages; the constructor's type bound
     * requires each to extend AbstractExpertDetailSection.
     */
    SCHEDULES(TalkExpertScheduleSection::class.java),
    SCHEDULES_TITLE(ScheduleHeaderSection::class.java),
    /**
     * Shares ScheduleHeaderSection with SCHEDULES_TITLE, so both names parse into the same class.
     */
    SCHEDULES_TITLE_ITEMS(ScheduleHeaderSection::class.java),
    SCHEDULES_DATA_ITEMS(ExpertScheduleInfo::class.java),
    SCHEDULES_GUIDE(ScheduleGuideSection::class.java),

    PRICE_TABLE(TalkExpertPriceTableSection::class.java)
}
