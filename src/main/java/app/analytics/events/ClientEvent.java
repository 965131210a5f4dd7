/*
 * Builds the client-category event the app logs for page views and custom events. The builder
 * collects url, page path, name and parameters, and the constructor merges the url and path into
 * the parameter map that LogEntry keeps, while also holding both for the getters.
 */
package app.analytics.events;

import java.util.HashMap;
import java.util.Map;

/** An event of the app: a page view (url and page path) or a named custom event with parameters. */
public class ClientEvent extends LogEntry {
    private final String url;
    private final String pagePath;

    ClientEvent(String eventName, String url, String pagePath, Map<String, String> params) {
        // The name may be null here, in which case LogEntry uses the default name.
        super("client", eventName, UserIdType.NORMAL, withPage(params, url, pagePath), null);
        this.url = url;
        this.pagePath = pagePath;
    }

    private static Map<String, String> withPage(Map<String, String> params, String url, String pagePath) {
        Map<String, String> all = new HashMap<>();
        if (params != null) {
            // Entries with a null value are dropped, so a parameter without a value is not sent.
            for (Map.Entry<String, String> e : params.entrySet()) if (e.getValue() != null) all.put(e.getKey(), e.getValue());
        }
        // Set after the caller's parameters, so url and page_path replace any caller keys of the
        // same name.
        if (url != null) all.put("url", url);
        if (pagePath != null) all.put("page_path", pagePath);
        return all;
    }

    public String getUrl() { return url; }
    public String getPagePath() { return pagePath; }
    /**
     * No per-event country, carrier or network is carried, and getDomain returns the url itself.
     */
    public String getCountry() { return null; }
    public String getCarrier() { return null; }
    public String getNetwork() { return null; }
    public String getDomain() { return url; }

    public static class Builder {
        private final String url;
        private String pagePath;
        private String eventName;
        private Map<String, String> params;

        /**
         * Only the url is fixed at construction; the other fields are optional and stay null
         * unless set.
         */
        public Builder(String url) { this.url = url; }

        public Builder params(Map<String, String> params) { this.params = params; return this; }
        public Builder pagePath(String pagePath) { this.pagePath = pagePath; return this; }
        public Builder eventName(String eventName) { this.eventName = eventName; return this; }

        public ClientEvent build() { return new ClientEvent(eventName, url, pagePath, params); }
    }
}
