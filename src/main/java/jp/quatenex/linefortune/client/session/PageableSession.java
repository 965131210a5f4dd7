/*
 * A session over a paged list: it sends "page" (1-based) and, when set, "count", reads whether a
 * further page exists from the answer's pager block ({"pager":{"page","has_next"}}) and moves on to
 * the next page on request, keeping its listeners and screen.
 */
package jp.quatenex.linefortune.client.session;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.quatenex.linefortune.client.Response;

import org.json.JSONObject;

public class PageableSession extends Session {

    private int page = 1;
    private int loadedPage;
    private int pageSize;
    private boolean hasNext = true;
    private String cursor;
    private final Pager pager = new Pager();

    /** Loads the following page with the listeners already set. */
    public class Pager {
        public void loadNextPage() {
            if (hasNextPage() && !isLoading()) {
                nextPage();
                request(null);
            }
        }
    }

    public PageableSession(String url) {
        super(url);
    }

    public PageableSession(int method, String url) {
        super(method, url);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public boolean hasNextPage() {
        return hasNext;
    }

    /** True while no page or the first page has been answered last. */
    public boolean isFirstPage() {
        return loadedPage <= 1;
    }

    public boolean isLoadingNextPage() {
        return isLoading() && page > 1;
    }

    @Override
    public boolean isLoadingMore() {
        return isLoadingNextPage();
    }

    public PageableSession nextPage() {
        if (loadedPage >= page) page = loadedPage + 1;
        return this;
    }

    public PageableSession nextSession() {
        return nextPage();
    }

    public Session next() {
        return nextPage();
    }

    public Session buildSession() {
        return this;
    }

    /** Takes the pager state (page, has_next, cursor) from the last answer. */
    public void consumeResponse() {
        if (getLastResponse() != null) onPageLoaded(getLastResponse());
    }

    public Pager getPager() {
        return pager;
    }

    public String getCursor() {
        return cursor;
    }

    @Override
    public void prepare() {
        super.prepare();
        page = 1;
        loadedPage = 0;
        hasNext = true;
        cursor = null;
    }

    /** A new keyword or filter starts again from the first page. */
    @Override
    public void putParam(String key, String value) {
        super.putParam(key, value);
        page = 1;
        loadedPage = 0;
        hasNext = true;
    }

    @Override
    protected Map<String, String> requestParams() {
        Map<String, String> p = new LinkedHashMap<String, String>(params);
        p.put("page", String.valueOf(page));
        if (pageSize > 0) p.put("count", String.valueOf(pageSize));
        return p;
    }

    @Override
    protected void onPageLoaded(Response response) {
        loadedPage = page;
        hasNext = hasNext(response);
        JSONObject pagerJson = findPager(response.getJson().optJSONObject("result"));
        cursor = pagerJson == null ? null : pagerJson.optString("cursor", null);
    }

    /** Reads has_next from the pager block of the result (or of one of its objects). */
    protected boolean hasNext(Response response) {
        JSONObject pagerJson = findPager(response.getJson().optJSONObject("result"));
        return pagerJson != null && pagerJson.optBoolean("has_next", false);
    }

    private static JSONObject findPager(JSONObject result) {
        if (result == null) return null;
        JSONObject direct = result.optJSONObject("pager");
        if (direct != null) return direct;
        for (Iterator<String> keys = result.keys(); keys.hasNext(); ) {
            JSONObject child = result.optJSONObject(keys.next());
            if (child != null && child.optJSONObject("pager") != null) return child.optJSONObject("pager");
        }
        return null;
    }
}
