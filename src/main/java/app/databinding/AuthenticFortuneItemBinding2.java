/*
 * Binds one fortune item row. An AuthenticFortuneItem, a FortuneModels.AuthenticItemOption and a
 * layout-change listener each come in through a setter, or through setVariable by id. The setter
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits, then works out texts, colours and visibilities only for the groups that changed and writes
 * them to the icon and text views. Item data drives the badges, prices, category, title and
 * ranking text. The option drives ranking gravity, padding and the visibility of the profile image
 * and ranking, and the listener is swapped on the title view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dimen.CategoryColors;
import app.ui.dimen.DimenUtil;
import app.ui.dimen.ImageBinder;
import app.ui.dimen.ImageInlines;
import app.ui.dimen.SpanTextKtKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bumptech.glide.request.RequestOptions;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.AbstractCategory;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItemApplicantsNumbers;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItemKt;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemType;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory;
import resources.ContextResources;
import app.animation.FortuneModels;

public class AuthenticFortuneItemBinding2 extends AuthenticFortuneItemBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of ll_category and ll_price to slots 13 and 14 of the binding array, so those
     * views are found even though no expression binds them.
     */
    private static final SparseIntArray sViewIdIndex;
    /**
     * Slot 1 of the binding array; only its tag is cleared, and nothing is bound to it.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Listener last attached to text6, kept so the next swap can remove it before adding the new
     * one.
     */
    private View.OnLayoutChangeListener mListener;
    /**
     * Bits are 0x1 listener, 0x2 item, 0x4 option and 0x8 full rebind, and the masks 0x9, 0xa and
     * 0xc in executeBindings each combine one input with 0x8. Higher bits are set only inside
     * executeBindings to record branch choices. The constructor's invalidateAll replaces the
     * starting -1 with 8.
     */
    private long mDirtyFlags = -1L;

    public AuthenticFortuneItemBinding2(DataBindingComponent bindingComponent, View[] views) {
        // mapBindings walks the given root views and fills a 15-slot array, with tagged views at
        // their tag index and the two id-mapped layouts at 13 and 14.
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 15, sIncludes, sViewIdIndex));
    }

    private AuthenticFortuneItemBinding2(DataBindingComponent bindingComponent, View[] views, Object[] array) {
        // Passes views[0] as root with 0 observable local fields, then hands the slots to the base
        // class in its declared order; slot 0 is text7 and slot 1 is the ConstraintLayout held
        // here.
        super(bindingComponent, views[0], 0, (ImageView) array[7], (ImageView) array[9], (ImageView) array[12], (ImageView) array[8], (ImageView) array[2], (TextView) array[4], (TextView) array[5], (TextView) array[11], (TextView) array[10], (TextView) array[6], (TextView) array[3], (LinearLayout) array[13], (LinearLayout) array[14], (TextView) array[0]);
        // Tags used only for mapping are cleared so they don't stay on the views.
        icon1.setTag(null);
        icon2.setTag(null);
        icon3.setTag(null);
        icon4.setTag(null);
        icon5.setTag(null);
        text1.setTag(null);
        text2.setTag( null);
        text3.setTag(null);
        text4.setTag(null);
        text5.setTag( null);
        text6.setTag(null);
        rootLayout = (ConstraintLayout) array[1];
        rootLayout.setTag(null);
        text7.setTag( null);
        // setRootTag marks every root view with this binding; invalidateAll comes last so the
        // first pass sees all views and binds everything.
        setRootTag(views);
        invalidateAll();
    }

    static {
        sIncludes = null;
        (sViewIdIndex = new SparseIntArray()).put(R.id.ll_category, 13);
        sViewIdIndex.put(R.id.ll_price, 14);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter or invalidateAll has marked work that executeBindings has not
            // yet taken.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit 0x8, which every mask in executeBindings contains, so
            // each view group is rewritten and the strike-through paint flag is applied.
            mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, final Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // The layout uses 179 for the listener, 16 for the item and 145 for the option; any other
        // id returns false, telling the caller this binding lacks that variable.
        if (179 == variableId) {
            setLayoutChangeListener((View.OnLayoutChangeListener)variable);
        } else if (16 == variableId) {
            setFortuneItem((jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem)variable);
        } else {
            if (145 != variableId) {
                return false;
            }
            setItemClickHandler((FortuneModels.AuthenticItemOption)variable);
        }

        return true;
    }

    @Override
    public void setFortuneItem(final AuthenticFortuneItem fortuneItem) {
        // The field is written first, then the dirty bit under the lock, so the next
        // executeBindings picks up the new item.
        this.mFortuneItem = fortuneItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(16);

        super.requestRebind();
    }

    @Override
    public void setItemClickHandler(final FortuneModels.AuthenticItemOption priceInfo) {
        this.mItemClickHandler = priceInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(145);

        super.requestRebind();
    }

    @Override
    public void setLayoutChangeListener(final View.OnLayoutChangeListener layoutListener) {
        mLayoutChangeListener = layoutListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(179);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a setter that runs during the
            // pass sets fresh bits for another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final View.OnLayoutChangeListener mLayoutListener = this.mLayoutChangeListener;
        final AuthenticFortuneItem mFortuneItem = this.mFortuneItem;
        final FortuneModels.AuthenticItemOption mPriceInfo = this.mItemClickHandler;
        int htmlIconVisibility = 0;
        int categoryColor;
        boolean isHtml;
        boolean coupon;
        int freeVisibility;
        int notFreeVisibility;
        int rankingColor;
        RequestOptions mSharedConfig;
        String priceText;
        boolean notFree;
        String priceBeforeDiscountText;
        boolean discounted;
        SpannedString title;
        String rankingText;
        int couponVisibility;
        String purchasedNumText;
        String selriRoURL;
        int rankingTextSizePx;
        String parentCategoryName;
        int subCategoryVisibility;
        String subCategoryName;

        // The item section runs on bit 0x2 or 0x8. With a null item, booleans fall back to false
        // and the rest to null, and safeUnbox turns a null Boolean or Integer into false or 0.
        if ((dirtyFlags & 0xaL) != 0x0L) {
            // Circle-crop options for the profile image loaded into icon5.
            mSharedConfig = RequestOptions.circleCropTransform();

            Boolean hasCoupon;
            boolean isNew;
            Boolean isFree;
            AbstractCategory category;
            Integer price;
            Integer ranking;
            AuthenticFortuneItemApplicantsNumbers purchasedNum;
            Integer priceBeforeDiscounted;
            AuthenticTopCategory parentCategory;
            String escapedTitle;
            AuthenticItemType type;
            if (mFortuneItem != null) {
                hasCoupon = mFortuneItem.getHasCoupon();
                isNew = mFortuneItem.getNew();
                isFree = mFortuneItem.getFree();
                selriRoURL = mFortuneItem.getSelriRoURL();
                parentCategory = mFortuneItem.getParentCategory();
                category = mFortuneItem.getSubCategory();
                discounted = mFortuneItem.getDiscounted();
                escapedTitle = mFortuneItem.getEscapedTitle();
                price = mFortuneItem.getPrice();
                ranking = mFortuneItem.getRanking();
                purchasedNum = mFortuneItem.getNumberType();
                type = mFortuneItem.getType();
                priceBeforeDiscounted = mFortuneItem.getPriceBeforeDiscounted();
            } else {
                isNew = false;
                discounted = false;
                type = null;
                parentCategory = null;
                hasCoupon = null;
                isFree = null;
                selriRoURL = null;
                category = null;
                price = null;
                ranking = null;
                purchasedNum = null;
                priceBeforeDiscounted = null;
                escapedTitle = null;
            }

            if ((dirtyFlags & 0xaL) != 0x0L) {
                // Branch bits like this one only record which side was taken; of them, only 0x8000
                // (HTML type) is read again below.
                if(isNew){
                    dirtyFlags |= 0x800L;
                } else{
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0x0L) {
                if(discounted){
                    dirtyFlags |= 33554432L;
                } else{
                    dirtyFlags |= 16777216L;
                }
            }

            // The size comes from the item and is converted to pixels by DimenUtil before it is
            // applied to text7.
            int rankingTextSize = AuthenticFortuneItemKt.getRankingTextSize(mFortuneItem);
            coupon = ViewDataBinding.safeUnbox(hasCoupon);

            Drawable newMenuIcon = null;
            // The new-menu drawable is loaded only for new items; otherwise null goes into the
            // inline image for the title.
            if (isNew) {
                newMenuIcon = ContextResources.getDrawable(text6.getContext(), R.drawable.ic_new_menu_2);
            }

            boolean free = ViewDataBinding.safeUnbox(isFree);
            // Without a parent category the colour is 0, a fully transparent colour int.
            categoryColor = parentCategory != null ? CategoryColors.INSTANCE.colorForCategory(parentCategory) : 0;
            // Both prices use R.string.price_format with the boxed Integer, which is null when the
            // item is null.
            priceText = text3.getResources().getString(R.string.price_format, price);
            int rankingValue = ViewDataBinding.safeUnbox(ranking);
            isHtml = type == AuthenticItemType.HTML;
            priceBeforeDiscountText = text4.getResources().getString(R.string.price_format, priceBeforeDiscounted);
            rankingTextSizePx = DimenUtil.toPixels(rankingTextSize);

            if ((dirtyFlags & 0xaL) != 0x0L) {
                if(coupon){
                    dirtyFlags |= 8388608L;
                } else{
                    dirtyFlags |= 4194304L;
                }
            }

            if ((dirtyFlags & 0xaL) != 0x0L) {
                if(free){
                    dirtyFlags |= 128L;
                } else{
                    dirtyFlags |= 64L;
                }
            }

            if ((dirtyFlags & 0xaL) != 0x0L) {
                if(isHtml){
                    dirtyFlags |= 32768L;
                } else{
                    dirtyFlags |= 16384L;
                }
            }

            parentCategoryName = parentCategory != null ? parentCategory.getName() : null;

            if (category != null) {
                subCategoryName = category.getName();
            } else {
                subCategoryName = null;
            }

            rankingText = ranking != null ? ranking.toString() : null;

            int textResId;
            if (purchasedNum != null) {
                textResId = purchasedNum.getTextResId();
            } else {
                textResId = 0;
            }

            couponVisibility = coupon ? View.VISIBLE : View.GONE;
            ImageInlines.ImageParam inlineImage = ImageInlines.createImageParam(newMenuIcon, DimenUtil.toPixels(8), 0, 0, 0);
            notFree = !free;
            freeVisibility = free ? View.VISIBLE : View.GONE;
            // Example: a null ranking unboxes to 0, so it is not first and the ranking text turns
            // monoGray3; ranking 1 gives purpleish_blue.
            boolean rankedFirst = rankingValue == 1;
            boolean noSubCategory = TextUtils.isEmpty(subCategoryName);
            // The resource id comes from the item's number type and is 0 when the item has none.
            purchasedNumText = getRoot().getContext().getString(textResId);

            if ((dirtyFlags & 0xaL) != 0x0L) {
                if(notFree){
                    dirtyFlags |= 2097152L;
                } else{
                    dirtyFlags |= 1048576L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0x0L) {
                if(rankedFirst){
                    dirtyFlags |= 524288L;
                } else{
                    dirtyFlags |= 262144L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0x0L) {
                if(noSubCategory){
                    dirtyFlags |= 131072L;
                } else{
                    dirtyFlags |= 65536L;
                }
            }

            // The title gets the inline image param, the new icon with 8 converted to pixels,
            // through withDrawable; with no escaped title the text is null.
            title = escapedTitle != null ? SpanTextKtKt.withDrawable(escapedTitle, inlineImage, true) : null;
            notFreeVisibility = notFree ? View.VISIBLE : View.GONE;
            rankingColor = ViewDataBinding.getColorFromResource(text7, rankedFirst ? R.color.purpleish_blue : R.color.monoGray3);
            subCategoryVisibility = noSubCategory ? View.GONE : View.VISIBLE;
        } else {
            freeVisibility = View.VISIBLE;
            subCategoryVisibility = View.VISIBLE;
            notFreeVisibility = View.VISIBLE;
            couponVisibility = View.VISIBLE;
            categoryColor = 0;
            notFree = false;
            rankingTextSizePx = 0;
            rankingColor = 0;
            discounted = false;
            isHtml = false;
            coupon = false;
            selriRoURL = null;
            parentCategoryName = null;
            priceText = null;
            subCategoryName = null;
            priceBeforeDiscountText = null;
            mSharedConfig = null;
            purchasedNumText = null;
            rankingText = null;
            title = null;
        }

        int rankingVisibility;
        int rankingPadding;
        int gravity;
        int profileVisibility;

        // The option section runs on bit 0x4 or 0x8. A null option gives gravity 0, shows the
        // profile image and hides the ranking.
        if ((dirtyFlags & 0xcL) != 0x0L) {
            boolean iconHidden;
            boolean priceVisible;
            if (mPriceInfo != null) {
                // getRankingOffset is used directly as the gravity of text7; only a value of 1
                // adds compound drawable padding of 21 converted to pixels.
                gravity = mPriceInfo.getRankingOffset();
                iconHidden = mPriceInfo.getSingleExpert();
                priceVisible = mPriceInfo.getTransparentEvent();
            } else {
                priceVisible = false;
                gravity = 0;
                iconHidden = false;
            }

            if ((dirtyFlags & 0xcL) != 0x0L) {
                if (iconHidden) {
                    dirtyFlags |= 32L;
                } else{
                    dirtyFlags |= 16L;
                }
            }

            if ((dirtyFlags & 0xcL) != 0x0L) {
                if (priceVisible) {
                    dirtyFlags |= 134217728L;
                } else{
                    dirtyFlags |= 67108864L;
                }
            }

            boolean gravityOne = gravity == 1;

            // getSingleExpert true hides the profile image, and getTransparentEvent true shows the
            // ranking text.
            profileVisibility = iconHidden ? View.GONE : View.VISIBLE;
            rankingVisibility = priceVisible ? View.VISIBLE : View.GONE;

            if ((dirtyFlags & 0xcL) != 0x0L) {
                if (gravityOne) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }

            if (gravityOne) {
                rankingPadding = DimenUtil.toPixels(21);
            } else {
                rankingPadding = 0;
            }
        } else {
            rankingPadding = 0;
            profileVisibility = View.VISIBLE;
            gravity = 0;
            rankingVisibility = View.VISIBLE;
        }

        boolean showHtmlIcon;
        // 0x8000 is set only when the item is of HTML type, so the HTML icon can appear only for
        // HTML items, and then only without a coupon.
        if ((dirtyFlags & 0x8000L) != 0 ) {
            showHtmlIcon = !coupon;
        } else {
            showHtmlIcon = false;
        }

        // the original price is only shown for discounted items that are not free
        int priceBeforeDiscountVisibility;
        if ((dirtyFlags & 0xaL) != 0) {
            if (!discounted) {
                // notFree is reused here to mean "discounted and not free". Example: discounted
                // and paid gives VISIBLE, discounted and free gives GONE, and not discounted gives
                // GONE.
                notFree = false;
            }
            if (notFree) {
                dirtyFlags |= 512L;
            } else {
                dirtyFlags |= 256L;
            }
            priceBeforeDiscountVisibility = notFree ? View.VISIBLE : View.GONE;
        } else {
            priceBeforeDiscountVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // htmlIconVisibility starts at VISIBLE (0) and becomes GONE unless the item is HTML
            // with no coupon; for example, an HTML item with a coupon gets GONE.
            if (!isHtml) {
                showHtmlIcon = false;
            }
            if (showHtmlIcon) {
                dirtyFlags |= 536870912L;
            } else{
                dirtyFlags |= 268435456L;
            }
            if (!showHtmlIcon) {
                htmlIconVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // Coupon, paid, free and HTML badges go on icon1 to icon4, and text3 shares the paid
            // visibility of icon2.
            this.icon1.setVisibility(couponVisibility);
            this.icon2.setVisibility(notFreeVisibility);
            this.icon3.setVisibility(freeVisibility);
            this.icon4.setVisibility(htmlIconVisibility);
            // Loads the selriRoURL image circle-cropped into icon5, passing ic_img_profile_default
            // as the default drawable.
            ImageBinder.loadImage(this.icon5, selriRoURL, mSharedConfig, R.drawable.ic_img_profile_default);
            TextViewBindingAdapter.setText(this.text1, parentCategoryName);
            this.text1.setTextColor(categoryColor);
            TextViewBindingAdapter.setText(this.text2, purchasedNumText);

            TextViewBindingAdapter.setText(this.text3, priceText);
            this.text3.setVisibility(notFreeVisibility);
            TextViewBindingAdapter.setText(this.text4, priceBeforeDiscountText);
            this.text4.setVisibility(priceBeforeDiscountVisibility);
            TextViewBindingAdapter.setText(this.text5, subCategoryName);
            this.text5.setVisibility(subCategoryVisibility);
            TextViewBindingAdapter.setText(this.text6, title);
            // text7 gets its ranking text, colour and pixel size in the same pass.
            TextViewBindingAdapter.setText(this.text7, rankingText);
            this.text7.setTextColor(rankingColor);
            TextViewBindingAdapter.setTextSize(this.text7, rankingTextSizePx);
        }

        if ((dirtyFlags & 0xcL) != 0x0L) {
            // Only the option-driven view properties are written here.
            this.icon5.setVisibility(profileVisibility);

            this.text7.setGravity(gravity);
            this.text7.setCompoundDrawablePadding(rankingPadding);

            this.text7.setVisibility(rankingVisibility);
        }

        // Applied only on a full rebind, since it depends on no variable; the OR keeps the text
        // view's other paint flags.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            // strike through the original price
            this.text4.setPaintFlags(this.text4.getPaintFlags() | 0x10);
        }

        if ((dirtyFlags & 0x9L) != 0x0L) {
            // Runs on bit 0x1 or 0x8; the androidx adapter removes the previously stored listener
            // from text6 and adds the new one.
            androidx.databinding.adapters.ViewBindingAdapter.setOnLayoutChangeListener(this.text6, mListener, mLayoutListener);
        }

        if ((dirtyFlags & 0x9L) != 0x0L) {
            // Stored after the swap so the next change removes this listener.
            mListener = mLayoutListener;
        }
    }


}
