/*
 * The unsent answer a teller is writing to one question (text and attached images), kept per
 * question in the file ForumQaContent_<qa id>.dat.
 */
package jp.quatenex.linefortune.android.concern;

import java.io.Serializable;
import java.util.ArrayList;

import jp.quatenex.linefortune.android.LFApplication;

public class ForumQaContentStore implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String qaId;
    public String text;
    public ArrayList<String> imagePaths = new ArrayList<String>();

    private ForumQaContentStore(String qaId) {
        this.qaId = qaId;
    }

    private static String file(Object qaId) {
        return "ForumQaContent_" + qaId + ".dat";
    }

    /** The stored draft of the question, or an empty one. */
    public static ForumQaContentStore load(Object qaId) {
        Object saved = LFApplication.getInstance().loadObject(file(qaId));
        return saved instanceof ForumQaContentStore ? (ForumQaContentStore) saved : new ForumQaContentStore(String.valueOf(qaId));
    }

    public void save() {
        LFApplication.getInstance().saveObject(this, file(qaId));
    }

    public void delete() {
        LFApplication.getInstance().getContext().deleteFile(file(qaId));
    }
}
