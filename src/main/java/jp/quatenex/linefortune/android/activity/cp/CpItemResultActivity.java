/*
 * Shows the outcome of a fortune item and the actions around it. onCreate reads the item code,
 * paid item id, loading image URL and result type from the Intent. It then sets up a Session that
 * fetches either a fresh or a saved result, and it registers the activity on the Otto bus. When
 * the session answers, onResponse fills every section and decides whether the card or curtain
 * animation plays. The helper classes CpItemResultActivity$1 to $9 hold the click, image and API
 * callbacks and reach back into package-visible fields such as mItemCode, mResult and
 * mIsFavoritedService. onDestroy must undo the bus registration made in onCreate.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;

import jp.quatenex.linefortune.android.BusHolder;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.UserInfoUpdateChecker;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.activity.mypage.MemberFavoriteServiceConfigActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.EventLabel;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.event.AlertDialogEvent;
import jp.quatenex.linefortune.android.event.ChangeCoinAmountEvent;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;
import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.LFCpItemResult;
import jp.quatenex.linefortune.android.model.LFCpItemResultCoupon;
import jp.quatenex.linefortune.android.model.LFCpServiceWithFavorite;
import jp.quatenex.linefortune.android.model.LFImage;
import jp.quatenex.linefortune.android.model.LFItemReviewInfo;
import jp.quatenex.linefortune.android.model.LFServiceAlertSetting;
import jp.quatenex.linefortune.android.model.result.CpItemResultResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.ForumRecommendationView;
import jp.quatenex.linefortune.android.view.ImageDownloadView;
import jp.quatenex.linefortune.android.view.ProfileImageView;
import jp.quatenex.linefortune.android.view.PullToCloseLayout$EnablePullChecker;
import jp.quatenex.linefortune.android.view.RecommendationListView;
import jp.quatenex.linefortune.android.view.cp.CpAnimationView;
import jp.quatenex.linefortune.android.view.cp.CpItemMinimumListItem;
import jp.quatenex.linefortune.android.view.cp.CpItemResultTargetView;
import jp.quatenex.linefortune.android.view.cp.CpitemResultCouponView;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

public class CpItemResultActivity extends TitleBarActivity implements View.OnTouchListener, PullToCloseLayout$EnablePullChecker, CpAnimationView.CpAnimationListener, Session.ResponseListener {
    
    /* STATE */
    private static final String STATE_IS_SHOWED_ANIMATION = "is_showed_animation";
    
    /**
     * Set by the ChangeCoinAmountEvent subscriber and cleared at the start of every response.
     * onResume calls reloadContent while it is true, so a coin change made on another screen
     * refreshes this one when the user comes back.
     */
    private boolean mChangeCoinAmount = false;
    
    // Intent から受け取ったり、レスポンスから受け取るフィールドたち
    String mItemCode;
    /**
     * Taken from the item's parent service in onResponse and passed to addFavoriteService when the
     * user confirms the subscribe dialog.
     */
    private String mServiceCode;
    /**
     * When non-empty and the animation should play, this image is fetched and shown as a card.
     * When empty, the curtain animation runs instead.
     */
    private String mLoadingImageUrl;
    
    /**
     * When true, the title bar right text is not set and no animation plays.
     */
    private boolean mIsFromFavoriteService = false;

    /**
     * Becomes true in onAnimationFinish and is saved in onSaveInstanceState, so the animation
     * plays at most once per screen.
     */
    private boolean mIsShowedAnimation = false;
    
    /**
     * The dialog most recently shown by showDialog. onAlertDialog reacts only to events from this
     * instance.
     */
    private AlertDialogFragment mFavoriteDialog;
    
    /**
     * False while the subscribe prompt applies. CpItemResultActivity$8 sets it to true after
     * addFavoriteService succeeds, which switches both the favorite button and the dialog handler
     * to the completion flow.
     */
    boolean mIsFavoritedService = false;
    
    // カーテンアニメーション中は引っ張って閉じる操作を無効にする
    private boolean mCurtainAnimation = false;
    
    // パーミッション要求のリクエストコードごとの ImageDownloadView
    private HashMap<Integer, ImageDownloadView> mImageDownloadViewMap = new HashMap<>();  
    
    /**
     * These views are assigned by CpItemResultActivity$$ViewInjector during ButterKnife.inject and
     * must stay package-visible for that.
     */
    CpItemResultTargetView mTargetView;
    TextView mTitleView;
    ViewGroup mDetailGroup;
    
    // 提案
    ForumRecommendationView mForumRecommendationView;
    RecommendationListView mRecommendationListView;

    CpitemResultCouponView mCouponView;
    
    Button mTellerButton;
    
    View mReviewView;
    ViewGroup mReviewBonusGroup;
    TextView mReviewBonusAmountView;
    
    Button mShareButton;
    
    CpAnimationView mCpAnimationView;
    
    ViewGroup mFavoriteSection;
    TextView mFavoriteMessageView;
    TextView mFavoriteItemNameView;
    TextView mFavoriteServiceNameView;
    ImageButton mFavoriteButton;
    ProfileImageView mFavoriteThumbnailView;
    
    ViewGroup mTimeCampaignContainer;
    TextView mTimeCampaignTitleView;
    FrameLayout mTimeCampaignMenuContainer;
    
    /**
     * The latest response. It is null until the first onResponse, and the share listener and
     * onAnimationFinish read it.
     */
    CpItemResultResult mResult;
    
    /**
     * Selects which session onCreate starts. Only NORMAL allows the title bar right text and the
     * animation.
     */
    private CpItemResultActivity$ResultType mResultType;
    
    private Session mSession;
    

    /**
     * Order matters here. setContentView must come before ButterKnife.inject so the views exist,
     * and inject must come before the touch listeners are attached. The saved animation flag is
     * restored before any response can arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903050);
        setTitleBarTheme(TitleBarActivity.ThemeType.CP);
        ButterKnife.inject(this);
        
        BusHolder.getBus().register(this);
        
        if (savedInstanceState != null) {
            mIsShowedAnimation = savedInstanceState.getBoolean(STATE_IS_SHOWED_ANIMATION, false);
        }

        final Intent i = getIntent();
        mItemCode = i.getStringExtra("item_code");
        
        String paidItemId = i.getStringExtra("paid_item_id");
        mLoadingImageUrl = i.getStringExtra("loading_image_url");
        
        mResultType = (CpItemResultActivity$ResultType) i.getSerializableExtra("result_type");
        mIsFromFavoriteService = i.getBooleanExtra("is_from_favorite_service", false);
        
        setTitleBarText(2131034330);
        
        // The right title text appears only for a fresh result that was not opened from the
        // favorite service.
        if (mResultType == CpItemResultActivity$ResultType.NORMAL && !mIsFromFavoriteService) {
            setTitleBarRightText(2131034865);
        }
        
        // Both buttons share onTouch, which disables the other button while one is held down.
        mShareButton.setOnTouchListener(this);
        mTellerButton.setOnTouchListener(this);
        
        // NORMAL requests the result with both the item code and the paid item id. SAVED requests
        // it with the paid item id only.
        if (mResultType == CpItemResultActivity$ResultType.NORMAL) {
            mSession = FortuneClient.cpItemResult(mItemCode, paidItemId);            
        } else if (mResultType == CpItemResultActivity$ResultType.SAVED) {
            mSession = FortuneClient.cpItemSavedResult(paidItemId);
        }
        
        // The session uses the activity for silencing, the loading display and the response
        // callback, which arrives in onResponse.
        mSession.setActivity(this);
        mSession.setSilencer(ActivityElementsSilencer.create(this));
        mSession.setLoadingActivity(this);
        mSession.execute(this);
    }

    @Override
    public void reloadContent() {
        // Re-attaches this activity as the session's response listener and sends the request
        // again. onResume calls this after a coin change.
        mSession.setResponseListener(this);
        mSession.execute(this);
    }
    
    @Override
    public void onResponse(Session session, Response response) {
        // Clearing the flag first means a further reload happens only if another coin change
        // arrives later.
        mChangeCoinAmount = false;
        mResult = response.getResult(CpItemResultResult.class);
        // The server's item code replaces the Intent's value. Analytics labels and the click
        // listeners read it from here.
        mItemCode = mResult.item.item_code;
        
        GA.trackEventWithLabel(this, Category.PAGE_VIEW, Action.VIEW, mItemCode);           
        mTitleView.setText(mResult.item.name);
        mTargetView.setLFParameter(mResult.parameter, mResult.divine_result.member, mResult.item.need_target_user);
        
        // A buyable menu with contents is inserted at index 0, so both recommendation views show
        // it first.
        if (mResult.buyable_menu != null && !mResult.buyable_menu.contents.isEmpty()) {
            mResult.recommendations.add(0, mResult.buyable_menu);
        }
        
        mForumRecommendationView.setRecommendations(mResult.recommendations);
        mRecommendationListView.setRecommendationList(mResult.recommendations, "cp_result_recommendation");
        
        final LFCpItemResult divineResult = mResult.divine_result;

        // The image group is built only when images are counted and a mode is set. It can still
        // come back null when nothing was added to it.
        if (divineResult.image_num > 0 && divineResult.image_mode != null) {
            View image = createResultImageGroup(divineResult);
            if (image != null) {
                mDetailGroup.addView(image);
            }
        }
        // One inflated detail block per entry, appended in server order after the image group.
        for (LFCpItemResult.LFCpItemResultDetail resultDetail : divineResult.items) {
            View detailView = createResultItemDetail(resultDetail);
            mDetailGroup.addView(detailView);
        }
        
        if (mResult.timelimited_item != null) {
            // The time-limited item is shown as a transparent list item. Its item code travels in
            // the arguments bundle.
            final CpItemMinimumListItem timeCampaignItemView = new CpItemMinimumListItem(this, TitleBarActivity.ThemeType.CP, 2, null);
            final Bundle itemViewArguments = new Bundle();
            itemViewArguments.putString("time_campaign_item_code", mResult.timelimited_item.item_code);
            timeCampaignItemView.setArguments(itemViewArguments);
            timeCampaignItemView.setItem(mResult.timelimited_item);
            timeCampaignItemView.setAnalyticsScreenName(GA.screenName(this));
            timeCampaignItemView.setAnalyticsCategory(Category.TIME_CAMPAIGN);
            
            timeCampaignItemView.setBackgroundColor(Color.TRANSPARENT);
            
            // Clearing first keeps a repeated response from stacking a second campaign item.
            mTimeCampaignMenuContainer.removeAllViews();
            mTimeCampaignMenuContainer.addView(timeCampaignItemView);
            mTimeCampaignTitleView.setText(mResult.timelimited_item.campaign.name);
            mTimeCampaignContainer.setVisibility(View.VISIBLE);
        }
        
        final List<LFCpItemResultCoupon> coupons = mResult.coupons;
        if (coupons != null && coupons.size() > 0) {
            // クーポンは一枚のみの想定
            mCouponView.setCoupon(coupons.get(0));
        }

        final LFCpItemMinimum item = mResult.item;
        
        // The listeners capture the item from this response, so later clicks use this response's
        // parent service.
        mTellerButton.setOnClickListener(new CpItemResultActivity$1(this, item));
        
        mShareButton.setOnClickListener(new CpItemResultActivity$2(this));
        
        // The animation is skipped for a SAVED result, when opened from favorites, or once it has
        // already played. Otherwise a loading image URL leads to the card animation through
        // CpItemResultActivity$5. Without a URL the curtain runs, and mCurtainAnimation blocks
        // pull-to-close until onAnimationFinish.
        if (mResultType != CpItemResultActivity$ResultType.NORMAL || mIsFromFavoriteService || mIsShowedAnimation) {
            // アニメーションを再生しない
            if (mCpAnimationView != null) {
                mCpAnimationView.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(mLoadingImageUrl)) {
            // load image and play animation
            downloadCardImage(mLoadingImageUrl, item.name);
        } else if (mCpAnimationView != null) {
            // カーテンopen close animation
            mCurtainAnimation = true;
            mCpAnimationView.showLoading(item.name);
        }
        
        final LFItemReviewInfo itemReviewInfo = mResult.item.review;
        // The review entry is hidden once the user has already posted a review.
        mReviewView.setVisibility(itemReviewInfo.is_posted ? View.GONE : View.VISIBLE);
        mReviewView.setOnClickListener(new CpItemResultActivity$3(this, itemReviewInfo));
        // 期待ポイント
        if (itemReviewInfo.expected_bonus == null) {
            // With no expected bonus the bonus group is hidden. Otherwise it shows the coin amount
            // as plain digits.
            mReviewBonusGroup.setVisibility(View.GONE);
        } else {
            mReviewBonusGroup.setVisibility(View.VISIBLE);
            mReviewBonusAmountView.setText(Integer.toString(itemReviewInfo.expected_bonus.coin_amount));
        }
        
        final LFCpServiceWithFavorite service = mResult.item.parent_service;
        mServiceCode = service.service_code;
        
        final LFServiceAlertSetting alertSetting = service.alert_setting;
        // The favorite section appears only when an alert setting exists, is alertable, and is not
        // yet set.
        if (alertSetting == null || !alertSetting.is_alertable || alertSetting.is_set) {
            mFavoriteSection.setVisibility(View.GONE);
        } else {
            mFavoriteMessageView.setText(service.notification_message);            
            mFavoriteItemNameView.setText(alertSetting.item.name);
            mFavoriteServiceNameView.setText(service.name);
            // The thumbnail is rounded with a 25dp corner radius, converted to pixels.
            mFavoriteThumbnailView.setCornerRadius(ViewUtils.dpToPx(25));
            mFavoriteThumbnailView.setImageUrl(service.thumbnail_image.url, LFApplication.getImageLoader());
            mFavoriteButton.setOnClickListener(new CpItemResultActivity$4(this, alertSetting));
            
        }
        
        // The content is revealed only after every section has been filled.
        showContentView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate. Without it, the bus would keep delivering events
        // to a destroyed activity.
        BusHolder.getBus().unregister(this);
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked because CpItemResultActivity$6 asks for a single
        // permission. On a grant, the view registered under that request code starts its download.
        // On a denial, nothing happens.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mImageDownloadViewMap.get(requestCode).startDownload();
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        // 106 is the request code CpItemResultActivity$3 uses for the review post screen. An OK
        // result hides the review entry and shows a toast.
        case 106:
            if (resultCode == RESULT_OK) {
                mReviewView.setVisibility(View.GONE);
                
                Toast.makeText(this, 2131034343, Toast.LENGTH_LONG).show();             
            }
            break;
        default:
            super.onActivityResult(requestCode, resultCode, data);
            break;
        }
    }
    
    // otto
    @Subscribe
    public void onChangeCoinAmount(ChangeCoinAmountEvent event) {
        // Only marks the flag. The reload waits for onResume.
        mChangeCoinAmount = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A page view is logged on every resume, in addition to the one logged in onResponse.
        if (mItemCode != null) {
            GA.trackEventWithLabel(this, Category.PAGE_VIEW, Action.VIEW, mItemCode);
        }
        String timeCampaignItemCode = getIntent().getStringExtra("time_campaign_item_code");
        if (!TextUtils.isEmpty(timeCampaignItemCode)) {
            GA.trackEventWithLabel(this, Category.TIME_CAMPAIGN, Action.VIEW, timeCampaignItemCode);
        }

        // The curtain closes on resume and opens on pause. Both steps stop once onAnimationFinish
        // has set mCpAnimationView to null.
        if (mCpAnimationView != null) {
            mCpAnimationView.closeCurtain();
        }
        if (mChangeCoinAmount) {
            reloadContent();
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_IS_SHOWED_ANIMATION, mIsShowedAnimation);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        if (mCpAnimationView != null) {
            // Opens the curtain so the screen is uncovered while another screen is in front.
            mCpAnimationView.openCurtain();
        }
    }

    /**
     * 結果の画像などを生成する。
     */
    private View createResultImageGroup(LFCpItemResult divineResult) {
        // Builds a vertical, centered column with a 17dp top margin. It adds the main image view
        // first, then one download view per download image, then a divider with a 29dp top margin.
        // The divider is added only if something else was added; otherwise the method returns null
        // and the caller adds nothing.
        final LinearLayout linearLayout = new LinearLayout(this);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, ViewUtils.dpToPx(17), 0, 0);
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        
        View resultImageView = createResultImageView(divineResult);
        if (resultImageView != null) {
            linearLayout.addView(resultImageView);
        }
        
        if (divineResult.download_images != null && divineResult.download_images.size() > 0) {
            // ImageDownloadViewが中に入っているので、それぞれリクエストコード必要なので用意
            final int[] requestOfDownloadCode = new int[divineResult.download_images.size()];
            // The request code equals the index. For example, the second download image gets code
            // 1, and onRequestPermissionsResult maps 1 back to that view.
            for (int k = 0; k < divineResult.download_images.size(); ++k) {
                requestOfDownloadCode[k] = k;
                final LFImage image = divineResult.download_images.get(k);
                // The view captures the shared code array and its own index, so a tap asks for
                // permission with this image's code.
                final ImageDownloadView imageDownloadView = new CpItemResultActivity$6(this, this, requestOfDownloadCode, k);
                mImageDownloadViewMap.put(requestOfDownloadCode[k], imageDownloadView);

                imageDownloadView.setDownloadImage(image);
                linearLayout.addView(imageDownloadView);
            }
        }
        
        if (linearLayout.getChildCount() > 0) {
            final ImageView image = new ImageView(this);
            final LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            params2.setMargins(0, ViewUtils.dpToPx(29), 0, 0);
            image.setLayoutParams(params2);
            image.setBackgroundResource(2130837765);
            linearLayout.addView(image);
        } else {
            return null;
        }
        return linearLayout;
    }
    
    private View createResultImageView(LFCpItemResult divineResult) {
        View resultImageView = null;
        // Every image is sized at half its reported width and height, in dp converted to pixels.
        // For example, 300x200 becomes 150x100 dp. Any mode not listed leaves the result null.
        switch(divineResult.image_mode) {
        case center:
            {
                // Center mode shows only the first image, even if more are supplied.
                LFImage image = divineResult.images.get(0);
                NetworkImageView imageView = new NetworkImageView(this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewUtils.dpToPx(image.width / 2), ViewUtils.dpToPx(image.height / 2)));
                imageView.setImageUrl(divineResult.images.get(0).url, LFApplication.getImageLoader());
                resultImageView = imageView;
            }
            break;
        // Vertical mode stacks all images in a centered column.
        case vertical:
            {
                final LinearLayout imageLinearLayout = new LinearLayout(this);
                imageLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                imageLinearLayout.setOrientation(LinearLayout.VERTICAL);
                
                for (LFImage image : divineResult.images) {
                    NetworkImageView imageView = new NetworkImageView(this);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewUtils.dpToPx(image.width / 2), ViewUtils.dpToPx(image.height / 2)));
                    imageView.setImageUrl(image.url, LFApplication.getImageLoader());
                    imageLinearLayout.addView(imageView);
                }
                resultImageView = imageLinearLayout;
            }
            break;
        // Horizontal mode lays all images in a centered row.
        case horizontal:
            {
                final LinearLayout imageLinearLayout = new LinearLayout(this);
                imageLinearLayout.setGravity(Gravity.CENTER);
                imageLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                
                for (LFImage image : divineResult.images) {
                    NetworkImageView imageView = new NetworkImageView(this);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewUtils.dpToPx(image.width / 2), ViewUtils.dpToPx(image.height / 2)));
                    imageView.setImageUrl(image.url, LFApplication.getImageLoader());
                    imageLinearLayout.addView(imageView);
                }
                resultImageView = imageLinearLayout;
            }
            break;
        }
        return resultImageView;
    }
    
    private View createResultItemDetail(LFCpItemResult.LFCpItemResultDetail resultDetail) {
        // Inflating with mDetailGroup as the parent but without attaching gives correct layout
        // params, while the caller does the actual addView.
        final View detailView = LayoutInflater.from(CpItemResultActivity.this).inflate(2130903223, mDetailGroup, false);
        
        final TextView detailTitleView = ButterKnife.findById(detailView, R.id.itemResultDetailSubTitle);
        final TextView detailTextView = ButterKnife.findById(detailView, R.id.itemResultDetailText);
        detailTitleView.setText(resultDetail.title);
        detailTextView.setText(resultDetail.body);
        
        // Unlike the result images, a detail image keeps its full size in dp. Its view is made
        // visible only when an image is present.
        if (resultDetail.image != null) {
            final LFImage image = resultDetail.image;
            final NetworkImageView detailImageView = ButterKnife.findById(detailView, R.id.itemResultDetailImage);
            detailImageView.getLayoutParams().width = ViewUtils.dpToPx(image.width);
            detailImageView.getLayoutParams().height = ViewUtils.dpToPx(image.height);
            detailImageView.setVisibility(View.VISIBLE);
            detailImageView.setImageUrl(resultDetail.image.url, LFApplication.getImageLoader());
        }
        return detailView;
    }
    
    private void downloadCardImage(String loadingImageUrl, final String name) {
        // The listener receives the item name and calls showCard once the shared image loader
        // delivers the bitmap. On failure it shows an error fragment.
        final CpItemResultActivity$5 imageListener = new CpItemResultActivity$5(this, name);
        LFApplication.getImageLoader().get(loadingImageUrl, imageListener);
    }

    /**
     * Stores the fragment so that onAlertDialog can recognise events from it. Called by
     * CpItemResultActivity$4 and CpItemResultActivity$8.
     */
    final void showDialog(String title, String message, String positiveButtonText, String negativeButtonText) {
        mFavoriteDialog = AlertDialogFragment.newInstance(title, message, positiveButtonText, negativeButtonText);
        FragmentUtils.showDialog(getSupportFragmentManager(), mFavoriteDialog);

    }
    
    final void showShareDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The list items come from an array resource. CpItemResultActivity$7 maps position 0 and
        // position 1 to the two share screens, and cancel does nothing.
        builder.setItems(2131230728, new CpItemResultActivity$7(this));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }
    
    @Subscribe
    public void onAlertDialog(AlertDialogEvent event) {
        // Events from other dialogs are ignored. While mIsFavoritedService is false, a positive
        // answer subscribes through addFavoriteService. Once it is true, a positive answer opens
        // the favorite settings at tab 2.
        if (event.isFromDialog(mFavoriteDialog)) {
            if (event.isPositive()) {
                if (mIsFavoritedService) {
                    EasyTrackerUtils.sendEvent("cp_result", "click", "favorite_setting");
                    GA.trackEvent("登録完了ダイアログ", Category.CONFIRMATION_BUTTON, Action.TAP);
                    Intent intent = new Intent(this, MemberFavoriteServiceConfigActivity.class);
                    intent.putExtra("tab_index", 2);
                    startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
                } else {
                    EasyTrackerUtils.sendEvent("cp_result", "click", EventLabel.favoriteFinishLabel(mItemCode));
                    GA.trackEvent("毎日購読ダイアログ", Category.DECISION_BUTTON, Action.TAP);
                    
                    // The basic info is marked pending before the subscribe request is sent.
                    UserInfoUpdateChecker.getInstance().markBasicInfoPending();
                    final CpItemResultActivity$8 apiListener = new CpItemResultActivity$8(this, this);
                    final CpItemResultActivity$9 errorListener = new CpItemResultActivity$9(this, this);
                    LFApiClient.getInstance().addFavoriteService(mServiceCode, apiListener, errorListener);
                }
            } else if (event.isNegative()) {
                if (mIsFavoritedService) {
                    GA.trackEvent("登録完了ダイアログ", Category.CONFIRMATION_BUTTON, Action.TAP);
                } else {
                    GA.trackEvent("毎日購読ダイアログ", Category.CANCEL_BUTTON, Action.TAP);
                }
            }
        }
    }
    
    @Override
    public void onAnimationFinish() {
        // Setting the view to null makes onResume, onPause and the card listener skip it from now
        // on. Clearing mCurtainAnimation re-enables pull-to-close.
        mCpAnimationView = null;
        mIsShowedAnimation = true;
        mCurtainAnimation = false;
        
        // 自動的に購読設定した場合
        if (mResult.is_auto_followed) {
            final AlertDialogFragment autoFollowedDialog = AlertDialogFragment.newInstance(
                    getString(2131034208, mResult.item.parent_service.name), 
                    getString(2131034207, mResult.item.parent_service.name), 
                    getString(2131034256), 
                    null);
            FragmentUtils.showDialog(getSupportFragmentManager(), autoFollowedDialog);
        } 
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Pressing one button disables the other, and both are re-enabled on up or cancel, so the
        // two cannot be tapped together. Returning false lets the normal click handling still run.
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            if (v == mShareButton) {
                mTellerButton.setEnabled(false);
            } else if (v == mTellerButton) {
                mShareButton.setEnabled(false);
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            mShareButton.setEnabled(true);
            mTellerButton.setEnabled(true);
            break;
        }
        return false;    
    }

    @Override
    public boolean checkEnable() {
        // Pull-to-close is refused while the curtain animation is running.
        return !mCurtainAnimation;
    }
}
