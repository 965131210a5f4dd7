/*
 * Wraps one push token, an empty string unless one is given.
 */
package jp.quatenex.linefortune.android.model.remote.push

class PushRegistrationRequest(var token: String = "")
