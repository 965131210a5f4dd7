/*
 * Serializable holder that pairs an LFMemberParam in member with an LFTargetMemberParam in
 * target_member; either one may be null on its own.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFMemberParam;
import jp.quatenex.linefortune.android.model.LFTargetMemberParam;

public class MemberProfileResult implements Serializable {
    
    private static final long serialVersionUID = -7156475208927476647L;
    public LFMemberParam member;
    public LFTargetMemberParam target_member;
}
