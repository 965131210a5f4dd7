/*
 * Keeps the one unsent forum entry (ForumEntryContent) in the file ForumEntryContent.dat.
 */
package jp.quatenex.linefortune.android.concern;

import java.util.ArrayList;
import java.util.List;

import jp.quatenex.linefortune.android.LFApplication;

public final class ForumEntryContentStore {

    private static final String FILE = "ForumEntryContent.dat";
    private static final ForumEntryContentStore INSTANCE = new ForumEntryContentStore();

    private ForumEntryContentStore() {
    }

    public static ForumEntryContentStore getInstance() {
        return INSTANCE;
    }

    /** The stored entry, or null when there is none. */
    public static ForumEntryContent load() {
        Object saved = LFApplication.getInstance().loadObject(FILE);
        return saved instanceof ForumEntryContent ? (ForumEntryContent) saved : null;
    }

    public static ForumEntryContent loadOrCreate() {
        ForumEntryContent content = load();
        return content != null ? content : new ForumEntryContent();
    }

    public static ForumEntryContent getContent() {
        return loadOrCreate();
    }

    static void save(ForumEntryContent content) {
        LFApplication.getInstance().saveObject(content, FILE);
    }

    public static void delete() {
        LFApplication.getInstance().getContext().deleteFile(FILE);
    }

    /**
     * Partner profiles at these list positions were removed: their choice is dropped and the
     * positions after them move up.
     */
    public void removeImages(List<Integer> removed) {
        ForumEntryContent content = load();
        if (content == null || !content.hasImageIndices()) return;
        List<Integer> kept = new ArrayList<Integer>();
        for (int index : content.imageIndices) {
            if (removed.contains(index)) continue;
            int shift = 0;
            for (int r : removed) if (r < index) shift++;
            kept.add(index - shift);
        }
        content.imageIndices = new int[kept.size()];
        for (int i = 0; i < kept.size(); i++) content.imageIndices[i] = kept.get(i);
        content.save();
    }
}
