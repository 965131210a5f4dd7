/*
 * Serializable wrapper around one LFForumImageList in forum_images, with no behaviour of its own.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFForumImageList;

public class ForumEntryImageResult implements Serializable{
    
    private static final long serialVersionUID = -5472193788552602089L;
    public LFForumImageList forum_images;
}
