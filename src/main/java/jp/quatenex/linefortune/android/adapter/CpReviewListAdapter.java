/*
 * Lists adopted reviews in CpReviewListItem rows. When the adapter is built as clickable, tapping
 * a row records an analytics event and opens the review's item detail page through the activity.
 */
package jp.quatenex.linefortune.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.result.CpReviewListResult;
import jp.quatenex.linefortune.android.view.cp.CpReviewListItem;

public class CpReviewListAdapter extends ArrayAdapter<CpReviewListResult.LFAdoptedReview> {
    BaseActivity activity;
    private boolean clickable;

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    public CpReviewListAdapter(BaseActivity activity, List<CpReviewListResult.LFAdoptedReview> data, boolean clickable) {
        super(activity, 0, data);
        this.activity = activity;
        this.clickable = clickable;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView == null ? new CpReviewListItem(this.activity) : convertView;
        CpReviewListItem reviewListItem = (CpReviewListItem) view;
        final CpReviewListResult.LFAdoptedReview review = getItem(position);
        // Background is set on every bind, so recycled rows keep the review item look.
        reviewListItem.setReview(review, true);
        reviewListItem.setBackgroundResource(R.drawable.cp_review_item_bg);
        // Because clickable is fixed for the adapter, either every bind sets a new listener or
        // none does, so a recycled row never keeps a listener that opens a different review.
        if (this.clickable) {
            reviewListItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GA.trackEvent(CpReviewListAdapter.this.activity, Category.CP_REVIEW_TAP, Action.TAP);
                    // Hands the detail URL to the activity's startActivityForResult overload with
                    // a slide transition, so any result returns to that activity.
                    CpReviewListAdapter.this.activity.startActivityForResult(review.item.detail_url, LFIntent.TransitionType.SLIDE);
                }
            });
        }
        return view;
    }
}
