/*
 * Event under NICKNAME_UPDATE whose value is the new nickname string.
 */
package app.event

class NicknameUpdateEvent(
    nickname: String
) : CategoryEvent<String>(
    EventCategory.NICKNAME_UPDATE,
    nickname
)
