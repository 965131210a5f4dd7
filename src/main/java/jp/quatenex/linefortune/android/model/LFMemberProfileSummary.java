/*
 * The member's name and picture on the older my page.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFMemberProfileSummary implements Serializable {
    private static final long serialVersionUID = 1L;
    public String nickname;
    public String image_url;
}
