/*
 * Connects FeatureActivity to its layout. inject looks up each view by ID in source through the
 * finder, stores the banner container and item list in the activity's fields, and gives the list
 * title a debounced click listener that calls onClickItemListTitle. findRequiredView's last
 * argument names the target for its failure message. reset sets both fields back to null so the
 * activity no longer holds those views.
 */
package jp.quatenex.linefortune.android.activity.feature;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.view.ItemListView;

public class FeatureActivity$$ViewInjector implements butterknife.ButterKnife.Injector<FeatureActivity> {
    public void inject(final ButterKnife.Finder finder,
                              final FeatureActivity activity, Object source) {
        activity.mBannerContainer = (ViewGroup) finder.findRequiredView(source,
                R.id.feature_banner_container, "field 'mBannerContainer'");
        activity.mOtherList = (ItemListView) finder.findRequiredView(source, R.id.feature_other_list,
                "field 'mOtherList'");
        finder.<android.view.View>findRequiredView(source, R.id.feature_other_list_title, "method 'onClickItemListTitle'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        activity.onClickItemListTitle(view);
                    }
                });
    }

    public void reset(FeatureActivity activity) {
        activity.mBannerContainer = null;
        activity.mOtherList = null;
    }
}
