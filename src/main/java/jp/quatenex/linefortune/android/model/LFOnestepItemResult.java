/*
 * The result of a one-step psychology test.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFOnestepItemResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public String title;
    public String description;
    public String copyright;
    public LFImage stamp;
}
