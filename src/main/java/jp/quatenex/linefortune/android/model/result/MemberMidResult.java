/*
 * Holds a single mid string, which is null until assigned.
 */
package jp.quatenex.linefortune.android.model.result;

public class MemberMidResult {
    public String mid;
}
