/*
 * POST request whose body is a multipart form, built once in the constructor from text fields and
 * files. Responses still pass through LFApiRequest's status check and JSON parsing. The content
 * type includes the boundary the entity chose, so it must come from the same entity whose bytes
 * getBody writes.
 */
package jp.quatenex.linefortune.android.network;

import com.android.volley.Request;
import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Map;

import jp.quatenex.linefortune.android.DebugLog;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.json.JSONObject;

public class LFMultipartRequest extends LFApiRequest {

	private HttpEntity entity;

	public LFMultipartRequest(final String url, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener, Map<String, File> files, Map<String, String> params) {
		super(Request.Method.POST, url, listener, errorListener);

		MultipartEntityBuilder builder = MultipartEntityBuilder.create();

		for (Map.Entry<String, String> set : params.entrySet()) {
			// Text parts are sent as UTF-8 plain text, so non-ASCII values keep their characters.
			ContentType contentType = ContentType.create("text/plain", "UTF-8");
			builder.addTextBody(set.getKey(), set.getValue(), contentType);
		}

		for (Map.Entry<String, File> set : files.entrySet()) {
			ContentType contentType = ContentType.create("image/jpeg");
			// Every file is labelled image/jpeg regardless of its contents, and the file's own
			// name is used as the part filename.
			builder.addBinaryBody(set.getKey(), set.getValue(), contentType, set.getValue().getName());
		}

		this.entity = builder.build();
	}

	@Override
	public final String getBodyContentType() {
		return this.entity.getContentType().getValue();
	}

	@Override
	public final byte[] getBody() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		try {
			this.entity.writeTo(out);
		} catch (final IOException e) {
			// On failure the error is logged and the request fails instead of sending a partial body.
			DebugLog.d("Failed to create request body.");
			throw new RuntimeException("Failed to create request body.", e);
		}

		return out.toByteArray();
	}
}
