/*
 * Binds each view field of SelectTellerListItemView to the view found under a fixed resource id in
 * source, casting it to the field's type. rootView and checkIconView each get a
 * DebouncingOnClickListener that passes the clicked view to onRootViewClicked. That method tells
 * the two views apart by identity. inject must run before any other method of the target touches
 * its views. reset clears every binding.
 */
package jp.quatenex.linefortune.android.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class SelectTellerListItemView$$ViewInjector implements butterknife.ButterKnife.Injector<SelectTellerListItemView> {
    /**
     * target is final because the anonymous listeners capture it.
     */
    public void inject(Finder finder, final SelectTellerListItemView target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131427980, "field 'mRootView' and method 'onClick'");
        target.rootView = view;
        // The clicked view is passed through unchanged, because onRootViewClicked compares it with
        // rootView to choose item id 1 or 2.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRootViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, 2131427953, "field 'mContainer'");
        // Each cast throws ClassCastException if the layout holds a view of another type under
        // that id.
        target.container = (ViewGroup) view;
        view = finder.findRequiredView(source, 2131427955, "field 'mTellerNameView'");
        target.tellerNameView = (TextView) view;
        view = finder.findRequiredView(source, 2131427983, "field 'mCoinView'");
        target.coinView = (TextView) view;
        view = finder.findRequiredView(source, 2131427985, "field 'mPrivateAdviceCoinView'");
        target.privateAdviceCoinView = (TextView) view;
        view = finder.findRequiredView(source, 2131427954, "field 'mTellerIconView'");
        target.tellerIconView = (ProfileImageView) view;
        view = finder.findRequiredView(source, 2131427986, "field 'mCapacityView'");
        target.capacityView = (TextView) view;
        view = finder.findRequiredView(source, 2131427962, "field 'mDivineMethodsView'");
        target.divineMethodsView = (TextView) view;
        view = finder.findRequiredView(source, 2131427987, "field 'mCheckIconView' and method 'onClick'");
        target.checkIconView = (ImageView) view;
        // The check icon gets its own listener instance but calls the same target method, so both
        // clicks reach the ListView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRootViewClicked(v);
            }
        });
        // The header and the container are separate views; showHeader and setTellerInfo switch
        // between them.
        view = finder.findRequiredView(source, 2131427981, "field 'mItemHeader'");
        target.itemHeader = (TextView) view;
        view = finder.findRequiredView(source, 2131427956, "field 'mRatingBar'");
        target.ratingBar = (RatingBar) view;
        view = finder.findRequiredView(source, 2131427957, "field 'mReviewNumView'");
        target.reviewNumView = (TextView) view;
        view = finder.findRequiredView(source, 2131427963, "field 'mStatusIconView'");
        target.statusIconView = (ImageView) view;
        view = finder.findRequiredView(source, 2131427982, "field 'mCoinContainer'");
        target.coinContainer = (ViewGroup) view;
        view = finder.findRequiredView(source, 2131427984, "field 'mCampaignTextView'");
        target.campaignTextView = (TextView) view;
        view = finder.findRequiredView(source, 2131427958, "field 'mRpeatRankView'");
        target.repeatRankView = (TextView) view;
        view = finder.findRequiredView(source, 2131427959, "field 'mAdviceCountView'");
        target.adviceCountView = (TextView) view;
        view = finder.findRequiredView(source, 2131427960, "field 'mReplyTimeLabelView'");
        target.replyTimeLabelView = (TextView) view;
        view = finder.findRequiredView(source, 2131427961, "field 'mReplyTimeView'");
        target.replyTimeView = (TextView) view;
    }

    /**
     * After reset, any call to showHeader, setChecked or setTellerInfo on the target throws
     * NullPointerException until inject runs again.
     */
    public void reset(SelectTellerListItemView target) {
        target.rootView = null;
        target.container = null;
        target.tellerNameView = null;
        target.coinView = null;
        target.privateAdviceCoinView = null;
        target.tellerIconView = null;
        target.capacityView = null;
        target.divineMethodsView = null;
        target.checkIconView = null;
        target.itemHeader = null;
        target.ratingBar = null;
        target.reviewNumView = null;
        target.statusIconView = null;
        target.coinContainer = null;
        target.campaignTextView = null;
        target.repeatRankView = null;
        target.adviceCountView = null;
        target.replyTimeLabelView = null;
        target.replyTimeView = null;
    }
}
