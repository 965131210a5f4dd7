/*
 * Holds the data for one forum entry in public, mutable fields: its text and image strings, entry
 * type and service, target positions and method, category and profile, plus flags and a price. It
 * is Serializable, so the whole pack can travel as one object.
 */
package jp.quatenex.linefortune.android.model.user;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.quatenex.linefortune.android.constants.ForumEntryType;
import jp.quatenex.linefortune.android.model.LFForumService;
import jp.quatenex.linefortune.android.model.LFForumServiceMethod;
import jp.quatenex.linefortune.android.model.LFMemberParam;
import jp.quatenex.linefortune.android.model.LFSimpleCategory;

public class ForumEntryPack implements Serializable {

    private static final long serialVersionUID = -7659623275258118601L;
    
    public String content;
    /**
     * Starts as an empty ArrayList so callers can add images straight away; every other reference
     * field starts as null.
     */
    public List<String> attachedImages = new ArrayList<String>();
    
    public ForumEntryType entryType;
    public LFForumService forumService;
    
    public int[] targetPositions;
    public LFForumServiceMethod method;
    
    public LFSimpleCategory category;
    public LFMemberParam profile;

    public String contextCode;
    public boolean needTutorial;
    public boolean needShare;
    public int price;
}
