/*
 * Wraps a single mutable nickname string, empty by default.
 */
package jp.quatenex.linefortune.android.model.remote.my

class Nickname(
    var nickname: String = ""
) {
}
