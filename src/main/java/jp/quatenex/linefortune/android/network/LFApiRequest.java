/*
 * Volley request that parses the response body into a JSONObject and hands it to its listener. Any
 * X-API-Status header other than 200 is treated as an error. Every request carries the user token
 * header when one exists. LFApiListener and Session listeners also add the acquisition-check
 * header when BonusChecker reports the first check of the day.
 */
package jp.quatenex.linefortune.android.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import jp.quatenex.linefortune.android.BonusChecker;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.client.session.Session;

import org.json.JSONObject;

public class LFApiRequest extends Request<JSONObject> {

	private final Response.Listener<JSONObject> listener;

	private Map<String, String> headers;

	private boolean checkAcquisition;

	public LFApiRequest(final int method, final String url, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
		super(method, url, errorListener);

		this.listener = listener;
		// Only these two listener types take part in bonus handling, so any other listener never
		// triggers the acquisition header.
		checkAcquisition = this.listener instanceof LFApiListener || this.listener instanceof Session;
	}

	@Override
	protected final Response<JSONObject> parseNetworkResponse(final NetworkResponse response) {
		String apiStatus = response.headers.get("X-API-Status");
		// A missing header counts as success. For example, "200" passes, while "401" becomes a
		// VolleyError carrying the raw response.
		if (apiStatus != null && !apiStatus.equals(Integer.toString(200))) {
			return Response.error(new VolleyError(response));
		}

		JSONObject json;

		try {
			final String jsonString = new String(response.data);
			json = new JSONObject(jsonString);
		} catch (final OutOfMemoryError e) {
			return Response.error(new ParseError(e));
		} catch (final Exception e) {
			return Response.error(new ParseError(e));
		}

		return Response.success(json, getCacheEntry());
	}

	@Override
	protected final void deliverResponse(final JSONObject response) {
		this.listener.onResponse(response);
	}

	/**
	 * This map is returned by getParams, so it becomes form parameters of the request, not HTTP
	 * headers.
	 */
	public final void setHeaders(final Map<String, String> headers) {
		this.headers = headers;
	}

	@Override
	public final Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> superHeaders = super.getHeaders();

		Map<String, String> result = new HashMap<String, String>();

		result.putAll(superHeaders);

		BonusChecker checker = BonusChecker.getInstance();
		// After flagging this request, the checker's forced flag is cleared.
		if (this.checkAcquisition && checker.isFirstCheckToday()) {
			result.put("X-Line-Fortune-Check-Acquisition", "true");
			checker.setForced(false);
		}

		// The token is read each time headers are built, so a token set after construction is
		// still sent.
		String userToken = LFApplication.getInstance().getUserToken();
		if (userToken != null) {
			result.put("X-Line-Fortune-Token", userToken);
		}

		return result;
	}

	@Override
	protected final Map<String, String> getParams() {
		return this.headers;
	}

	/**
	 * Must be called before Volley builds the request, because getHeaders reads this flag at that
	 * point.
	 */
	public final void disableBonusCheck() {
		this.checkAcquisition = false;
	}
}
