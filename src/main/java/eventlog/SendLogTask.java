/*
 * Each execute starts a new background thread that posts the logs once and, when a callback was
 * given, hands the result to it on the main thread. send builds a URL-encoded form of noticeFlagId
 * and logs, POSTs it to the LAN host's /v1/log path, reads the whole answer and wraps it in a
 * NoticeResult. HTTP error statuses and I/O failures become error results rather than exceptions.
 */
package eventlog;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import aldavan.ResultCallback;
import api.ApiHelper;
import model.ErrorInfo;
import model.NoticeResult;

/** Posts notice event logs to the LAN log endpoint; the callback (may be null) gets the answer body. */
public class SendLogTask {
    private final String logs;
    private final String noticeFlagId;
    private final ResultCallback<String> callback;

    public SendLogTask(String logs, String noticeFlagId, ResultCallback<String> callback) {
        this.logs = logs;
        this.noticeFlagId = noticeFlagId;
        this.callback = callback;
    }

    public void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final NoticeResult<String> result = send();
                if (callback == null) return;
                // The Handler on the main looper moves the callback off the worker thread, so the
                // callback can touch views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result.isSuccess(), result);
                    }
                });
            }
        }, "LAN-SendLog").start();
    }

    private NoticeResult<String> send() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(ApiHelper.getLanHost() + "/v1/log").openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("User-Agent", ApiHelper.getUserAgent());
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String body = "noticeFlagId=" + URLEncoder.encode(noticeFlagId, "UTF-8")
                    + "&logs=" + URLEncoder.encode(logs, "UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            int code = conn.getResponseCode();
            // The error stream may be null for an error status, in which case the answer is empty.
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                in.close();
            }
            String answer = buf.toString("UTF-8");
            // Any status of 400 or more becomes a SERVER_ERROR whose message is the status
            // followed by the body, e.g. "500 oops".
            if (code >= 400) {
                return new NoticeResult<String>(new ErrorInfo(ErrorInfo.ErrorCode.SERVER_ERROR, code + " " + answer));
            }
            return new NoticeResult<String>(answer);
        } catch (java.io.IOException e) {
            return new NoticeResult<String>(new ErrorInfo(ErrorInfo.ErrorCode.NETWORK_ERROR, e));
        } finally {
            // This runs on every path, including the error returns, so the connection is always
            // released.
            if (conn != null) conn.disconnect();
        }
    }
}
