package app.event

/**
 * Carries the identifier of the selected talk category.
 */
class TalkCategoryEvent(
    id: Long
) : CategoryEvent<Long>(
    EventCategory.TALK_CATEGORY,
    id
)
