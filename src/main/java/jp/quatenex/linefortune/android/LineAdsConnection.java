/*
 * Gets the user key and starts the ad SDK with it, then passes the connected SDK to a caller's
 * listener. When the application has no stored user id, the key is first fetched from the API and
 * cached in the application. When an id is already stored, the listener runs at once, before
 * prepareSdk returns; otherwise it runs later, from the response callback. initialize runs this
 * flow with a listener that calls requestInstall and no error listener, so a failed fetch only
 * shows a toast.
 */
package jp.quatenex.linefortune.android;

import com.android.volley.VolleyError;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.linecorp.ads.sdk.android.LineAdsSdk;

import java.lang.reflect.Type;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.MemberUserKeyResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;

import org.json.JSONObject;

public class LineAdsConnection {
    private final BaseActivity activity;

    public interface PreparedSdkListener {
        void onPrepared(LineAdsSdk sdk);
    }

    public interface PreparationErrorListener {
        void onPreparationError(VolleyError e);
    }

    public LineAdsConnection(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Connects the shared SDK instance for this activity and key. Debug mode is switched on
     * whenever AppConfig.isReal() is false.
     */
    private LineAdsSdk createSdk(String userKey) {
        LineAdsSdk sdk = LineAdsSdk.getInstance();
        // start up
        sdk.requestConnect(
                activity,
                "YOUR_LINE_ADS_APP_KEY",
                "YOUR_LINE_ADS_APP_SECRET",
                userKey);
        if (!AppConfig.isReal()) {
            sdk.debug = true;
        }
        return sdk;
    }

    public static void initialize(BaseActivity activity) {
        LineAdsConnection connection = new LineAdsConnection(activity);
        connection.prepareSdk(new PreparedSdkListener() {
            @Override
            public void onPrepared(LineAdsSdk sdk) {
                sdk.requestInstall();
            }
        }, null);
    }

    /**
     * listener is called without a null check, so it is required. errorListener may be null, in
     * which case errors only produce a toast.
     */
    public final void prepareSdk(final PreparedSdkListener listener, final PreparationErrorListener errorListener) {
        String userKey = LFApplication.getInstance().getUserId();
        // A null id is the only case that triggers the request. After setUserId stores the key,
        // later calls take the else branch.
        if (userKey == null) {
            LFApiListener apiListener = new LFApiListener(activity, false) {
                @Override
                public void handleResponse(JSONObject result) {
                    // The anonymous TypeToken subclass keeps the generic argument, so Gson can
                    // fill MemberUserKeyResult inside the response.
                    Type type = new TypeToken<LFApiResponse<MemberUserKeyResult>>() {
                    }.getType();
                    LFApiResponse<MemberUserKeyResult> response
                            = new Gson().fromJson(result.toString(), type);
                    String userKey = response.result.user_key;
                    // The key is stored before the SDK is created, so a second prepareSdk call
                    // during the callback would not fetch again.
                    LFApplication.getInstance().setUserId(userKey);
                    listener.onPrepared(createSdk(userKey));
                }
            };
            LFApiErrorListener errorListener2 = new LFApiErrorListener(activity, false) {
                @Override
                public void handleError(VolleyError e) {
                    showErrorToast(e);
                    if (errorListener != null) {
                        errorListener.onPreparationError(e);
                    }
                }
            };
            LFApiClient.getInstance().getUserKey(apiListener, errorListener2);
        }
        // userId取得済みの場合
        else {
            listener.onPrepared(createSdk(userKey));
        }
    }
}
