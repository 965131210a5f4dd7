/*
 * Success callback for the recommendation unit request. It parses the JSON into a
 * RecommendationUnitResult and pushes the unit's theme, title, banner and list adapter into the
 * activity. It then restores the saved scroll position and shows the content.
 */
package jp.quatenex.linefortune.android.activity;

import android.view.ViewGroup;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.adapter.CpServiceListAdapter;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.LFImage;
import jp.quatenex.linefortune.android.model.LFRecommendation;
import jp.quatenex.linefortune.android.model.result.RecommendationUnitResult;
import jp.quatenex.linefortune.android.network.LFApiListener;

import org.json.JSONObject;

/**
 * @see RecommendationUnitListActivity#requestRecommendationUnit()
 */
class RecommendationUnitListListener extends LFApiListener {

    final RecommendationUnitListActivity activity;

    RecommendationUnitListListener(RecommendationUnitListActivity recommendationActivity, BaseActivity baseActivity) {
        super(baseActivity);
        activity = recommendationActivity;
    }

    @Override
    public final void handleResponse(JSONObject response) {
        // The TypeToken keeps the generic result type, so Gson builds a RecommendationUnitResult
        // rather than a generic map.
        Type type = new RecommendationUnitResultTypeToken(this).getType();
        LFApiResponse<RecommendationUnitResult> apiResponse = (LFApiResponse<RecommendationUnitResult>) new Gson().fromJson(response.toString(), type);
        LFRecommendation recommendation = ((RecommendationUnitResult) apiResponse.result).recommendation;
        activity.setServiceType(recommendation.service_type);
        activity.setTitleBarText(recommendation.name);
        LFImage image = recommendation.image;
        if (image != null) {
            ViewGroup.LayoutParams lp = activity.mBannerView.getLayoutParams();
            // Scales the banner height to the full screen width while keeping the image's aspect
            // ratio; multiplying before the integer division keeps precision. For example, a 640
            // by 200 image on a 1080-pixel-wide screen gives 200*1080/640 = 337.
            lp.height = image.height * activity.getResources().getDisplayMetrics().widthPixels / image.width;
            activity.mBannerView.setImageUrl(image.url, LFApplication.getImageLoader());
        }
        // Service units get a CpServiceListAdapter; item units defer to createItemAdapter, which
        // picks an adapter by service type.
        switch (recommendation.contents_type) {
        case service:
            CpServiceListAdapter serviceAdapter = new CpServiceListAdapter(activity, recommendation.contentsToCpServiceList());
            serviceAdapter.setAnalyticsScreenName(GA.screenName(activity));
            activity.mListView.setAdapter(serviceAdapter);
            break;
        case item:
            activity.mListView.setAdapter(activity.createItemAdapter(recommendation));
            break;
        }
        // Reapplies the position saved in onActivityResult, or 0 and 0 on the first load.
        activity.mListView.setSelectionFromTop(activity.mScrollPosition, activity.mScrollY);
        activity.showContentView();
    }

}
