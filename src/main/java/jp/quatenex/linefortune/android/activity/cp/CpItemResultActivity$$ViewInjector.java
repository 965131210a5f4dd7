/*
 * Binds each view field of CpItemResultActivity to its layout id and clears those fields again.
 * ButterKnife.inject in onCreate calls inject after setContentView, so every field is set before
 * the touch listeners and the session response use them. Every lookup is required: if the layout
 * lacks an id, ButterKnife raises an error whose text names the field. reset sets all the same
 * fields back to null.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.view.ForumRecommendationView;
import jp.quatenex.linefortune.android.view.ProfileImageView;
import jp.quatenex.linefortune.android.view.RecommendationListView;
import jp.quatenex.linefortune.android.view.cp.CpAnimationView;
import jp.quatenex.linefortune.android.view.cp.CpItemResultTargetView;
import jp.quatenex.linefortune.android.view.cp.CpitemResultCouponView;

public class CpItemResultActivity$$ViewInjector implements butterknife.ButterKnife.Injector<jp.quatenex.linefortune.android.activity.cp.CpItemResultActivity> {
  /**
   * source is the object searched, here the activity itself. Each field is cast to the type its
   * member declares, so a layout element of a different class fails at the cast.
   */
  public void inject(ButterKnife.Finder finder, final jp.quatenex.linefortune.android.activity.cp.CpItemResultActivity target, Object source) {
    View view;
    // The description string is used only in the error message when the id is missing.
    view = finder.findRequiredView(source, R.id.itemResultTitle, "field 'mTitleView'");
    target.mTitleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.cpItemResultTarget, "field 'mTargetView'");
    target.mTargetView = (CpItemResultTargetView) view;
    view = finder.findRequiredView(source, R.id.itemResultContentDetailGroup, "field 'mDetailGroup'");
    target.mDetailGroup = (ViewGroup) view;
    view = finder.findRequiredView(source, R.id.cpItemResultCoupon, "field 'mCouponView'");
    target.mCouponView = (CpitemResultCouponView) view;
    view = finder.findRequiredView(source, R.id.cpResultForumRecommendation, "field 'mForumRecommendationView'");
    target.mForumRecommendationView = (ForumRecommendationView) view;
    view = finder.findRequiredView(source, R.id.cpResultRecommendationList, "field 'mRecommendationListView'");
    target.mRecommendationListView = (RecommendationListView) view;
    view = finder.findRequiredView(source, R.id.cpItemResultToNextButton, "field 'mTellerButton'");
    target.mTellerButton = (Button) view;
    view = finder.findRequiredView(source, R.id.cpItemResultReviewContainer, "field 'mReviewView'");
    target.mReviewView = (View) view;
    view = finder.findRequiredView(source, R.id.cpItemResultReviewBonus, "field 'mReviewBonusGroup'");
    target.mReviewBonusGroup = (ViewGroup) view;
    view = finder.findRequiredView(source, R.id.cpItemResultReviewBonusAmount, "field 'mReviewBonusAmountView'");
    target.mReviewBonusAmountView = (TextView) view;
    view = finder.findRequiredView(source, R.id.cpItemResultShareFriendButton, "field 'mShareButton'");
    target.mShareButton = (Button) view;
    // The animation view is always bound here, but the activity later sets it to null in
    // onAnimationFinish.
    view = finder.findRequiredView(source, R.id.cpAnimationView, "field 'mCpAnimationView'");
    target.mCpAnimationView = (CpAnimationView) view;
    view = finder.findRequiredView(source, R.id.cpItemResultFavoriteSignUpSection, "field 'mFavoriteSection'");
    target.mFavoriteSection = (ViewGroup) view;
    view = finder.findRequiredView(source, R.id.favoriteServiceMessage, "field 'mFavoriteMessageView'");
    target.mFavoriteMessageView = (TextView) view;
    view = finder.findRequiredView(source, R.id.favoriteServiceItemName, "field 'mFavoriteItemNameView'");
    target.mFavoriteItemNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.favoriteServiceServiceName, "field 'mFavoriteServiceNameView'");
    target.mFavoriteServiceNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.favoriteServiceButton, "field 'mFavoriteButton'");
    target.mFavoriteButton = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.favoriteServiceServiceThumbnail, "field 'mFavoriteThumbnailView'");
    target.mFavoriteThumbnailView = (ProfileImageView) view;
    view = finder.findRequiredView(source, R.id.cpItemResultTimeCampaignContainer, "field 'mTimeCampaignContainer'");
    target.mTimeCampaignContainer = (ViewGroup) view;
    view = finder.findRequiredView(source, R.id.cpItemResultTimeCampaignTitle, "field 'mTimeCampaignTitleView'");
    target.mTimeCampaignTitleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.cpItemResultTimeCampaignMenuContainer, "field 'mTimeCampaignMenuContainer'");
    target.mTimeCampaignMenuContainer = (FrameLayout) view;
  }

  /**
   * Clears exactly the fields that inject sets, in the same order, releasing the view references.
   */
  public void reset(jp.quatenex.linefortune.android.activity.cp.CpItemResultActivity target) {
    target.mTitleView = null;
    target.mTargetView = null;
    target.mDetailGroup = null;
    target.mCouponView = null;
    target.mForumRecommendationView = null;
    target.mRecommendationListView = null;
    target.mTellerButton = null;
    target.mReviewView = null;
    target.mReviewBonusGroup = null;
    target.mReviewBonusAmountView = null;
    target.mShareButton = null;
    target.mCpAnimationView = null;
    target.mFavoriteSection = null;
    target.mFavoriteMessageView = null;
    target.mFavoriteItemNameView = null;
    target.mFavoriteServiceNameView = null;
    target.mFavoriteButton = null;
    target.mFavoriteThumbnailView = null;
    target.mTimeCampaignContainer = null;
    target.mTimeCampaignTitleView = null;
    target.mTimeCampaignMenuContainer = null;
  }
}
