/*
 * Turns a JSON answer into a NewDocumentCount, unwrapping a "result" object when one is present.
 * The single "count" value fills both the total and the one board entry, so for
 * {"result":{"board":"b1","count":3}} both read 3, keyed "b1".
 */
package parser;

import org.json.JSONException;
import org.json.JSONObject;

import model.NewDocumentCount;

/** Reads the new-document count answer of a board: {"board": key, "count": n}. */
public class ResponseBodyReader implements ResponseParser.Converter<NewDocumentCount> {
    @Override
    public NewDocumentCount convert(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        // Without a "result" key the top-level object itself holds "board" and "count".
        if (json.has("result")) json = json.getJSONObject("result");
        NewDocumentCount count = new NewDocumentCount();
        // optInt gives 0 when "count" is missing, so a bare {} yields a total of 0.
        count.setDocumentCount(json.optInt("count"));
        NewDocumentCount.BoardCount boardCount = new NewDocumentCount.BoardCount();
        // The null default leaves boardKey null when the answer has no "board" key.
        boardCount.boardKey = json.optString("board", null);
        boardCount.count = json.optInt("count");
        // Exactly one board entry is added per answer.
        count.getBoardCounts().add(boardCount);
        return count;
    }
}
