/*
 * Binds the activity's eleven fields to views by fixed numeric ids through the finder.
 * findRequiredView names the field when a view is absent, so a layout missing any of these ids
 * fails at inject instead of later at first use. mShareResult and mGuideView are stored as plain
 * View, so they need no cast. The ids must match the layout passed to setContentView.
 */
package jp.quatenex.linefortune.android.activity;

import butterknife.ButterKnife;

public class ChemistryItemResultActivity$$ViewInjector implements butterknife.ButterKnife.Injector<jp.quatenex.linefortune.android.activity.ChemistryItemResultActivity> {
  public void inject(ButterKnife.Finder finder, final jp.quatenex.linefortune.android.activity.ChemistryItemResultActivity target, Object source) {
    target.mMemberImage = (jp.quatenex.linefortune.android.view.CustomNetworkImageView) finder.findRequiredView(source, 2131427569, "field 'mMemberImage'");
    target.mFriendImage = (jp.quatenex.linefortune.android.view.CustomNetworkImageView) finder.findRequiredView(source, 2131427571, "field 'mFriendImage'");
    target.mPoint = (jp.quatenex.linefortune.android.view.ChemistryPointView) finder.findRequiredView(source, 2131427570, "field 'mPoint'");
    target.mStamp = (android.widget.ImageView) finder.findRequiredView(source, 2131427416, "field 'mStamp'");
    target.mWho = (android.widget.TextView) finder.findRequiredView(source, 2131427572, "field 'mWho'");
    target.mTitle = (android.widget.TextView) finder.findRequiredView(source, 2131427573, "field 'mTitle'");
    target.mDescription = (android.widget.TextView) finder.findRequiredView(source, 2131427417, "field 'mDescription'");
    target.mCopyright = (android.widget.TextView) finder.findRequiredView(source, 2131427574, "field 'mCopyright'");
    target.mShareResult = finder.findRequiredView(source, 2131427575, "field 'mShareResult'");
    target.mRecommendationList = (jp.quatenex.linefortune.android.view.RecommendationListView) finder.findRequiredView(source, 2131427576, "field 'mRecommendationList'");
    target.mGuideView = finder.findRequiredView(source, 2131427577, "field 'mGuideView'");
  }

  /**
   * Clears every field so the activity stops holding its views. After this, any use of the fields
   * needs a new inject.
   */
  public void reset(jp.quatenex.linefortune.android.activity.ChemistryItemResultActivity target) {
    target.mMemberImage = null;
    target.mFriendImage = null;
    target.mPoint = null;
    target.mStamp = null;
    target.mWho = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mCopyright = null;
    target.mShareResult = null;
    target.mRecommendationList = null;
    target.mGuideView = null;
  }
}
