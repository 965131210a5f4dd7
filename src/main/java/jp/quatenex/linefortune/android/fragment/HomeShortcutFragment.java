/*
 * Fills up to four shortcut icons on the home screen from a list of banners passed as arguments,
 * and for star and chemistry banners fetches a result summary to show on the icon. newInstance
 * copies the banners into the argument bundle, and onCreateView reads them back, restores any
 * cached summaries and matches banner i to icon i. setResultSummary either reuses a cached summary
 * or posts to the banner's prefetch URL, and the request callbacks store the parsed result in the
 * fragment fields before setting it on the icon. Both summaries are saved with the instance state
 * so a re-created view can show them without a new request.
 */
package jp.quatenex.linefortune.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.LFBanner;
import jp.quatenex.linefortune.android.model.LFEnum.LFServiceType;
import jp.quatenex.linefortune.android.model.result.ChemistryItemResultSummaryResult;
import jp.quatenex.linefortune.android.model.result.StarItemResultSummaryResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;
import jp.quatenex.linefortune.android.view.HomeShortcutIcon;

import org.json.JSONObject;

public class HomeShortcutFragment extends Fragment {

    /**
     * Bundle keys under which the two cached summaries survive re-creation.
     */
    public static final String STATE_STAR_RESULT = "star_result";
    public static final String STATE_CHEMISTRY_RESULT = "chemistry_result";

    public static final String ARGS_BANNER_LIST = "banner_list";

    private List<HomeShortcutIcon> mIconList;

    private ArrayList<LFBanner> mBannerList;

    /**
     * Shared by every star banner's icon: filled by the first successful request, then reused.
     */
    StarItemResultSummaryResult mStarResult;

    ChemistryItemResultSummaryResult mChemistryResult;

    public static HomeShortcutFragment newInstance(List<LFBanner> bannerList) {
        // Copied into an ArrayList so the bundle gets a serializable list whatever List type is
        // passed in.
        ArrayList<LFBanner> linkBannerList = new ArrayList<LFBanner>();
        linkBannerList.addAll(bannerList);

        HomeShortcutFragment fragment = new HomeShortcutFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGS_BANNER_LIST, linkBannerList);
        fragment.setArguments(args);
        return fragment;
    }

    private void requestChemistryResult(final HomeShortcutIcon icon, String url) {
        BaseActivity activity = (BaseActivity)getActivity();
        LFApiListener listener = new LFApiListener(activity, false) {
            @Override
            public void handleResponse(JSONObject response) {
                if (icon == null) {
                    return;
                }
                // The anonymous TypeToken subclass captures the full generic type so Gson can
                // build the nested result object.
                Type type = new TypeToken<LFApiResponse<ChemistryItemResultSummaryResult>>(){}.getType();
                LFApiResponse<ChemistryItemResultSummaryResult> apiResponse = new Gson().fromJson(response.toString(), type);
                // Cached in the fragment before the icon is updated, so other chemistry icons and
                // the saved state can use it.
                mChemistryResult = apiResponse.result;
                icon.setChemistryResult(mChemistryResult);
            }
        };

        LFApiErrorListener errorListener = new LFApiErrorListener(activity, false) {

            @Override
            public void handleError(VolleyError error) {
                icon.setChemistryResultError();
            }
        };

        // Drops the first 13 characters of the prefetch URL and posts the remainder as the API
        // path.
        String path = url.substring(13);
        LFApiClient.getInstance().postPath(path ,listener, errorListener);
    }

    private void requestStarResult(final HomeShortcutIcon icon, String url) {
        BaseActivity activity = (BaseActivity)getActivity();
        LFApiListener listener = new LFApiListener(activity, false) {
            @Override
            public void handleResponse(JSONObject response) {
                if (icon == null) {
                    return;
                }
                Type type = new TypeToken<LFApiResponse<StarItemResultSummaryResult>>(){}.getType();
                LFApiResponse<StarItemResultSummaryResult> apiResponse = new Gson().fromJson(response.toString(), type);
                // Same caching as the chemistry case, for star banners.
                mStarResult = apiResponse.result;
                icon.setStarResult(mStarResult);
            }
        };
        LFApiErrorListener errorListener = new LFApiErrorListener(activity, false) {

            @Override
            public void handleError(VolleyError error) {
                icon.setStarResultError();
            }
        };

        String path = url.substring(13);
        LFApiClient.getInstance().postPath(path ,listener, errorListener);
    }

    private void setResultSummary(HomeShortcutIcon icon, LFBanner banner) {
        LFServiceType serviceType = banner.target_info.service_type;
        // Banners without a service type get no summary, and any type other than star or chemistry
        // also passes through the switch with nothing done.
        if (serviceType == null) {
            return;
        }
        switch (serviceType) {
        case star:
            // With no cached result each star icon sends its own request, so two star banners
            // shown before any reply send two requests.
            if (mStarResult == null) {
                requestStarResult(icon, banner.target_info.prefetch_url);
            }
            else {
                icon.setStarResult(mStarResult);
            }
            break;

        case chemistry:
            if (mChemistryResult == null) {
                requestChemistryResult(icon, banner.target_info.prefetch_url);
            }
            else {
                icon.setChemistryResult(mChemistryResult);
            }
            break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_shortcut, container, false);

        HomeShortcutIcon iconTop1 = view.findViewById(R.id.shortcut_icon_top_1);
        HomeShortcutIcon iconTop2 = view.findViewById(R.id.shortcut_icon_top_2);
        HomeShortcutIcon iconTop3 = view.findViewById(R.id.shortcut_icon_top_3);
        HomeShortcutIcon iconCenter1 = view.findViewById(R.id.shortcut_icon_center_1);

        // The order fixes the mapping: banner 0 goes to top 1 and banner 3 to center 1.
        mIconList = new ArrayList<HomeShortcutIcon>();
        mIconList.add(iconTop1);
        mIconList.add(iconTop2);
        mIconList.add(iconTop3);
        mIconList.add(iconCenter1);

        Bundle args = getArguments();
        if (args != null) {
            mBannerList = (ArrayList<LFBanner>)args.getSerializable(ARGS_BANNER_LIST);
        }
        // Restoring before the loop below lets setResultSummary find cached results and skip the
        // network.
        if (savedInstanceState != null) {
            mStarResult = (StarItemResultSummaryResult)savedInstanceState.getSerializable(STATE_STAR_RESULT);
            mChemistryResult = (ChemistryItemResultSummaryResult)savedInstanceState.getSerializable(STATE_CHEMISTRY_RESULT);
        }

        int iconListSize = mIconList.size();
        for (int i = 0; i < iconListSize; ++i) {
            HomeShortcutIcon icon = mIconList.get(i);
            // Example: with two banners, icons top 1 and top 2 are filled, top 3 and center 1 turn
            // invisible but keep their layout space, and banners beyond the fourth are never
            // shown.
            if (i < mBannerList.size()) {
                icon.setVisibility(View.VISIBLE);
                LFBanner banner = mBannerList.get(i);
                icon.setBanner(banner);
                setResultSummary(icon, banner);
            }
            else {
                icon.setVisibility(View.INVISIBLE);
            }
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A summary that never arrived is stored as null, so after restore its request is made
        // again.
        outState.putSerializable(STATE_STAR_RESULT, mStarResult);
        outState.putSerializable(STATE_CHEMISTRY_RESULT, mChemistryResult);
    }

}
