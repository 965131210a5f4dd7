/*
 * Paging block of a legacy list answer: the page it holds (1-based), whether another follows, the total.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFPager implements Serializable {
    private static final long serialVersionUID = 1L;
    public int page;
    public boolean has_next;
    public int total;
}
