/*
 * Which tabs of the older main screen have something new.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFTabWhatsNew implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean top;
    public boolean forum;
    public boolean feature;

    public boolean isNewTop() { return top; }

    public boolean isNewForum() { return forum; }

    public boolean isNewFeature() { return feature; }
}
