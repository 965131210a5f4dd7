/*
 * Binds every view field of StarItemResultFragment from a source and wires its share control, then
 * clears those fields again on request. inject passes the source and a resource id to the finder
 * for each field, casts the returned view to the field's type and stores it. The last lookup does
 * not store the view but attaches a click listener that calls target.onShare. reset nulls each
 * field that inject set, so the fragment holds no views until inject runs again, which its
 * onCreateView does on every call.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class StarItemResultFragment$$ViewInjector implements butterknife.ButterKnife.Injector<jp.quatenex.linefortune.android.fragment.StarItemResultFragment> {
  /**
   * Each cast follows the field's declared type, so a layout whose view at one of these ids has a
   * different class fails here with ClassCastException instead of later inside the fragment. The
   * text passed with each id names the field or method that the view serves.
   */
  public void inject(ButterKnife.Finder finder, final jp.quatenex.linefortune.android.fragment.StarItemResultFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427585, "field 'mStarRatingBar'");
    target.mStarRatingBar = (jp.quatenex.linefortune.android.view.RatingBar) view;
    view = finder.findRequiredView(source, 2131427874, "field 'mConstellation'");
    target.mConstellation = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131427878, "field 'mTotalLuckTitleView'");
    target.mTotalLuckTitleView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131427879, "field 'mTotalLuckDescriptionView'");
    target.mTotalLuckDescriptionView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131427882, "field 'mLoveLuckDescriptionView'");
    target.mLoveLuckDescriptionView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131427883, "field 'mWorkLuckDescriptionView'");
    target.mWorkLuckDescriptionView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131427884, "field 'mMoneyLuckDescriptionView'");
    target.mMoneyLuckDescriptionView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131427880, "field 'mResultMaskView'");
    target.mResultMaskView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131427885, "field 'mCopyrightView'");
    target.mCopyrightView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131427881, "field 'mDescriptionContainer'");
    target.mDescriptionContainer = (android.view.ViewGroup) view;
    view = finder.findRequiredView(source, 2131427887, "field 'mShareTextView'");
    target.mShareTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131427888, "field 'mLuckyPointContainer'");
    target.mLuckyPointContainer = (android.view.ViewGroup) view;
    view = finder.findRequiredView(source, 2131427876, "field 'mResultStamp'");
    target.mResultStamp = (jp.quatenex.linefortune.android.view.CustomNetworkImageView) view;
    // mImageEffect is declared as a plain View, so its view is stored without a cast.
    view = finder.findRequiredView(source, 2131427875, "field 'mImageEffect'");
    target.mImageEffect = view;
    view = finder.findRequiredView(source, 2131427889, "field 'mLuckStamp'");
    target.mLuckStamp = (com.android.volley.toolbox.NetworkImageView) view;
    // mLuckyColorCode is also a plain View, since the fragment only sets its background colour.
    view = finder.findRequiredView(source, 2131427890, "field 'mLuckyColorCode'");
    target.mLuckyColorCode = view;
    view = finder.findRequiredView(source, 2131427891, "field 'mLuckFood'");
    target.mLuckFood = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131427892, "field 'mLuckItem'");
    target.mLuckItem = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131427576, "field 'mRecommendationList'");
    target.mRecommendationList = (jp.quatenex.linefortune.android.view.RecommendationListView) view;
    // This view is not kept in any field; it only receives the share click listener.
    view = finder.findRequiredView(source, 2131427886, "method 'onShare'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          // Every accepted click on the share control calls the fragment's onShare, which opens
          // the channel dialog.
          target.onShare(v);
        }
      });
  }

  /**
   * Nulls the same nineteen fields that inject assigns. The click listener set in inject stays on
   * its view.
   */
  public void reset(jp.quatenex.linefortune.android.fragment.StarItemResultFragment target) {
    target.mStarRatingBar = null;
    target.mConstellation = null;
    target.mTotalLuckTitleView = null;
    target.mTotalLuckDescriptionView = null;
    target.mLoveLuckDescriptionView = null;
    target.mWorkLuckDescriptionView = null;
    target.mMoneyLuckDescriptionView = null;
    target.mResultMaskView = null;
    target.mCopyrightView = null;
    target.mDescriptionContainer = null;
    target.mShareTextView = null;
    target.mLuckyPointContainer = null;
    target.mResultStamp = null;
    target.mImageEffect = null;
    target.mLuckStamp = null;
    target.mLuckyColorCode = null;
    target.mLuckFood = null;
    target.mLuckItem = null;
    target.mRecommendationList = null;
  }
}
