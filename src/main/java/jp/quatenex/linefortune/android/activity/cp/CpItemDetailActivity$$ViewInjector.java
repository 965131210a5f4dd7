/*
 * Binds CpItemDetailActivity's view fields and click handlers to the views of its inflated layout.
 * inject looks up each id through the finder and casts the view to the field's type; the text
 * argument names the field or method in the error raised when a required view is absent. The
 * purchase button, history row and teller button get the numbered listener classes that call back
 * into the activity. reset clears every field so the activity no longer holds the views.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.ContentHeaderView;
import jp.quatenex.linefortune.android.view.CustomNetworkImageView;
import jp.quatenex.linefortune.android.view.PurchaseButton;

public class CpItemDetailActivity$$ViewInjector implements butterknife.ButterKnife.Injector<CpItemDetailActivity> {
  /**
   * Must run after the layout is set; onCreate reaches it through ButterKnife.inject right after
   * setContentView. A view of the wrong type fails at the cast.
   */
  public void inject(ButterKnife.Finder finder, final CpItemDetailActivity target, Object source) {
    View view;
    target.mActivityTitleView = (ActivityTitleView) finder.findRequiredView(source, R.id.activity_title_view, "field 'mActivityTitleView'");
    target.mTitleView = (TextView) finder.findRequiredView(source, R.id.title, "field 'mTitleView'");
    target.mCampaignView = finder.findRequiredView(source, R.id.campaign_layout, "field 'mCampaignView'");
    target.mTargetView = (TextView) finder.findRequiredView(source, R.id.target, "field 'mTargetView'");
    target.mSubcategoryView = (TextView) finder.findRequiredView(source, R.id.subcategory, "field 'mSubcategoryView'");
    target.mServiceView = (TextView) finder.findRequiredView(source, R.id.service, "field 'mServiceView'");
    target.mContentView = (TextView) finder.findRequiredView(source, R.id.content, "field 'mContentView'");
    // One lookup serves both the stored field and the click binding for the purchase button.
    view = finder.findRequiredView(source, R.id.purchase_button, "field 'mPurchaseButton' and method 'onPurchaseButtonClick'");
    target.mPurchaseButton = (PurchaseButton) view;
    view.setOnClickListener(
      new CpItemDetailActivity$$ViewInjector$1(target))
    ;
    // The history row is likewise stored and bound in a single lookup, its listener set through
    // the field just assigned.
    view = finder.findRequiredView(source, R.id.history_layout, "field 'mPurchaseHistoryView' and method 'onPurchaseHistoryClick'");
    target.mPurchaseHistoryView = view;
    target.mPurchaseHistoryView.setOnClickListener(
      new CpItemDetailActivity$$ViewInjector$2(target))
    ;
    target.mPurchaseHistoryCountView = (TextView) finder.findRequiredView(source, R.id.history, "field 'mPurchaseHistoryCountView'");
    target.mReviewGroup = (ViewGroup) finder.findRequiredView(source, R.id.review_group, "field 'mReviewGroup'");
    target.mMenuImageView = (CustomNetworkImageView) finder.findRequiredView(source, R.id.menu_image, "field 'mMenuImageView'");
    target.mDescriptionView = (TextView) finder.findRequiredView(source, R.id.description, "field 'mDescriptionView'");
    target.mMoreMenuWrapper = (ViewGroup) finder.findRequiredView(source, R.id.more_menu_wrapper, "field 'mMoreMenuWrapper'");
    target.mMoreMenuContainer = (ViewGroup) finder.findRequiredView(source, R.id.more_menu_container, "field 'mMoreMenuContainer'");
    target.mMoreMenuHeaderView = (ContentHeaderView) finder.findRequiredView(source, R.id.menus_header, "field 'mMoreMenuHeaderView'");
    // The teller button only gets a click handler; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.teller_button, "method 'onTellerButtonClick'");
    view.setOnClickListener(
      new CpItemDetailActivity$$ViewInjector$3(target))
    ;
  }

  /**
   * Nulls the same sixteen fields inject sets; the click listeners stay attached to the views.
   */
  public void reset(CpItemDetailActivity target) {
    target.mActivityTitleView = null;
    target.mTitleView = null;
    target.mCampaignView = null;
    target.mTargetView = null;
    target.mSubcategoryView = null;
    target.mServiceView = null;
    target.mContentView = null;
    target.mPurchaseButton = null;
    target.mPurchaseHistoryView = null;
    target.mPurchaseHistoryCountView = null;
    target.mReviewGroup = null;
    target.mMenuImageView = null;
    target.mDescriptionView = null;
    target.mMoreMenuWrapper = null;
    target.mMoreMenuContainer = null;
    target.mMoreMenuHeaderView = null;
  }
}
