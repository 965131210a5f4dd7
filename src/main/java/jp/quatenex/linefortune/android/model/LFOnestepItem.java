/*
 * A one-step psychology test: its one question and stamp.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFOnestepItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public static class LFQuestion implements Serializable {
        private static final long serialVersionUID = 1L;
        public String question;
        public java.util.List<String> answers;
    }

    public String item_code;
    public String name;
    public LFEnum.LFServiceType service_type;
    public LFImage stamp;
    public LFQuestion question;
}
