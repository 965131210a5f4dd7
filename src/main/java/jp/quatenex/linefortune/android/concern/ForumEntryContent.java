/*
 * The unsent forum entry the member is writing (kept across screens and restarts by
 * ForumEntryContentStore): teller (title = service code, id = context code), text, category,
 * cover, attached images and the chosen partner profiles (imageIndices = their list positions).
 */
package jp.quatenex.linefortune.android.concern;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFSimpleCategory;

public class ForumEntryContent implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String title;
    public String body;
    public LFSimpleCategory category;
    public String coverUrl;
    public List<String> imagePaths = new ArrayList<String>();
    public int[] imageIndices;

    public boolean hasTitle() {
        return !TextUtils.isEmpty(title);
    }

    public boolean hasImageIndices() {
        return imageIndices != null && imageIndices.length > 0;
    }

    public void save() {
        ForumEntryContentStore.save(this);
    }
}
