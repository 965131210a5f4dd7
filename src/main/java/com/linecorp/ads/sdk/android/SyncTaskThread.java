/*
 * Sends a blocking HTTP POST whose form-encoded body is built from a query string, and returns the
 * response body text, or null for any status other than 200 or on any error. A new
 * DefaultHttpClient is created for each call and shut down afterwards, so calls share no
 * connection state. The caller's thread waits until a response arrives or a timeout ends the
 * request. The public flags select which Util.debug calls are enabled: SDK_DEBUG for progress
 * output and debug for the exception message.
 */
package com.linecorp.ads.sdk.android;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

public class SyncTaskThread {
	public boolean SDK_DEBUG = false;
	
	public boolean debug = false;
	
	/**
	 * Each '&'-separated piece is split at its first '=' only, so "a=1&b=x=y&c" yields a="1",
	 * b="x=y" and c="". Pieces go into the form entity as given, and the entity percent-encodes
	 * them as UTF-8. An empty query still sends one pair with an empty name, and a null query
	 * throws inside the try, so null is returned.
	 */
	public String excute(String url, String query) {
		Util.debug(SDK_DEBUG, "SyncTaskThread.excute");

		Util.debug(SDK_DEBUG, "url=" + url);
		Util.debug(SDK_DEBUG, "query=" + query);

		String result = null;

		HttpClient httpClient = new DefaultHttpClient();
		HttpPost postRequest = new HttpPost(url);

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		try {
			String queryArgs[] = query.split("&");
			for (int i = 0; i < queryArgs.length; i++) {
				String queryParam[] = queryArgs[i].split("=", 2);
				nameValuePairs.add(new BasicNameValuePair(queryParam[0],
						queryParam.length > 1 ? queryParam[1] : ""));
			}

			HttpParams params = httpClient.getParams();
			// Both limits are 10 seconds, given in milliseconds.
			int connectionTimeout = 10 * 1000;
			int socketTimeout = 10 * 1000;
			HttpConnectionParams.setConnectionTimeout(params, connectionTimeout);
			HttpConnectionParams.setSoTimeout(params, socketTimeout);

			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(nameValuePairs,
					HTTP.UTF_8);
			postRequest.setEntity(ent);
			HttpResponse responsePOST = httpClient.execute(postRequest);
			int statusCode = responsePOST.getStatusLine().getStatusCode();
			Util.debug(SDK_DEBUG, String.format("HttpClient status=%d", statusCode));

			// Only an exact 200 reads the body; every other status, including other 2xx codes,
			// leaves result null.
			if (HttpURLConnection.HTTP_OK == statusCode) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				HttpEntity resEntity = responsePOST.getEntity();
				resEntity.writeTo(out);
				// The bytes are turned into text with the platform default charset.
				result = out.toString();

				Util.debug(SDK_DEBUG, "result=" + result);
			}
		} catch (Exception e) {
			Util.debug(debug, "HttpClient Exception");
			e.printStackTrace();
		} finally {
			// Runs on success and on failure, so the per-call client's connections are released in
			// both cases.
			httpClient.getConnectionManager().shutdown();
		}

		return result;
	}
}
