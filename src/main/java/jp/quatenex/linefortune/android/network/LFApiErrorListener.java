/*
 * Handles failed API calls for screens built on BaseActivity. Volley calls onErrorResponse, which
 * drops the error if the activity is gone, ends the loading state when showLoading is set, then
 * hands the error to the subclass's handleError. The subclass chooses between two helpers:
 * showErrorForType, which maps the error to a CommonErrorFragment screen (or logs out on 401), and
 * showErrorToast, which shows a message. Both read an HTTP 200 error as a JSON LFApiErrorResponse
 * whose status field carries the real code.
 */
package jp.quatenex.linefortune.android.network;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import jp.quatenex.linefortune.android.DebugLog;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.fragment.CommonErrorFragment;
import jp.quatenex.linefortune.android.fragment.LoadingDialogFragment;
import jp.quatenex.linefortune.android.model.LFApiErrorResponse;
import jp.quatenex.linefortune.android.util.FortuneUtils;

public abstract class LFApiErrorListener implements Response.ErrorListener {
    private BaseActivity activity;
    /**
     * The same object as activity, held through its LoadingDialogFragmentListener type so
     * onErrorResponse can end the loading state.
     */
    private LoadingDialogFragment.LoadingDialogFragmentListener loadingListener;
    private boolean showLoading;

    public LFApiErrorListener(BaseActivity activity) {
        // Defaults showLoading to true, so the loading state is ended on every error.
        this(activity, true);
    }

    public LFApiErrorListener(BaseActivity activity, boolean showLoading) {
        this.activity = activity;
        this.loadingListener = activity;
        this.showLoading = showLoading;
    }

    public final void showErrorForType(TitleBarActivity.ThemeType themeType, final VolleyError error) {
        // This check runs before getSupportFragmentManager is called on activity; a destroyed
        // activity also gets no fragment.
        if (activity == null) return;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (activity == null || activity.isActivityDestroyed()) return;

        if (error instanceof NetworkError) {
            showErrorFragment(fragmentManager, themeType, CommonErrorFragment.ErrorType.NETWORK_ERROR);
        } else if (error.networkResponse != null && error.networkResponse.statusCode == 200) {
            // An HTTP 200 that still reaches the error path is parsed as an error body: status
            // code 404 with error_code 30001 leads to EXPIRED, and 404 with 10001 leads to
            // NOT_FOUND.
            final LFApiErrorResponse errorResponse =
                    new Gson().fromJson( new String(error.networkResponse.data), LFApiErrorResponse.class );
            switch (errorResponse.status.code) {
                case 401:
                    // 401 shows no error screen; the activity is passed to FortuneUtils.logout
                    // instead.
                    FortuneUtils.logout(activity);
                    break;
                case 404:
                    switch (errorResponse.status.error_code) {
                        case 10001:
                        case 30000:
                        case 40000:
                            showErrorFragment(fragmentManager, themeType, CommonErrorFragment.ErrorType.NOT_FOUND);
                            break;
                        case 30001:
                        case 30002:
                        case 40001:
                        case 40002:
                            showErrorFragment(fragmentManager, themeType, CommonErrorFragment.ErrorType.EXPIRED);
                            break;
                        default:
                            // Any 404 error_code not listed above is logged with both values and
                            // shown as UNKNOWN.
                            DebugLog.info("status=" + errorResponse.status.code
                                    + ", error_code=" + errorResponse.status.error_code);
                            showErrorFragment(fragmentManager, themeType, CommonErrorFragment.ErrorType.UNKNOWN);
                    }
                    break;
                case 503:
                    showErrorFragment(fragmentManager, themeType, CommonErrorFragment.ErrorType.MAINTENANCE);
                    break;
                default:
                    DebugLog.info("status=" + errorResponse.status.code
                            + ", error_code=" + errorResponse.status.error_code);
                    showErrorFragment(fragmentManager, themeType, CommonErrorFragment.ErrorType.UNKNOWN);
            }
        } else {
            // Every other failure, including a non-200 status or no response at all, falls back to
            // UNKNOWN.
            showErrorFragment(fragmentManager, themeType, CommonErrorFragment.ErrorType.UNKNOWN);
        }
    }

    /** The default handling of a failed request: its message as a toast. */
    public final void handleDefaultError(final VolleyError error) {
        showErrorToast(error);
    }

    public final void showErrorToast(final VolleyError error) {
        String message;
        if (error instanceof NetworkError) {
            message = activity.getString(R.string.network_error);
        } else if (error.networkResponse != null && error.networkResponse.statusCode == 200) {
            // Shows the server's own error_message from the body instead of a local string
            // resource.
            message = new Gson().fromJson(new String(error.networkResponse.data), LFApiErrorResponse.class)
                    .status.error_message;
        } else {
            message = activity.getString(R.string.unknown_error);
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public static void showErrorFragment(FragmentManager fragmentManager, TitleBarActivity.ThemeType themeType,
            CommonErrorFragment.ErrorType errorType) {
        // Each call adds a new CommonErrorFragment to R.id.mContainer without removing earlier
        // ones; commitAllowingStateLoss lets the commit go through after the activity's state is
        // saved, where commit would throw.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.mContainer, CommonErrorFragment.newInstance(themeType, errorType));
        transaction.commitAllowingStateLoss();
    }

    /**
     * Called from onErrorResponse only while the activity is alive, and after loading has been
     * ended when showLoading is set.
     */
    public abstract void handleError(final VolleyError error);

    @Override
    public void onErrorResponse(final VolleyError error) {
        // A null or destroyed activity drops the error entirely: the loading state is left as it
        // is and handleError is not called.
        if (activity == null || activity.isActivityDestroyed()) return;
        if (loadingListener != null && showLoading) loadingListener.onFinishLoading();

        handleError(error);
    }
}
