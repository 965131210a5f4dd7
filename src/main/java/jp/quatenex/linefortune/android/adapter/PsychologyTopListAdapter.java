/*
 * Shows a growing, paged list of psychology items for one keyword and fetches further pages as the
 * user scrolls. appendPage stores the pager from each result and adds its items. getView calls
 * loadNextPage when it draws one of the last rows. loadNextPage requests page pager.page + 1 and
 * passes the parsed result back to appendPage. Nothing loads until a first result has gone through
 * appendPage, because pager starts as null.
 */
package jp.quatenex.linefortune.android.adapter;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.LFFlowchartOrOnestepItemMinimum;
import jp.quatenex.linefortune.android.model.LFPager;
import jp.quatenex.linefortune.android.model.result.PsychologyTopResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.PsychologyItemListItem;

public class PsychologyTopListAdapter extends ArrayAdapter<LFFlowchartOrOnestepItemMinimum> {

    /**
     * This is true from issuing a page request until its success or error callback runs, and both
     * callbacks clear it.
     */
    boolean loading;
    private BaseActivity activity;
    private String keyword;
    private LFPager pager;

    public PsychologyTopListAdapter(BaseActivity activity, String keyword) {
        super(activity, 2130903203);
        this.activity = activity;
        this.keyword = keyword;
    }

    public final synchronized void loadNextPage() {
        // Returns without a request when no keyword was given, no page has been appended yet, or
        // the last pager reports no further page.
        if (keyword == null || pager == null || !pager.has_next) {
            return;
        }

        if (!loading) {
            LFApiClient.getInstance().getPagedPath(keyword, pager.page + 1,
                    new LFApiListener(activity) {
                        @Override
                        public final void handleResponse(JSONObject response) {
                            Type listType = new TypeToken<LFApiResponse<PsychologyTopResult.LFFlowchartPagerItem>>() {
                            }.getType();
                            LFApiResponse<PsychologyTopResult.LFFlowchartPagerItem> lfResponse = new Gson().fromJson(response.toString(), listType);

                            appendPage(lfResponse.result);
                            loading = false;
                        }
                    },
                    new LFApiErrorListener(activity) {
                        @Override
                        public final void handleError(VolleyError volleyError) {
                            loading = false;
                            showErrorForType(TitleBarActivity.ThemeType.PSYCHOLOGY, volleyError);
                        }
                    });
            // Marks the request as outstanding, so getView calls on the last rows do not start
            // another one.
            loading = true;
        }
    }

    public final void appendPage(PsychologyTopResult.LFFlowchartPagerItem result) {
        pager = result.pager;
        List<LFFlowchartOrOnestepItemMinimum> items = result.items;

        // addAll is used only on API level 11 or higher. Older devices get the items one at a time
        // through add.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            addAll(items);
        } else {
            for (LFFlowchartOrOnestepItemMinimum item : items) {
                add(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PsychologyItemListItem listItem = (PsychologyItemListItem) ((convertView == null)
                ? new PsychologyItemListItem(activity, TitleBarActivity.ThemeType.PSYCHOLOGY, 1, null) : convertView);

        listItem.setItem(getItem(position));

        // Only the first row gets a 5 dp top padding. Other rows reset it to zero because a
        // recycled view may have been the first row.
        if (position == 0) {
            listItem.setPadding(0, ViewUtils.dpToPx(5.0F), 0, 0);
        } else {
            listItem.setPadding(0, 0, 0, 0);
        }

        // Start loading the next page when the list nears its end.
        if (position > getCount() - 10) {
            // For example, with 30 items, drawing any of positions 21 to 29 calls loadNextPage,
            // which ignores the call while a request is pending.
            loadNextPage();
        }

        return listItem;
    }

}
