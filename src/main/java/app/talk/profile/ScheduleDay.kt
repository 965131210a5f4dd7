/*
 * Ordinals 0 to 4 are the day numbers that labelFor compares against.
 */
package app.talk.profile

public enum class ScheduleDay {
    INIT,
    TODAY,
    NEXT_DAY_1,
    NEXT_DAY_2,
    NEXT_DAY_3
}
