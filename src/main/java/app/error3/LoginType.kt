/*
 * Two login types, AUTHENTIC and TALK, with no other data.
 */
package app.error3

enum class LoginType {
    AUTHENTIC,
    TALK;
}
