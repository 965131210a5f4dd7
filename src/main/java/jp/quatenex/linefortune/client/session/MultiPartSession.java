/*
 * A session that posts its parameters and files as multipart/form-data (LFMultipartRequest).
 */
package jp.quatenex.linefortune.client.session;

import com.android.volley.Request;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.quatenex.linefortune.android.network.LFMultipartRequest;

import org.json.JSONObject;

public class MultiPartSession extends Session {

    /**
     * Keyed by part name in insertion order; adding the same name again replaces the earlier file.
     */
    private final Map<String, File> files = new LinkedHashMap<String, File>();

    public MultiPartSession(String url) {
        // The method is fixed to POST whatever the caller wants, since the body carries the form.
        super(Request.Method.POST, url);
    }

    public void addFile(String name, File file) {
        files.put(name, file);
    }

    @Override
    protected Request<JSONObject> buildRequest() {
        Map<String, String> form = new LinkedHashMap<String, String>();
        for (Map.Entry<String, String> e : requestParams().entrySet()) {
            // Parameters whose value is null are left out of the form rather than sent empty.
            if (e.getValue() != null) form.put(e.getKey(), e.getValue());
        }
        LFMultipartRequest r = new LFMultipartRequest(url, this, this, files, form);
        // Volley is told not to cache this request's response.
        r.setShouldCache(false);
        return r;
    }
}
