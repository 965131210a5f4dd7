/*
 * Event in the AUTHENTIC_CATEGORY category whose value is a Long id.
 */
package app.event

class AuthenticCategoryEvent(
    id: Long
) : CategoryEvent<Long>(
    EventCategory.AUTHENTIC_CATEGORY,
    id
)
