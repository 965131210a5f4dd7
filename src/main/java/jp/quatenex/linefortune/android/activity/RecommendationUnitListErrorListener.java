/*
 * Error callback for the recommendation unit request. A server error body with status 404 and
 * error code 90000 closes the screen with an empty-unit message; every other failure goes to the
 * shared CP-themed error display.
 */
package jp.quatenex.linefortune.android.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFApiErrorResponse;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;

/**
 * @see RecommendationUnitListActivity#requestRecommendationUnit()
 */
class RecommendationUnitListErrorListener extends LFApiErrorListener {

    final RecommendationUnitListActivity activity;

    RecommendationUnitListErrorListener(RecommendationUnitListActivity recommendationActivity, BaseActivity baseActivity) {
        super(baseActivity);
        activity = recommendationActivity;
    }

    @Override
    public final void handleError(VolleyError volleyError) {
        // Failures without a networkResponse skip parsing and go straight to the generic error
        // display.
        if (volleyError.networkResponse != null) {
            String errorMessage = new String(volleyError.networkResponse.data);
            LFApiErrorResponse errorRes = null;
            try {
                errorRes = (LFApiErrorResponse) new Gson().fromJson(errorMessage, LFApiErrorResponse.class);
            } catch (JsonParseException e) {
                // Body is not JSON; fall through to the generic error display.
            }
            if (errorRes != null && errorRes.status != null
                    && errorRes.status.code == 404 && errorRes.status.error_code == 90000) {
                // Duration 1 is the value of Toast.LENGTH_LONG.
                Toast.makeText(activity, activity.getString(R.string.lf_flashadviceunit_empty), Toast.LENGTH_LONG).show();
                activity.finish();
                return;
            }
        }
        showErrorForType(TitleBarActivity.ThemeType.CP, volleyError);
    }

}
