/*
 * A one-step psychology test (an item with payment and history): its one question and stamp.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFOnestepItem extends LFItemCommon {
    private static final long serialVersionUID = 1L;
    public static class LFQuestion implements Serializable {
        private static final long serialVersionUID = 1L;
        public String question;
        public java.util.List<String> answers;
    }

    public LFImage stamp;
    public LFQuestion question;
}
