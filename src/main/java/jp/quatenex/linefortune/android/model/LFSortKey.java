/*
 * A sort order the server offers (key sent back, name shown).
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFSortKey implements Serializable {
    private static final long serialVersionUID = 1L;
    public int key;
    public String name;
}
