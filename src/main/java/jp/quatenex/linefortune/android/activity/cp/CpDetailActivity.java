/*
 * Shows one service's detail screen: the service code comes from the launching intent, the detail
 * is fetched through LFApiClient, parsed with Gson into mData, and then used to size the header
 * image and buttons, build the tab strip and fill the item list. The tab adapter and the tab
 * listener share one position mapping: 0 is all items, 1 is free items only when mHasFree, and the
 * rest are categories shifted by one or two. A scroll listener lifts the tab indicator into the
 * mViewAttacher overlay once the header image scrolls off, leaving a same-height placeholder in
 * its slot. Tab and list methods read mData, so they only work after a successful response.
 */
package jp.quatenex.linefortune.android.activity.cp;

import jp.quatenex.linefortune.android.view.cp.CpLoopTabIndicator$OnTabSelectedListener;
import jp.quatenex.linefortune.android.view.cp.CpLoopTabIndicator$TabAdapter;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.LFIntent.TransitionType;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.EventLabel;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.LFCpRankedItem;
import jp.quatenex.linefortune.android.model.result.CpDetailResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;
import jp.quatenex.linefortune.android.route.RouteManager;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.ScrollStateScrollView;
import jp.quatenex.linefortune.android.view.cp.CpLoopTabIndicator;

public class CpDetailActivity extends TitleBarActivity {

    /**
     * Used only as the ratio TOUCH_HEIGHT / TELLER_IMAGE_HEIGHT times screen width to get the
     * button row height; on a 1080-pixel-wide screen 67 / 356 * 1080 is about 203.26, truncated to
     * 203.
     */
    private static final float TOUCH_HEIGHT = 67;
    private static final float TELLER_IMAGE_HEIGHT = 356;

    private LayoutInflater mInflater;

    private FrameLayout mViewAttacher;

    /**
     * Parent the tab indicator was taken from while it is pinned in mViewAttacher; reset to null
     * when it is put back.
     */
    private ViewGroup mAttachedViewOriginParent;

    /**
     * Empty placeholder that holds the indicator's slot and height in its original parent, so
     * content below does not jump up while the indicator is pinned.
     */
    private View mRentalView;

    private ImageLoader mImageLoader;

    ScrollStateScrollView mContent;

    NetworkImageView mTopImage;

    private View mTellerInfo;

    private View mTellerReview;

    private View mTellerForum;

    CpLoopTabIndicator mTabIndicator;

    private LinearLayout mContainer;

    CpDetailResult mData;

    String mServiceCode;

    /**
     * True when the free items or any category carries a new flag; shown on the "all items" tab.
     */
    boolean mHasNew = false;

    /**
     * True when the free item list is non-empty; it adds the free tab and moves every category tab
     * one position to the right.
     */
    boolean mHasFree = false;

    CpLoopTabIndicator$TabAdapter mTabAdapter = new CpLoopTabIndicator$TabAdapter() {

        @Override
        public int getCount() {
            // Before the first response the indicator gets zero tabs, which is why the adapter can
            // be set in onCreate before any data exists.
            if (mData == null) {
                return 0;
            }

            // One tab for all items, one optional free tab, then one per category; three
            // categories give 5 tabs with free items and 4 without.
            return mHasFree ? mData.categorized_items.size() + 2 : mData.categorized_items.size()
                    + 1;
        }

        @Override
        public CharSequence getTitle(int position) {
            if (position == 0) {
                return getString(R.string.cp_all_items);
            } else if (mHasFree && position == 1) {
                return getString(R.string.cp_free_items);
            }

            // Maps the tab position to a category index; with free items, position 3 becomes index
            // 1, without them position 3 becomes index 2.
            position = mHasFree ? position - 2 : position - 1;

            return mData.categorized_items.get(position).category.name;
        }

        @Override
        public boolean isNewFlagVisible(int position) {
            if (position == 0) {
                return mHasNew;
            } else if (mHasFree && position == 1) {
                return mData.free_item.has_new;
            }

            // Same mapping as getTitle, so titles and new flags always refer to the same category.
            position = mHasFree ? position - 2 : position - 1;

            return mData.categorized_items.get(position).has_new;
        }
    };

    private ScrollStateScrollView.OnScrollChangedListener mScrollChangedListener =
            new ScrollStateScrollView.OnScrollChangedListener() {

                @Override
                public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Pins the indicator once the scroll passes the bottom of the header image and
                    // restores it otherwise; both calls return without changes when the indicator
                    // is already where they would put it, so running them on every scroll event is
                    // harmless.
                    if (scrollY > mTopImage.getHeight()) {
                        attachToTop(mTabIndicator);
                    } else {
                        detachFromTop(mTabIndicator);
                    }
                }
            };

    private CpLoopTabIndicator$OnTabSelectedListener mTabSelectedListener = new CpLoopTabIndicator$OnTabSelectedListener() {

        @Override
        public void onTabSelected(int position) {
            // The tab title is read back from the adapter so both analytics events carry the
            // visible label.
            EasyTrackerUtils.sendEvent("cp_teller_top", "click",
                    EventLabel.categorySubLabel(mServiceCode, mTabAdapter.getTitle(position).toString()));
            GA.trackEventWithLabel(CpDetailActivity.this, Category.MENU_TAP, Action.TAP,
                    mTabAdapter.getTitle(position).toString());

            if (position == 0) {
                showAllItems();
            } else if (mHasFree && position == 1) {
                showFreeItems();
            } else {
                position = mHasFree ? position - 2 : position - 1;

                showCategorizedItems(position);
            }

            // When the list was scrolled past the header, jumping back to exactly the image height
            // makes the new list start at the top; at that offset scrollY is not greater than the
            // height, so the scroll listener returns the indicator to its own slot, which then
            // sits at the top of the screen.
            if (mContent.getScrollY() > mTopImage.getHeight()) {
                mContent.scrollTo(0, mTopImage.getHeight());
            }
        }
    };

    final void attachToTop(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();

        // Skips everything when the view is already pinned, so repeated scroll events never add it
        // to mViewAttacher twice or create extra placeholders.
        if (parent != mViewAttacher) {
            mAttachedViewOriginParent = parent;

            if (mAttachedViewOriginParent != null) {
                int index = mAttachedViewOriginParent.indexOfChild(view);

                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Fixes the height to the current measured height so the placeholder keeps the
                // same space even when the original params use a wrap or match setting.
                params.height = view.getHeight();

                mRentalView = new View(this);
                // The view must be removed from its parent before it can be added to another,
                // otherwise addView throws for a view that already has a parent.
                mAttachedViewOriginParent.removeView(view);
                mAttachedViewOriginParent.addView(mRentalView, index, params);
            }

            mViewAttacher.addView(view);
        }
    }

    final void detachFromTop(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != mViewAttacher) {
            return;
        }

        mViewAttacher.removeView(view);

        if (mAttachedViewOriginParent != null) {
            // The placeholder's index and params are reused so the view goes back into exactly the
            // slot it left.
            int index = mAttachedViewOriginParent.indexOfChild(mRentalView);
            ViewGroup.LayoutParams params = mRentalView.getLayoutParams();
            mAttachedViewOriginParent.removeView(mRentalView);
            mAttachedViewOriginParent.addView(view, index, params);

            // Cleared so the next attachToTop records the parent afresh.
            mAttachedViewOriginParent = null;
        }
    }

    final void loadTellerImage() {
        int width = ViewUtils.getScreenWidth();
        // Keeps the image's aspect ratio at full screen width; a 720 by 356 image on a 1080-wide
        // screen gives 356 / 720 * 1080 = 534.
        int height = (int) (((float) mData.service.top_image.height
                / (float) mData.service.top_image.width) * width);

        mTopImage.getLayoutParams().height = height;

        float temp = TOUCH_HEIGHT / TELLER_IMAGE_HEIGHT * width;
        height = (int) temp;

        // With forum services the three buttons share the row; without them the forum button is
        // removed and the remaining two get weights 164 and 156.
        if (mData.service.forum_services != null && !mData.service.forum_services.isEmpty()) {
            mTellerForum.getLayoutParams().height = height;
            mTellerForum.requestLayout();
        } else {
            mTellerForum.setVisibility(View.GONE);

            LinearLayout.LayoutParams infoParams = (LinearLayout.LayoutParams) mTellerInfo
                    .getLayoutParams();
            infoParams.weight = 164;

            LinearLayout.LayoutParams reviewParams = (LinearLayout.LayoutParams) mTellerReview
                    .getLayoutParams();
            reviewParams.weight = 156;
        }

        mTellerInfo.getLayoutParams().height = height;
        mTellerInfo.requestLayout();

        mTellerReview.getLayoutParams().height = height;
        mTellerReview.requestLayout();

        // The URL is set after the height change, so the image loads into a view that already has
        // its final size.
        mTopImage.setImageUrl(mData.service.top_image.url, mImageLoader);
    }

    private LinearLayout newCategoriedItemsView(final CpDetailResult.CategorizedItem categorizedItem) {
        // Inflated without a parent; the layout is added to mContainer by the caller.
        LinearLayout layout = (LinearLayout) mInflater.inflate(R.layout.cp_teller_items_list_view,
                null);
        TextView textView = layout.findViewById(R.id.cp_category_or_free_item_name);
        textView.setText(categorizedItem.category.name);

        // Every row is preceded by a divider and one more divider closes the list, so n items
        // produce n + 1 dividers.
        for (LFCpItemMinimum item : categorizedItem.items) {
            View view = newItem(layout, item);
            layout.addView(newItemDivider());
            layout.addView(view);
        }

        layout.addView(newItemDivider());
        return layout;
    }

    private LinearLayout newFreeItemsView(List<LFCpItemMinimum> items) {
        // Same structure as the category list but with the free-items header text.
        LinearLayout layout = (LinearLayout) mInflater.inflate(R.layout.cp_teller_items_list_view, null);
        ((TextView) layout.findViewById(R.id.cp_category_or_free_item_name)).setText(R.string.cp_free_items_header);

        for (LFCpItemMinimum item : items) {
            View view = newItem(layout, item);
            layout.addView(newItemDivider());
            layout.addView(view);
        }

        layout.addView(newItemDivider());
        return layout;
    }

    private View newItem(LinearLayout parent, LFCpItemMinimum item) {
        // Passing the parent with attachToRoot false lets the row use the parent's layout params
        // while the caller decides where the row is added.
        View itemView = mInflater.inflate(R.layout.cp_teller_item, parent, false);
        TextView name = itemView.findViewById(R.id.cp_item_name_text);
        View isNew = itemView.findViewById(R.id.cp_item_new_badge);
        View hasCoupons = itemView.findViewById(R.id.cp_item_coupon_badge);
        TextView needTarget = itemView.findViewById(R.id.cp_item_need_target_text);
        TextView categoryName = itemView.findViewById(R.id.cp_item_category_name);
        TextView price = itemView.findViewById(R.id.cp_item_price_text);
        TextView originalPrice = itemView.findViewById(R.id.cp_item_original_price_text);
        TextView isFree = itemView.findViewById(R.id.cp_item_free_badge);

        name.setText(item.displayedName());
        isNew.setVisibility(item.is_new ? View.VISIBLE : View.GONE);
        hasCoupons.setVisibility(item.hasCoupon() ? View.VISIBLE : View.GONE);
        needTarget.setText(item.need_target_user ? R.string.cp_item_need_target_text_yes
                : R.string.cp_item_need_target_text_no);
        // The label prefers the subcategory name, then the category name, and is hidden when the
        // item has neither.
        if (item.subcategory != null) {
            categoryName.setText(item.subcategory.name);
        } else if (item.category != null) {
            categoryName.setText(item.category.name);
        } else {
            categoryName.setVisibility(View.GONE);
        }

        // Free items hide the price and show the badge; discounted items show the campaign price
        // next to the struck-through regular price; all others show the regular price.
        if (item.is_free) {
            price.setVisibility(View.GONE);
            isFree.setVisibility(View.VISIBLE);
        } else if (item.isDiscount()) {
            price.setText(String.valueOf(item.campaign.discounted_price));
            originalPrice.setText(String.valueOf(item.payment.price));
            originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            originalPrice.setVisibility(View.VISIBLE);
        } else {
            price.setText(String.valueOf(item.payment.price));
        }

        // Copied into final locals so the click listener can capture them.
        final String url = item.detail_url;
        final String code = item.item_code;

        itemView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                EasyTrackerUtils.sendEvent("cp_teller_top", "click", url);
                GA.trackEventWithLabel(CpDetailActivity.this, Category.MENU_TAP, Action.TAP,
                        url);

                // The target screen is resolved from the item's detail URL, and the item code
                // travels along as an extra.
                Intent intent = RouteManager.resolveIntent(CpDetailActivity.this, url);
                intent.putExtra("item_code", code);

                startActivityForResult(intent, TransitionType.SLIDE);
            }
        });

        return itemView;
    }

    private View newItemDivider() {
        View view = new View(this);
        // Height is wrap content, so the divider takes its height from the background drawable.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        view.setBackgroundResource(R.drawable.cp_item_list_divider);
        return view;
    }

    private LinearLayout newPaidRankingItemsView(List<LFCpRankedItem> items) {
        LinearLayout layout = (LinearLayout) mInflater.inflate(R.layout.cp_teller_items_list_view,
                null);
        ((TextView) layout.findViewById(R.id.cp_category_or_free_item_name))
                .setText(R.string.cp_paid_ranking_items);
        // Ranked items go through the same row builder as plain items.
        for (LFCpRankedItem item : items) {
            View view = newItem(layout, item);
            layout.addView(newItemDivider());
            layout.addView(view);
        }
        layout.addView(newItemDivider());

        return layout;
    }

    private void requestGetCpDetail() {
        LFApiClient.getInstance().getCpDetail(mServiceCode, new LFApiListener(this) {

            @Override
            public final void handleResponse(JSONObject response) {
                // The TypeToken keeps the generic type LFApiResponse<CpDetailResult> for Gson,
                // which a plain class literal would lose.
                Type cpDetailResultType = new TypeToken<LFApiResponse<CpDetailResult>>() {
                }.getType();
                LFApiResponse<CpDetailResult> parsed = new Gson().fromJson(
                        response.toString(),
                        cpDetailResultType);

                mData = parsed.result;
                // Both flags must be set before rebuildTabs below, because the tab adapter reads
                // them to count and label tabs.
                mHasFree = mData.free_item.items.size() > 0;
                mHasNew = mData.free_item.has_new;

                if (mHasNew != true) {
                    // there are no free items that have new.
                    for (CpDetailResult.CategorizedItem item : mData.categorized_items) {
                        if (item.has_new) {
                            mHasNew = true;
                            break;
                        }
                    }
                }

                setTitleBarText(mData.service.name);

                // Needs mData already assigned, since image and button sizes come from the service
                // data.
                loadTellerImage();

                mTabIndicator.rebuildTabs();

                // Opening always shows the full list, matching tab 0.
                showAllItems();
                showContentView();
            }
        }, new LFApiErrorListener(this) {

            @Override
            public final void handleError(VolleyError error) {
                showErrorForType(TitleBarActivity.ThemeType.CP, error);
            }
        });
    }

    final void showAllItems() {
        // Clearing first keeps lists from stacking when tabs are switched or data is reloaded.
        mContainer.removeAllViews();
        LinearLayout containerLayout;

        // Order is paid ranking, then free items, then every category; the ranking block is
        // skipped when empty and the free block when mHasFree is false.
        if (!mData.paid_ranking.ranked_items.isEmpty()) {
            containerLayout = newPaidRankingItemsView(mData.paid_ranking.ranked_items);
            mContainer.addView(containerLayout);
        }

        if (mHasFree) {
            containerLayout = newFreeItemsView(mData.free_item.items);
            mContainer.addView(containerLayout);
        }

        for (CpDetailResult.CategorizedItem data : mData.categorized_items) {
            containerLayout = newCategoriedItemsView(data);
            mContainer.addView(containerLayout);
        }
    }

    /**
     * Takes a category index that the caller has already shifted from the tab position.
     */
    final void showCategorizedItems(int postion) {
        mContainer.removeAllViews();

        LinearLayout containerLayout = newCategoriedItemsView(mData.categorized_items.get(postion));
        mContainer.addView(containerLayout);
    }

    final void showFreeItems() {
        // Shows only the free-item block, used by tab 1 when mHasFree is true.
        mContainer.removeAllViews();

        LinearLayout containerLayout = newFreeItemsView(mData.free_item.items);
        mContainer.addView(containerLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_teller_detail_view);
        setTitleBarTheme(TitleBarActivity.ThemeType.CP);

        mContent = findViewById(R.id.cp_teller_content);
        mTopImage = findViewById(R.id.cp_teller_image);
        mTellerInfo = findViewById(R.id.cp_teller_info_button);
        mTellerReview = findViewById(R.id.cp_teller_review_button);
        mTellerForum = findViewById(R.id.cp_teller_forum_button);
        mTabIndicator = findViewById(R.id.cp_teller_detail_tabs);
        // The adapter and listener are attached before any data exists; getCount returns 0 until
        // the first response arrives.
        mTabIndicator.setAdapter(mTabAdapter);
        mTabIndicator.setOnTabSelectedListener(mTabSelectedListener);
        mContainer = findViewById(R.id.cp_teller_items_container);
        mViewAttacher = findViewById(R.id.cp_view_attacher);

        // getStringExtra returns null when the extra is missing, and that value is then sent with
        // the request and used in analytics labels.
        mServiceCode = getIntent().getStringExtra("service_code");

        mInflater = LayoutInflater.from(this);
        mImageLoader = LFApplication.getImageLoader();

        // Registered before the request, so pinning works as soon as content appears.
        mContent.setOnScrollChangedListener(mScrollChangedListener);

        mTellerInfo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each button sends one event through EasyTrackerUtils and one through GA, then
                // opens its screen with the service code.
                EasyTrackerUtils.sendEvent("cp_teller_top", "click",
                        EventLabel.detailLabel(mServiceCode));
                GA.trackEvent(CpDetailActivity.this, Category.TELLER_INTRODUCTION_BUTTON,
                        Action.TAP);

                Intent intent = new Intent(CpDetailActivity.this, CpTellerActivity.class);
                intent.putExtra("service_code", mServiceCode);
                startActivityForResult(intent, TransitionType.SLIDE);
            }
        });

        mTellerReview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EasyTrackerUtils.sendEvent("cp_teller_top", "click",
                        EventLabel.reviewLabel(mServiceCode));
                GA.trackEvent(CpDetailActivity.this, Category.CP_REVIEW_BUTTON, Action.TAP);

                Intent intent = new Intent(CpDetailActivity.this, CpReviewListActivity.class);
                intent.putExtra("service_code", mServiceCode);
                startActivityForResult(intent, TransitionType.SLIDE);
            }
        });

        mTellerForum.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button can be tapped before the response arrives or when the service has no
                // forums, so the tap does nothing in those cases.
                if (mData == null || mData.service.forum_services == null
                        || mData.service.forum_services.isEmpty()) {
                    //NOP
                } else {
                    // Only the first forum service's detail URL is opened.
                    startActivityForResult(mData.service.forum_services.get(0).detail_url,
                            TransitionType.SLIDE);
                }
            }
        });

        requestGetCpDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, including returns from the item and teller screens, labelled with
        // the service code.
        GA.trackEventWithLabel(this, Category.PAGE_VIEW, Action.VIEW, mServiceCode);
    }

    @Override
    public void reloadContent() {
        // Repeats the full request; its response handler replaces mData and rebuilds the title,
        // image, tabs and list.
        requestGetCpDetail();
    }

}
