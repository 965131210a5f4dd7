/*
 * Word check outcome: the is_includes flag, false when unset, and a list of words.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

public class ForumEntryCheckNgwordResult implements Serializable {
    private static final long serialVersionUID = -5439291938935155860L;

    public boolean is_includes;
    public List<String> ngwords;
}
