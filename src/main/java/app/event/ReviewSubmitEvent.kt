/*
 * Event under REVIEW_SUBMIT whose value is a Long id.
 */
package app.event

class ReviewSubmitEvent(id: Long) : CategoryEvent<Long>(EventCategory.REVIEW_SUBMIT, id)
