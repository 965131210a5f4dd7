/*
 * Wraps one LFMemberSession in member_session; not Serializable.
 */
package jp.quatenex.linefortune.android.model.result;

import jp.quatenex.linefortune.android.model.LFMemberSession;

public class OAuthLoginResult {
    public LFMemberSession member_session;
}
