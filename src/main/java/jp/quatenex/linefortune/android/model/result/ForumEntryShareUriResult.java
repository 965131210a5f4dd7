/*
 * Serializable wrapper for one share_uri string, which is null until assigned.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;

public class ForumEntryShareUriResult implements Serializable {
    
    private static final long serialVersionUID = 4837663480908071184L;
    public String share_uri;
}
