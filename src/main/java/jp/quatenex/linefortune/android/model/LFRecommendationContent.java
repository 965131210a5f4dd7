/*
 * One entry of a recommendation unit: a service, an item or a forum entry, kept as its JSON and read as the form the screen asks for.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;
import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

@JsonAdapter(LFRecommendationContent.Adapter.class)
public class LFRecommendationContent implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Gson GSON = new Gson();

    private final String json;

    public LFRecommendationContent(String json) {
        this.json = json;
    }

    public LFCpItemMinimum toLFCpItemMinimum() {
        return GSON.fromJson(json, LFCpItemMinimum.class);
    }

    public LFCpService toCpService() {
        return GSON.fromJson(json, LFCpService.class);
    }

    public LFFlowchartOrOnestepItemMinimum toFlowchartOrOnestepItemMinimum() {
        return GSON.fromJson(json, LFFlowchartOrOnestepItemMinimum.class);
    }

    public LFForumEntry toForumEntry() {
        return GSON.fromJson(json, LFForumEntry.class);
    }

    /** Reads and writes the content as the JSON object it came as. */
    public static class Adapter extends TypeAdapter<LFRecommendationContent> {
        @Override
        public void write(JsonWriter out, LFRecommendationContent value) throws IOException {
            if (value == null) out.nullValue(); else out.jsonValue(value.json);
        }

        @Override
        public LFRecommendationContent read(JsonReader in) throws IOException {
            JsonElement e = JsonParser.parseReader(in);
            return e.isJsonNull() ? null : new LFRecommendationContent(e.toString());
        }
    }
}
