/*
 * Describes one HTTP call as a host, a path, headers, an optional body and fixed timeouts, which
 * UrlConnectionHttpClient reads when opening a connection. The full URL is the plain concatenation
 * of host and path.
 */
package app.http;

import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class NetworkRequest {
    public final static Charset utf8 = Charset.forName("utf-8");
    private final static String tag = NetworkRequest.class.getSimpleName();
    private final String urlHost, urlPath;
    private final Map<String, String> headers;
    private byte[] body;
    /* default connect timeout 30 sec */
    private int connectTimeout = 30000;
    /* default read(recv) timeout 10 sec */
    private int readTimeout = 10000;

    public NetworkRequest(final String urlHost, final String urlPath, final Map<String, String> headers,
        final String body) {
        // A string body is encoded as UTF-8; a null body stays null.
        this(urlHost, urlPath, headers, body != null ? body.getBytes(utf8) : null);
    }

    public NetworkRequest(final String urlHost, final String urlPath, final Map<String, String> headers,
        final byte[] body) {

        if (urlHost == null) throw new NullPointerException("urlHost");
        if (urlPath == null) throw new NullPointerException("urlPath");

        this.urlHost = urlHost;
        this.urlPath = urlPath;
        // A caller's map is kept and changed in place, not copied, so the default Content-Type
        // added below is visible to the caller.
        this.headers = headers != null ? headers : new HashMap<String, String>();
        if (!this.headers.containsKey("Content-Type")) {
            this.headers.put("Content-Type", "application/x-ndjson");
        }
        this.body = body;
    }

    public byte[] getBody() {
        return this.body;
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public int getReadTimeout() {
        return this.readTimeout;
    }

    public URL toUrl() {
        URL url = null;
        // Host and path are joined with no separator, so host "a" and path "/b" give "a/b"; a
        // malformed result is swallowed and null is returned.
        try {
            url = new URL(getUrl());
        } catch (Exception ignore) {
        }
        return url;
    }

    public String getUrl() {
        return this.urlHost + this.urlPath;
    }

    @Override
    public String toString() {
        final StringBuilder buf = new StringBuilder();
        buf.append("HttpRequest{");
        buf.append("url=").append(getUrl());
        buf.append(", headerFields=").append(this.headers);
        // A missing body is reported as length 0.
        buf.append(", body.length=").append(this.body != null ? this.body.length : 0);
        buf.append('}');
        return buf.toString();
    }
}
