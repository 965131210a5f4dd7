/*
 * A reason a post can be reported for.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFReportReason implements Serializable {
    private static final long serialVersionUID = 1L;
    public String code;
    public String text;
}
