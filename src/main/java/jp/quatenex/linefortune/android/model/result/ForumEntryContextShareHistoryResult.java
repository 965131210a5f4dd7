/*
 * Plain holder for default_comment, is_shared and share_url; not Serializable.
 */
package jp.quatenex.linefortune.android.model.result;

public class ForumEntryContextShareHistoryResult {
    public String default_comment;
    public boolean is_shared;
    public String share_url;
}
