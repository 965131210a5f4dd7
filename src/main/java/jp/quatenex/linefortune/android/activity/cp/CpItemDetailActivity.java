/*
 * Shows the detail page for one fortune menu item, named by the item_code extra, and drives the
 * path from reading it to opening its result. onCreate binds the views and attaches listeners to a
 * detail session and a review-list session. onResponse fills the page and stores the item in
 * mCpItem, which every click handler then reads. A purchase-button tap walks a fixed chain:
 * profile or target confirmation fragments, then a coin-balance lookup and purchase dialog, then
 * startResultActivity. After a result screen has been opened, onResume requests the detail again.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import java.util.List;

import jp.quatenex.linefortune.android.BusHolder;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.EventLabel;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.event.ChangeCoinAmountEvent;
import jp.quatenex.linefortune.android.fragment.ProfileConfirmFragment$OnProfileConfirmListener;
import jp.quatenex.linefortune.android.fragment.ProfileMyselfConfirmFragment;
import jp.quatenex.linefortune.android.fragment.PurchaseConfirmationDialogFragment$PurchaseConfirmationDialogListener;
import jp.quatenex.linefortune.android.fragment.SelectTargetFragment;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFCpItem;
import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.LFEnum;
import jp.quatenex.linefortune.android.model.LFImage;
import jp.quatenex.linefortune.android.model.LFPaymentHistory;
import jp.quatenex.linefortune.android.model.result.CpItemDetailResult;
import jp.quatenex.linefortune.android.model.result.CpReviewListResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.ContentHeaderView;
import jp.quatenex.linefortune.android.view.CustomNetworkImageView;
import jp.quatenex.linefortune.android.view.PurchaseButton;
import jp.quatenex.linefortune.android.view.cp.CpItemMinimumListItem;
import jp.quatenex.linefortune.android.view.cp.CpReviewListItem;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

public class CpItemDetailActivity extends BaseActivity implements
        View.OnClickListener,
        ProfileConfirmFragment$OnProfileConfirmListener,
        PurchaseConfirmationDialogFragment$PurchaseConfirmationDialogListener,
        Session.ErrorResponseListener, Session.ResponseListener {

    ActivityTitleView mActivityTitleView;

    TextView mTitleView;

    View mCampaignView;

    TextView mTargetView;

    TextView mSubcategoryView;

    TextView mServiceView;

    TextView mContentView;

    PurchaseButton mPurchaseButton;

    View mPurchaseHistoryView;

    TextView mPurchaseHistoryCountView;

    ViewGroup mReviewGroup;

    CustomNetworkImageView mMenuImageView;

    TextView mDescriptionView;

    ViewGroup mMoreMenuWrapper;

    ViewGroup mMoreMenuContainer;

    ContentHeaderView mMoreMenuHeaderView;

    /**
     * True once a purchase tap has put a profile or target confirmation fragment on screen;
     * onBackPressed reads it to log a cancel, and both back press and confirmation clear it.
     */
    private boolean mIsShowProfileConfirmFragment = false;

    /**
     * Set by startResultActivity and cleared by onResume after it re-requests the detail, so the
     * reload happens once per result screen shown.
     */
    private boolean mIsShowedResult = false;

    private String mItemCode;

    /**
     * Null until the first detail response arrives; the purchase, history and teller handlers and
     * the purchase dialog listener read it, so they rely on onResponse having run.
     */
    LFCpItem mCpItem;

    /**
     * Id returned by a completed purchase; it is passed to the result screen and cleared as soon
     * as that screen is started.
     */
    private String mPaidItemId;

    /**
     * Kept so reloadContent and onResume can attach the listener again to the same detail request.
     */
    private Session mDetailSession;

    /**
     * Shows up to five reviews separated by one-pixel dashed dividers, and adds a button that
     * opens the full list when there are more than five. With 7 reviews, loopSize is 5, four
     * dividers go between the five items and the button is appended. With 3 reviews there are
     * three items, two dividers and no button. An empty list hides the group. Views are appended
     * to whatever the group already holds.
     */
    final void loadReviewList(List<CpReviewListResult.LFAdoptedReview> currentReviews) {
        if (currentReviews.size() == 0) {
            mReviewGroup.setVisibility(View.GONE);
        } else {
            mReviewGroup.setVisibility(View.VISIBLE);

            final int reviewSize = currentReviews.size();
            final boolean hasButton = reviewSize > 5;
            final int loopSize = hasButton ? 5 : reviewSize;

            for (int i = 0; i < loopSize; i++) {
                // Dividers go only between items, never before the first one.
                if (i != 0) {
                    View f = new View(this);
                    f.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    f.setBackgroundResource(R.drawable.dash_line);
                    mReviewGroup.addView(f);
                }
                CpReviewListItem item = new CpReviewListItem(this);
                item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                item.setReview(currentReviews.get(i), false);
                mReviewGroup.addView(item);
            }

            if (hasButton) {
                Button b = new Button(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(ViewUtils.dpToPx(17.0F), ViewUtils.dpToPx(5.0F), ViewUtils.dpToPx(17.0F), ViewUtils.dpToPx(25.0F));
                b.setLayoutParams(lp);
                b.setBackgroundResource(R.drawable.button_oval_gray);
                // The activity itself is the handler, so a click on this button reaches onClick,
                // which opens the review list.
                b.setOnClickListener(this);
                mReviewGroup.addView(b);
            }

        }
    }

    /**
     * Only the more-reviews button built in loadReviewList registers this listener, so every click
     * here opens the review list for mItemCode with is_clickable set to false.
     */
    @Override
    public void onClick(View v) {
        EasyTrackerUtils.sendEvent("cp_menu_top", "click", EventLabel.reviewEntryLabel(mItemCode));
        Intent intent = new Intent(this, CpReviewListActivity.class);
        intent.putExtra("item_code", mItemCode);
        intent.putExtra("is_clickable", false);
        startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cp_item_detail);

        // Must follow setContentView so the injector can find the views by id in the inflated
        // layout.
        ButterKnife.inject(this);

        Intent intent = getIntent();
        mItemCode = intent.getStringExtra("item_code");

        // The detail session gets this activity as its host, error activity and response listener,
        // so its result is handled by onResponse below.
        mDetailSession = FortuneClient.cpItemDetail(mItemCode);
        mDetailSession.setActivity(this);
        mDetailSession.setSilencer(ActivityElementsSilencer.create(this));
        mDetailSession.setErrorActivity(this);
        mDetailSession.execute(this);

        // Reviews are requested separately from the detail; listener $1 passes the adopted reviews
        // to loadReviewList.
        FortuneClient.cpItemReviewList(mItemCode)
                .execute(new CpItemDetailActivity$1(this));
    }

    @Override
    public void onError(Session session, LFApiStatus apiStatus, VolleyError e) {
        // Shared error handler; showPurchaseDialog also passes this activity as the error listener
        // of the coin-balance request.
        FortuneUtils.showError(this, apiStatus, e);
    }

    @Override
    public void onBackPressed() {
        // Logs a cancel only when a confirmation fragment opened by a purchase tap is showing; the
        // flag is cleared on every back press.
        if (mIsShowProfileConfirmFragment) {
            EasyTrackerUtils.sendEvent("cp_menu_top", "click", EventLabel.cancelLabel(mItemCode));
        }
        mIsShowProfileConfirmFragment = false;
        super.onBackPressed();
    }

    @Override
    public void onProfileConfirmed() {
        EasyTrackerUtils.sendEvent("cp_menu_top", "click", EventLabel.resultLabel(mItemCode));
        mIsShowProfileConfirmFragment = false;
        // After confirmation, an unpaid item that requires payment goes on to the coin check and
        // purchase dialog; any other item opens its result directly.
        if (mCpItem.payment.required && mPaidItemId == null) {
            showPurchaseDialog();
        } else {
            startResultActivity();
        }
    }

    /**
     * Picks the next step in this order: a stored paid id opens the result; missing member profile
     * fields open ProfileMyselfConfirmFragment; missing target fields open SelectTargetFragment; a
     * required payment opens the purchase dialog; otherwise the result opens. Both fragments lead
     * back through onProfileConfirmed, which checks payment again.
     */
    public void onPurchaseButtonClick(View view) {
        EasyTrackerUtils.sendEvent("cp_menu_top", "click", EventLabel.buyLabel(mItemCode));
        GA.trackEventWithLabel(this, Category.PURCHASE_BUTTON, Action.TAP, mItemCode);
        if (mPaidItemId != null) {
            startResultActivity();
        } else if (mCpItem.missing_param != null && mCpItem.missing_param.hasMemberParam()) {
            mIsShowProfileConfirmFragment = true;
            // The tag lookup keeps a second tap from stacking another copy of the fragment.
            if (getSupportFragmentManager().findFragmentByTag("jp.quatenex.linefortune.android.fragment.ProfileMyselfConfirmFragment") == null) {
                ProfileMyselfConfirmFragment profileMyselfConfirmFragment;
                // Items that need a target user also pass the required target fields as a second
                // array.
                if (mCpItem.need_target_user) {
                    profileMyselfConfirmFragment = ProfileMyselfConfirmFragment.newInstance(
                            mCpItem.missing_param.member.toArray(new String[mCpItem.missing_param.member.size()]),
                            mCpItem.required_param.target_member.toArray(new String[mCpItem.required_param.target_member.size()])
                    );
                } else {
                    profileMyselfConfirmFragment = ProfileMyselfConfirmFragment.newInstance(
                            mCpItem.missing_param.member.toArray(new String[mCpItem.missing_param.member.size()])
                    );
                }
                // Added over the whole content area and put on the back stack, so the back press
                // handled in onBackPressed pops it.
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.modal_slide_up, android.R.anim.fade_out)
                        .add(android.R.id.content, profileMyselfConfirmFragment, "jp.quatenex.linefortune.android.fragment.ProfileMyselfConfirmFragment")
                        .addToBackStack(null)
                        .commit();
            }
        } else if (mCpItem.required_param != null && mCpItem.required_param.hasTargetParam()) {
            mIsShowProfileConfirmFragment = true;
            if (getSupportFragmentManager().findFragmentByTag("jp.quatenex.linefortune.android.fragment.SelectTargetFragment") == null) {
                SelectTargetFragment selectTargetFragment = SelectTargetFragment.newInstance(
                        mCpItem.required_param.target_member.toArray(new String[mCpItem.required_param.target_member.size()])
                );
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.modal_slide_up, android.R.anim.fade_out)
                        .add(android.R.id.content, selectTargetFragment, "jp.quatenex.linefortune.android.fragment.SelectTargetFragment")
                        .addToBackStack(null)
                        .commit();
            }
        } else if (mCpItem.payment.required) {
            showPurchaseDialog();
        } else {
            startResultActivity();
        }
    }

    public void onPurchaseHistoryClick(View view) {
        // The history row does nothing when the item has no history list URL.
        if (mCpItem.payment_history.list_url != null) {
            EasyTrackerUtils.sendEvent("cp_menu_top", "click", EventLabel.historyLabel(mItemCode));
            startActivityForResult(mCpItem.payment_history.list_url, LFIntent.TransitionType.SLIDE);
        }
    }

    public void onTellerButtonClick(View view) {
        EasyTrackerUtils.sendEvent("cp_menu_top", "click", EventLabel.tellerTopLabel(mCpItem.item_code));

        GA.trackEvent(this, Category.TELLER_TOP_BUTTON, Action.TAP);

        // Opens the parent service's page, identified by its service_code.
        Intent intent = new Intent(this, CpDetailActivity.class);
        intent.putExtra("service_code", mCpItem.parent_service.service_code);
        startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
    }

    @Override
    public void reloadContent() {
        // Attaches the listener again, the same step onCreate and onResume use to have detail data
        // delivered to onResponse.
        mDetailSession.setResponseListener(this);
    }

    @Override
    public void onResponse(Session session, Response response) {
        // Fills every view from the detail result; mCpItem is replaced on each response, including
        // the reloads triggered from onResume.
        CpItemDetailResult json = response.getResult(CpItemDetailResult.class);

        mCpItem = json.item;

        mActivityTitleView.setTitle(mCpItem.parent_service.name);
        mTitleView.setText(mCpItem.name);
        mDescriptionView.setText(mCpItem.description);
        mCampaignView.setVisibility(mCpItem.hasCoupon() ? View.VISIBLE : View.GONE);
        mTargetView.setText(mCpItem.need_target_user ? R.string.teller_item_badge_self_target : R.string.teller_item_badge_other_target);
        // Falls back to the category name when the item has no subcategory.
        mSubcategoryView.setText(mCpItem.subcategory == null ? mCpItem.category.name : mCpItem.subcategory.name);
        mServiceView.setText(mCpItem.parent_service.name);
        mContentView.setText(mCpItem.getContentString());
        mPurchaseButton.setItem(mCpItem);

        // The campaign's menu image is used only when the item has a campaign and that image is
        // set; otherwise the parent service's image is shown.
        final LFImage menuImage = mCpItem.has_campaign && mCpItem.campaign.menu_image != null  ? mCpItem.campaign.menu_image : mCpItem.parent_service.menu_image;
        // The view height keeps the image's aspect ratio at full screen width: a 600 by 400 image
        // on a 1080 px wide screen gives ratio 0.667 and height 720 px. The float cast avoids
        // integer division, which would give 0 here.
        final float ratio = (float) menuImage.height / menuImage.width;
        mMenuImageView.getLayoutParams().height = (int) (ratio * ViewUtils.getScreenWidth());
        mMenuImageView.setImageUrl(menuImage.url, LFApplication.getImageLoader());

        LFPaymentHistory ph = mCpItem.payment_history;
        // A zero count hides the history row; any other count is shown as plain digits.
        if (ph.count == 0) {
            mPurchaseHistoryView.setVisibility(View.GONE);
        } else {
            mPurchaseHistoryView.setVisibility(View.VISIBLE);
            mPurchaseHistoryCountView.setText(Integer.toString(ph.count));
        }

        if (json.hasOtherMenus()) {
            // Cleared first so a reload does not append a second copy of the other-menu rows.
            mMoreMenuContainer.removeAllViews();
            for (LFCpItemMinimum cpItemMiminum : json.other_items) {
                CpItemMinimumListItem item = new CpItemMinimumListItem(this, TitleBarActivity.ThemeType.CP, 2, "");
                item.setAnalyticsScreenName(GA.screenName(this));
                item.setAnalyticsCategory(Category.MENU_OF_SAME_TELLER);
                item.setItem(cpItemMiminum);
                mMoreMenuContainer.addView(item);
            }
            // The header names the item's category, not its subcategory.
            String title = getString(R.string.teller_detail_other_title, mCpItem.category.name);
            mMoreMenuHeaderView.setTitle(title);
            mMoreMenuWrapper.setVisibility(View.VISIBLE);
        } else {
            mMoreMenuWrapper.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning here reloads the detail only after a result screen was started; clearing the
        // flag stops later resumes from reloading.
        if (mIsShowedResult) {
            mDetailSession.setResponseListener(this);
            mIsShowedResult = false;
        }
    }

    /**
     * Purchase dialog callback: stores the paid id for the result intent, posts
     * ChangeCoinAmountEvent on the bus, and opens the result.
     */
    @Override
    public void successPurchase(String paidItemId) {
        mPaidItemId = paidItemId;
        BusHolder.post(new ChangeCoinAmountEvent());
        startResultActivity();
    }

    /**
     * Fetches the member's current coin balance before any dialog is shown; listener $2 opens the
     * dialog with that balance, and failures go to onError.
     */
    private void showPurchaseDialog() {
        Session session = FortuneClient.memberCoinBalance();
        session.setActivity(this);

        session.execute(new CpItemDetailActivity$2(this), this);
    }

    /**
     * Opens result_url with ACTION_VIEW as a modal, adding paid_item_id when a purchase has just
     * completed and the service's loading image when its loading type is tarot.
     */
    private void startResultActivity() {
        EasyTrackerUtils.sendEvent("cp_menu_top", "click",
                EventLabel.finishLabel(mItemCode));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mCpItem.result_url));

        if (mPaidItemId != null) {
            intent.putExtra("paid_item_id", mPaidItemId);
        }

        if (mCpItem.parent_service.loading_type == LFEnum.LFLoadingType.tarot) {
            intent.putExtra("loading_image_url", mCpItem.parent_service.loading_image.url);
        }

        // The paid id is used once: it is cleared after being put in this intent, and
        // mIsShowedResult makes onResume reload the detail afterwards.
        mPaidItemId = null;
        mIsShowedResult = true;
        startActivityForResult(intent, LFIntent.TransitionType.MODAL);
    }
}
