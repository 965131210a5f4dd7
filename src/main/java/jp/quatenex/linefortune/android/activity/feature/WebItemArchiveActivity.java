/*
 * Loads the web page of an archived paid item. onCreate reads the archive type and the paid item
 * ID from the launching intent, and requestGetArchiveItem then picks the API call that matches the
 * type. Both calls share one pair of callbacks: success parses the reply with Gson and loads its
 * webview_url, while failure hides the content and shows a CP-themed error. reloadContent repeats
 * the request with the stored type.
 */
package jp.quatenex.linefortune.android.activity.feature;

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

public class WebItemArchiveActivity extends WebItemBaseActivity {

    /**
     * The two types are 1 and 2, so 0, the default when the extra is absent, selects neither.
     */
    public static final int TYPE_ARCHIVE_ANAN = 1;

    public static final int TYPE_ARCHIVE_FEATURE = TYPE_ARCHIVE_ANAN + 1;

    /**
     * Passed unchanged to both archive calls; null if the intent has no such extra.
     */
    private String mPaidItemId;

    private int mArchiveType;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ananview);
        // A missing or unknown type still gets past this line, but the switch below then sends no
        // request and neither callback ever runs.
        mArchiveType = getIntent().getIntExtra("web_item_archive_type", 0);
        mPaidItemId = getIntent().getStringExtra("paid_item_id");
        requestGetArchiveItem(mArchiveType);
    }

    private void requestGetArchiveItem(final int archiveType) {
        final LFApiListener listener = new LFApiListener(this, false) {
            @Override
            public final void handleResponse(final JSONObject response) {
                final Type type = new TypeToken<LFApiResponse<LFWebViewMetadata>>() {
                }.getType();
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
        // The switch reads the field, not the parameter; both callers pass mArchiveType, so the
        // two always agree.
        switch (mArchiveType) {
            case TYPE_ARCHIVE_ANAN:
                LFApiClient.getInstance().getAnanItemArchive(mPaidItemId, listener, errorListener);
                break;
            case TYPE_ARCHIVE_FEATURE:
                LFApiClient.getInstance().getFeatureItemArchive(mPaidItemId, listener, errorListener);
                break;
            // Any other value sends nothing, and the screen stays without content or an error.
            default:
                break;
        }
    }

    @Override
    public void reloadContent() {
        requestGetArchiveItem(mArchiveType);
        // Content is shown before the reply arrives; a failure hides it again through the error
        // listener.
        showContentView();
    }
}
