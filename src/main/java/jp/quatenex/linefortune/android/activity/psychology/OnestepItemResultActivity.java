/*
 * Shows the result of a one-step psychology item, identified by the "item_code" intent extra.
 * onCreate binds the views and starts the request, and the JSON response is parsed into an
 * OnestepItemResultResult and passed to loadResult, which fills the views. loadResult also stores
 * the result in mResult, which the share dialog later reads for the timeline preview. The share
 * dialog forwards mItemCode and the service type to the friend or timeline share screens. A reload
 * repeats the same request with the stored item code.
 */
package jp.quatenex.linefortune.android.activity.psychology;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONObject;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.ShareFriendActivity;
import jp.quatenex.linefortune.android.activity.ShareTimelineActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.LFEnum.LFServiceType;
import jp.quatenex.linefortune.android.model.LFOnestepItemResult;
import jp.quatenex.linefortune.android.model.result.OnestepItemResultResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;
import jp.quatenex.linefortune.android.util.NetworkUtils;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.RecommendationListView;

public class OnestepItemResultActivity extends TitleBarActivity {
    private View mShareResultView;
    private TextView mCopyrightView;
    private RecommendationListView mRecommendationListView;
    /**
     * Read once from the launching intent in onCreate and reused for every request and share
     * intent, so it never changes during the activity's life.
     */
    String mItemCode;
    private TextView mDescriptionView;
    private TextView mResultTitleView;
    private TextView mTitleView;
    /**
     * Stays null until the first successful response reaches loadResult.
     */
    OnestepItemResultResult mResult;
    private ImageView mStampView;
    private ImageLoader mImageLoader;

    /**
     * Fills the header with the item name and the rest of the views from divine_result, then shows
     * the content view.
     */
    final void loadResult(final OnestepItemResultResult result) {
        LFOnestepItemResult divineResult = result.divine_result;

        mResultTitleView.setText(result.item.name);
        ViewUtils.loadImageInto(mStampView, divineResult.stamp, mImageLoader);
        mTitleView.setText(divineResult.title);
        mDescriptionView.setText(divineResult.description);
        mCopyrightView.setText(divineResult.copyright);

        // The share listener is attached only here, and the timeline option reads mResult, which
        // is assigned at the end of this same call.
        mShareResultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        mRecommendationListView.setRecommendationList(result.recommendations, "shinri_result_recommendation");
        showContentView();
        // Kept after rendering so that showShareDialog can read timeline_preview later.
        mResult = result;
    }

    private void requestGetItemResult(String itemCode) {
        LFApiListener onResponse = new LFApiListener(this) {
            @Override
            public void handleResponse(JSONObject json) {
                // The TypeToken keeps the generic argument, so Gson builds OnestepItemResultResult
                // inside the response instead of a plain map, which is what the result field would
                // otherwise hold because of type erasure.
                Type type = new TypeToken<LFApiResponse<OnestepItemResultResult>>(){}.getType();
                LFApiResponse<OnestepItemResultResult> apiResult = new Gson().fromJson(json.toString(), type);
                loadResult(apiResult.result);
            };
        };

        LFApiErrorListener onErrorResponse = new LFApiErrorListener(OnestepItemResultActivity.this) {
            @Override
            public void handleError(VolleyError error) {
                showErrorForType(ThemeType.PSYCHOLOGY, error);
            }
        };

        LFApiClient.getInstance().postOnestepResult(itemCode, onResponse, onErrorResponse);
    }

    /**
     * Offers share targets from R.array.action_share_items, where index 0 means share to a friend
     * and index 1 means share to the timeline, so reordering that array swaps the targets.
     */
    final void showShareDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setItems(R.array.action_share_items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface menuDialog, int which) {
                // Connectivity is checked when an item is picked, so with no network either choice
                // only shows a toast and opens nothing.
                if (!NetworkUtils.isNetworkConnected(OnestepItemResultActivity.this)) {
                    Toast.makeText(OnestepItemResultActivity.this, R.string.error_network_message, Toast.LENGTH_SHORT).show();
                } else if (which == 0) {
                    Intent intent = new Intent(OnestepItemResultActivity.this, ShareFriendActivity.class);
                    intent.putExtra("item_code", mItemCode);
                    intent.putExtra("service_type", LFServiceType.onestep);
                    intent.putExtra("extra_theme", R.style.PsychologyTheme);
                    startActivityForResult(intent, LFIntent.TransitionType.MODAL);
                } else if (which == 1) {
                    Intent intent = new Intent(OnestepItemResultActivity.this, ShareTimelineActivity.class);
                    intent.putExtra("service_type", LFServiceType.onestep);
                    intent.putExtra("item_code", mItemCode);
                    intent.putExtra("timeline_preview", mResult.timeline_preview);
                    intent.putExtra("extra_theme", R.style.PsychologyTheme);
                    startActivityForResult(intent, LFIntent.TransitionType.MODAL);
                }
            }
        });
        // A null listener means cancel just dismisses the dialog.
        dialog.setNegativeButton(android.R.string.cancel, null);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.psychology_result);
        setTitleBarTheme(ThemeType.PSYCHOLOGY);
        setTitleBarText(R.string.psychology_top_text);

        // Every view must be bound before the request starts, because loadResult writes to all of
        // them.
        mResultTitleView = findViewById(R.id.psychology_result_header_title);
        mStampView = findViewById(R.id.psychology_result_stamp);
        mShareResultView = findViewById(R.id.psychology_result_share);
        mTitleView = findViewById(R.id.psychology_result_title);
        mDescriptionView = findViewById(R.id.psychology_result_description);
        mCopyrightView = findViewById(R.id.psychology_result_copyright);
        mRecommendationListView = findViewById(R.id.psychology_result_recommendations);

        mItemCode = getIntent().getStringExtra("item_code");
        mImageLoader = LFApplication.getImageLoader();

        requestGetItemResult(mItemCode);
    }

    @Override
    public void reloadContent() {
        // Re-requests the same item, so a failed first load can be retried without restarting the
        // activity.
        requestGetItemResult(mItemCode);
    }
}
