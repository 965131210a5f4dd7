/*
 * Serializable wrapper around a single LFForumServiceDetail in forum_service, with no logic.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFForumServiceDetail;

public class ForumServiceDetailResult implements Serializable{
    
    private static final long serialVersionUID = -8253359377548668221L;
    public LFForumServiceDetail forum_service;
}
