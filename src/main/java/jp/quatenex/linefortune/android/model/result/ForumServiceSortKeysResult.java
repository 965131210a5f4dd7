/*
 * Serializable holder for sort_keys, declared as ArrayList rather than List, so any value assigned
 * must be an ArrayList instance.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.ArrayList;

import jp.quatenex.linefortune.android.model.LFSortKey;

public class ForumServiceSortKeysResult implements Serializable {
    
    private static final long serialVersionUID = -5122168157906239087L;
    public ArrayList<LFSortKey> sort_keys;
}
