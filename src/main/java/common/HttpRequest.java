/*
 * One instance wraps one connection: execute builds the URL, opens the connection, waits for the
 * status and buffers the whole body in memory before returning it, and close disconnects the last
 * connection. responseCode stays -1 until a status has been read. The headers given to setHeaders
 * are applied after the user agent, so a User-Agent entry among them replaces it.
 */
package common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/** One GET of the notice module: query parameters, headers and user agent; the body is read whole. */
public class HttpRequest {
    /** Decides whether a failed attempt is made again. */
    public interface RetryHandler {
        boolean shouldRetry(IOException e, int retryCount);
    }

    private final String userAgent;
    private HeaderSet headers = new HeaderSet();
    private RetryHandler retryHandler;
    private HttpURLConnection connection;
    private int responseCode = -1;

    public HttpRequest(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setHeaders(HeaderSet headers) {
        this.headers = headers;
    }

    public RetryHandler getRetryHandler() {
        return retryHandler;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /** Sends the request; the answer body (also of an error status) is returned. */
    public InputStream execute(String url, Params params) throws IOException {
        StringBuilder full = new StringBuilder(url);
        // Parameters are appended after any existing query, e.g. url "a?x=1" with {y: "b c"} gives
        // "a?x=1&y=b+c"; a null value is sent as an empty string.
        char sep = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> e : params.entrySet()) {
            full.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            sep = '&';
        }
        connection = (HttpURLConnection) new URL(full.toString()).openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            connection.setRequestProperty(e.getKey(), e.getValue());
        }
        responseCode = connection.getResponseCode();
        // A status of 400 or more is read from the error stream, which can be null, so the
        // returned body may be empty; no exception is thrown for such statuses.
        InputStream in = responseCode < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        if (in != null) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            in.close();
        }
        return new ByteArrayInputStream(buf.toByteArray());
    }

    public void close() {
        if (connection != null) connection.disconnect();
    }
}
