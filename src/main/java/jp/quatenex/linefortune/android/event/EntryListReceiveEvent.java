/*
 * Event carrying a list of forum entries to subscribers; the list is kept and returned as the same
 * reference.
 */
package jp.quatenex.linefortune.android.event;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFForumEntry;

public class EntryListReceiveEvent {
    private List<LFForumEntry> entries;

    public EntryListReceiveEvent(List<LFForumEntry> entries) {
        this.entries = entries;
    }

    public final List<LFForumEntry> getEntries() {
        return entries;
    }
}
