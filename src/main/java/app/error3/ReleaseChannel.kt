/*
 * Three release channels, with ordinals in the order BETA, RC, RELEASE.
 */
package app.error3

enum class ReleaseChannel {
    BETA,
    RC,
    RELEASE,
}
