/*
 * Binds an item detail to a review carousel: a header TextView showing a title string followed by
 * the formatted total review count, and a ViewPager2 fed with review cards. Setters store the
 * detail, mark a dirty bit and request a rebind. executeBindings later reads the flags and
 * refreshes only what they cover. The pager's fixed settings and the header click listener are
 * applied only on a full invalidation. Clicking the header opens the review activity with the
 * current detail.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.page.FeedItemType;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail;
import jp.quatenex.linefortune.android.page.review.AuthenticReviewActivity;
import app.ui.dimen.BindingItem;
import app.ui.dimen.CarouselPageTransformer;
import app.ui.dimen.NumberFormatter;
import app.ui.dimen.ViewPagerAdapterBinder;

public class AuthenticReviewCarouselBinding extends AuthenticItemDetailBinding5 implements ClickHandler.Listener {

    /**
     * Both are null: there are no included layouts and no views known only by id, so mapBindings
     * finds all three views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private final android.view.View.OnClickListener mOnClickListener;

    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final androidx.viewpager2.widget.ViewPager2 mReviewPager;
    // Dirty flags: 0x1 detail, 0x2 everything
    private long mDirtyFlags = -1L;

    public AuthenticReviewCarouselBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with a count of 3 returns the tagged views by index: 0 the root
        // ConstraintLayout, 1 the header TextView handed to the superclass, 2 the ViewPager2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AuthenticReviewCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags are cleared once the views are mapped, and setRootTag then ties the
        // root view to this binding.
        this.mRootLayout.setTag(null);
        this.mReviewPager = (androidx.viewpager2.widget.ViewPager2) bindings[2];
        this.mReviewPager.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Clicks on this handler reach onClick with source id 1. It is built before invalidateAll
        // so the first binding pass can attach it.
        mOnClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because setters may mark flags from another thread; any nonzero value means a
        // rebind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it in. That bit alone satisfies both the 0x3 and
                // 0x2 checks in executeBindings, so the next pass refreshes the text and pager and
                // reapplies the fixed pager settings and the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16, the detail, belongs to this layout. Any other id returns false so
        // the caller knows the value was not taken. A value for id 16 that is not an
        // AuthenticItemDetail fails the cast.
        if (16 == variableId) {
            setDetail((AuthenticItemDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable AuthenticItemDetail Detail) {
        // Marks bit 0x1 and requests a rebind. Several calls before the next frame collapse into
        // one executeBindings pass, which uses the last detail set.
        this.detail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setter that runs during binding marks
        // them again for a later pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthenticItemDetail detail = this.detail;
        int detailTotalReviewCount = 0;
        java.util.List<jp.quatenex.linefortune.android.model.remote.authentic.review.AuthenticItemReview> detailReviews = null;
        java.lang.String reviewTitle = null;
        BindingItem bindingItemFromDetailsForBindingItemFeedItemAppPageFeedItemTypeAUTHENTIC_ITEM_DETAIL_REVIEW_ITEM = null;
        java.lang.String textViewAndroidStringCommonDescCountConverterDecimalFormatAppAppDetailTotalReviewCountTextViewAndroidStringDecimalCountFormantStringAddTextViewAndroidStringExpertprofiletalkfortunereviewlistTitleReview = null;
        java.lang.String androidXresToStringCommonDescCountNumberFormatterFormatDecimal = null;

        // With a null detail the count falls back to 0 and the review list to null. The header
        // still shows the title followed by a count of 0, and the pager gets whatever
        // fromReviewCards builds from null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (detail != null) {
                // read detail.totalReviewCount
                detailTotalReviewCount = detail.getTotalReviewCount();
                // read detail.reviews
                detailReviews = detail.getReviews();
            }
            // read R.string.common_desc_count with the count formatted by R.string.decimal_count_formant
            androidXresToStringCommonDescCountNumberFormatterFormatDecimal = textView.getResources().getString(R.string.common_desc_count, NumberFormatter.format(detail == null ? 0 : detailTotalReviewCount, textView.getResources().getString(R.string.decimal_count_formant)));
            // read BindingItem.fromReviewCards(detail.reviews, FeedItemType.AUTHENTIC_ITEM_DETAIL_REVIEW_ITEM)
            bindingItemFromDetailsForBindingItemFeedItemAppPageFeedItemTypeAUTHENTIC_ITEM_DETAIL_REVIEW_ITEM = BindingItem.fromReviewCards(detail == null ? null : detailReviews, FeedItemType.AUTHENTIC_ITEM_DETAIL_REVIEW_ITEM);
            // read R.string.expertprofiletalkfortunereviewlist_title_review
            reviewTitle = textView.getResources().getString(R.string.expertprofiletalkfortunereviewlist_title_review);


            // title followed by the review count
            textViewAndroidStringCommonDescCountConverterDecimalFormatAppAppDetailTotalReviewCountTextViewAndroidStringDecimalCountFormantStringAddTextViewAndroidStringExpertprofiletalkfortunereviewlistTitleReview = (reviewTitle) + (androidXresToStringCommonDescCountNumberFormatterFormatDecimal);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewPagerAdapterBinder.setItems(this.mReviewPager, bindingItemFromDetailsForBindingItemFeedItemAppPageFeedItemTypeAUTHENTIC_ITEM_DETAIL_REVIEW_ITEM);
            TextViewBindingAdapter.setText(this.textView, textViewAndroidStringCommonDescCountConverterDecimalFormatAppAppDetailTotalReviewCountTextViewAndroidStringDecimalCountFormantStringAddTextViewAndroidStringExpertprofiletalkfortunereviewlistTitleReview);
        }
        // Runs only after invalidateAll. Swiping is turned off, up to three pages on each side of
        // the current one stay attached, and the transformer takes its page margin and offset from
        // dimension resources.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewPagerAdapterBinder.setUserInputEnabled(this.mReviewPager, false);
            this.mReviewPager.setOffscreenPageLimit(3);
            this.mReviewPager.setPageTransformer(CarouselPageTransformer.createFromFloats(this.mReviewPager.getResources().getDimension(R.dimen.carouselPageMargin), this.mReviewPager.getResources().getDimension(R.dimen.carouselPageOffset)));
            this.textView.setOnClickListener(this.mOnClickListener);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // detail
        AuthenticItemDetail detail = this.detail;


        // The detail is read when the click happens, not when the view was bound. The source id is
        // ignored because this binding creates only one handler.
        AuthenticReviewActivity.startWithObject(
                getRoot().getContext(),
                detail
        );
    }

}
