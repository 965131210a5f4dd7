package parser;

import org.json.JSONException;
import org.json.JSONObject;

import model.ErrorResponse;

/** Reads the {"code","message"} error answer of the notice servers. */
public class ErrorResponseParser implements ResponseParser.Converter<ErrorResponse> {
    @Override
    public ErrorResponse convert(String body) throws JSONException {
        JSONObject o = new JSONObject(body);
        return new ErrorResponse(o.optString("code", ""), o.optString("message", ""));
    }
}
