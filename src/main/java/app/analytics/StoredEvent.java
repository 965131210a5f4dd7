package app.analytics;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/** A serialized event waiting in a queue; id is its row in the queue's database once stored. */
public class StoredEvent {
    private static final Charset UTF8 = Charset.forName("utf-8");

    public long id = -1;
    private final byte[] data;
    private boolean discarded;

    StoredEvent(long id, byte[] data) {
        this.id = id;
        this.data = data;
    }

    /** Null for empty data. */
    public static StoredEvent create(byte[] data) {
        if (data == null || data.length == 0) return null;
        return new StoredEvent(-1, data);
    }

    public boolean isStored() { return id >= 0; }

    /** Set when the content is not a JSON object: such an entry is dropped instead of being sent again. */
    public boolean isDiscarded() { return discarded; }

    public byte[] getData() { return data; }

    public String getContent() { return new String(data, UTF8); }

    public static List<JSONObject> toJsonObjects(List<StoredEvent> events) {
        List<JSONObject> list = new ArrayList<>(events.size());
        for (StoredEvent event : events) {
            try {
                list.add(new JSONObject(event.getContent()));
            } catch (Exception e) {
                event.discarded = true;
            }
        }
        return list;
    }
}
