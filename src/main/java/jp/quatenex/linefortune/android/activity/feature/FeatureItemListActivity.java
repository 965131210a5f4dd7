/*
 * The full list of feature items, opened modally from the feature screen's list title: pages of
 * LFApiClient.getFeatureItemList are appended to the list, the "more" button loads the next page
 * while the pager says there is one, and each row opens its item.
 */
package jp.quatenex.linefortune.android.activity.feature;

import android.os.Bundle;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity.ThemeType;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.FeatureItemListResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;
import jp.quatenex.linefortune.android.view.ItemListView;

public class FeatureItemListActivity extends BaseActivity {
    private ItemListView mList;
    private View mMore;
    /**
     * The last page that loaded successfully: 0 until the first answer, and the "more" button asks
     * for one past it.
     */
    private int mPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature_item_list);
        mList = findViewById(R.id.feature_item_list);
        mMore = findViewById(R.id.feature_item_list_more);
        mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled while a request is out, so a double tap can't ask for the
                // same page twice.
                load(mPage + 1);
            }
        });
        load(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GA.trackScreen(this);
    }

    final void load(final int page) {
        // Both the answer and the error handler enable it again.
        mMore.setEnabled(false);
        LFApiClient.getFeatureItemList(page, new LFApiListener(this) {
            @Override
            public void handleResponse(JSONObject json) {
                // The TypeToken keeps the generic type argument that erasure would drop, so Gson
                // fills result as a FeatureItemListResult.
                LFApiResponse<FeatureItemListResult> response = new Gson().fromJson(json.toString(),
                        new TypeToken<LFApiResponse<FeatureItemListResult>>() {
                        }.getType());
                FeatureItemListResult result = response.result;
                // Set only on success, so a failed page is asked for again: with page 2 shown and
                // page 3 failing, mPage stays 2 and the next tap asks for 3.
                mPage = page;
                // A page with no or null items appends nothing, but the pager below still decides
                // the button.
                if (result.items != null && !result.items.isEmpty()) {
                    mList.addItems(result.items);
                }
                mMore.setEnabled(true);
                // With no pager, or has_next false, the button is removed from the layout.
                mMore.setVisibility(result.pager != null && result.pager.has_next ? View.VISIBLE : View.GONE);
            }
        }, new LFApiErrorListener(this) {
            @Override
            public void handleError(VolleyError error) {
                mMore.setEnabled(true);
                // The page counter is unchanged here, so the next tap retries the same page.
                showErrorForType(ThemeType.CP, error);
            }
        });
    }

    @Override
    public void reloadContent() {
        // Rows are removed first, since load only appends and page 1 would otherwise show twice.
        mList.removeAllViews();
        load(1);
    }
}
