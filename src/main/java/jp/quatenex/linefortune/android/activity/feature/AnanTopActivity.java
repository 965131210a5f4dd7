/*
 * Fetches a web-view URL from the app's API and loads it into the inherited web view. onCreate
 * sets the layout and then starts the request; the success callback parses the JSON reply with
 * Gson into an LFApiResponse wrapping LFWebViewMetadata and passes its webview_url to loadUrl. The
 * failure callback hides the content and shows an error in the CP theme. reloadContent repeats the
 * same request.
 */
package jp.quatenex.linefortune.android.activity.feature;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.LFWebViewMetadata;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;

import org.json.JSONObject;

public class AnanTopActivity extends WebItemBaseActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ananview);
        // The request starts only after setContentView, so the layout exists before either
        // callback can run.
        requestGetTop();
    }

    @Override
    public void reloadContent() {
        requestGetTop();
        // Content is shown at once, before the new reply arrives; if the request fails, the error
        // listener hides it again.
        showContentView();
    }

    private void requestGetTop() {
        final LFApiListener listener = new LFApiListener(this, false) {
            @Override
            public final void handleResponse(final JSONObject response) {
                // The anonymous TypeToken subclass keeps the type argument that erasure would drop
                // from a class literal, so Gson knows to build an LFWebViewMetadata for the result
                // field.
                final Type type = new TypeToken<LFApiResponse<LFWebViewMetadata>>() {
                }.getType();
                // The org.json object is turned back into text because Gson parses JSON strings,
                // not JSONObject instances.
                final LFApiResponse<LFWebViewMetadata> apiResponse = new Gson().fromJson(
                        response.toString(), type);

                final LFWebViewMetadata metadata = apiResponse.result;
                loadUrl(metadata.webview_url);
            }
        };
        final LFApiErrorListener errorListener = new LFApiErrorListener(this) {
            @Override
            public final void handleError(VolleyError error) {
                hideContentView();
                showErrorForType(TitleBarActivity.ThemeType.CP, error);
            }
        };
        LFApiClient.getInstance().getAnanTop(listener, errorListener);
    }
}
