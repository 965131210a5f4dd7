/*
 * Queues the library's error reports as JSON objects and posts them in batches on one background
 * thread. init supplies the target and the client, start lets queued reports go out, and stop
 * holds later ones back. While stopped, or while no client and base url are set, reports stay
 * pending, capped at MAX_PENDING with the oldest dropped. The public entry points and add are
 * synchronized on the class, and flush is only called from them, so the pending list is only
 * touched under that lock.
 */
package app.analytics;

import android.content.Context;
import app.http.NetworkClient;
import app.http.NetworkRequest;
import app.util5.Logger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONObject;

/** Sends the library's own failures to the collector's error path; reports wait while stopped. */
public final class ErrorReporter {
    private static final String TAG = "UTS.ErrorReporter";
    /**
     * Cap on waiting reports: the 51st report evicts the oldest, so at most 50 wait.
     */
    private static final int MAX_PENDING = 50;
    /**
     * A single thread, so batches are posted one after another in the order they were flushed.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final List<JSONObject> pending = new ArrayList<>();
    private static String baseUrl;
    private static String errorPath;
    private static NetworkClient client;
    private static boolean started;

    private ErrorReporter() {}

    /**
     * The context is not kept. Nothing is sent until start is also called, and reports added
     * before then stay pending.
     */
    public static synchronized void init(Context context, String url, String path, NetworkClient networkClient) {
        baseUrl = url;
        errorPath = path;
        client = networkClient;
    }

    /**
     * Sends everything queued so far, provided init has set a client and a base url.
     */
    public static synchronized void start() {
        started = true;
        flush();
    }

    public static synchronized void stop() { started = false; }

    public static void report(String type, String message, String location) { add("report", type, message, location); }

    public static void reportException(String type, String message, String location) { add("exception", type, message, location); }

    private static synchronized void add(String kind, String type, String message, String location) {
        try {
            // Evicts the oldest report, so the queue stays at MAX_PENDING even while nothing is
            // being sent.
            if (pending.size() >= MAX_PENDING) pending.remove(0);
            pending.add(new JSONObject().put("kind", kind).put("type", type).put("message", message)
                    .put("location", location).put("time", System.currentTimeMillis()));
            // While stopped the report just waits; once started, each new report is flushed at
            // once together with anything still pending.
            if (started) flush();
        } catch (Exception e) {
            // A JSON failure loses only this report, and the caller is not told.
            Logger.error(TAG, "failed to add report", e);
        }
    }

    private static void flush() {
        if (client == null || baseUrl == null || pending.isEmpty()) return;
        // Copies and clears under the lock, so reports added while a post runs go into the next
        // batch; a failed post does not put its batch back.
        final List<JSONObject> batch = new ArrayList<>(pending);
        pending.clear();
        final NetworkClient c = client;
        final String url = baseUrl, path = errorPath;
        executor.execute(() -> {
            StringBuilder body = new StringBuilder();
            // The body is one JSON object per line, each followed by a newline.
            for (JSONObject o : batch) body.append(o).append('\n');
            try {
                c.post(new NetworkRequest(url, path, null, body.toString()));
            } catch (Exception e) {
                Logger.error(TAG, "failed to send reports", e);
            }
        });
    }
}
