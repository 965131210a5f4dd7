/*
 * Fills an item-detail card from an AuthenticItemDetail. Setting the item marks the binding dirty
 * and requests a rebind. executeBindings later reads the item's fields once, works out texts and
 * visibilities, and writes them to the views in one pass. The dirtyFlags field is the state shared
 * between the setters and executeBindings; it is read and cleared under the object's lock, so a
 * change made during a pass schedules another. Views are resolved once in the constructor from the
 * mapped binding array, and seven of them are handed to the base class. A null item clears every
 * text, sets the price values to 0 and hides both applicant icons and the sub-category name.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dimen.CardInsetBinder;
import app.ui.dimen.ImageBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import bindingadapters.NumberTextViewKt;

import com.navercorp.clova.ecd.toolbox.widget.NumberTextView;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.AbstractCategory;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItemApplicantsNumbers;
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail;

/**
 * Binds one item detail into its card: item name, category, applicant type, priceText, titleText and
 * coupon and tarot badges.
 */
public class AuthenticItemDetailBinding extends ItemDetailBindingBase {

    /**
     * Null because the layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 15 is the only view located by its id rather than by a layout binding tag.
        sViewsWithIds.put(R.id.iv_tarot_coin, 15);
    }

    private final ConstraintLayout root;

    private final ImageView itemImage;

    private final TextView itemName;

    private final ImageView parentCategoryIcon;

    private final TextView parentCategoryName;

    private final TextView subCategoryName;

    private final ImageView singleIcon;

    private final ImageView coupleIcon;

    private final TextView numberTypeText;

    // 0x1: itemDetail, 0x2: invalidate all; higher bits record which branch each condition took
    private long dirtyFlags = -1;
    public AuthenticItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the number of mapped views, indices 0 to 15, which matches the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AuthenticItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[15]
            , (ImageView) bindings[11]
            , (TextView) bindings[14]
            , (NumberTextView) bindings[13]
            , (NumberTextView) bindings[12]
            , (LinearLayout) bindings[10]
            );
        // The tags are cleared only after mapBindings has already used them to find each view.
        this.thumbnail.setTag(null);
        this.badge.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.itemImage = (ImageView) bindings[1];
        this.itemImage.setTag(null);
        this.itemName = (TextView) bindings[2];
        this.itemName.setTag(null);
        this.parentCategoryIcon = (ImageView) bindings[3];
        this.parentCategoryIcon.setTag(null);
        this.parentCategoryName = (TextView) bindings[4];
        this.parentCategoryName.setTag(null);
        this.subCategoryName = (TextView) bindings[5];
        this.subCategoryName.setTag(null);
        this.singleIcon = (ImageView) bindings[6];
        this.singleIcon.setTag(null);
        this.coupleIcon = (ImageView) bindings[7];
        this.coupleIcon.setTag(null);
        this.numberTypeText = (TextView) bindings[8];
        this.numberTypeText.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.countText.setTag(null);
        this.container.setTag(null);

        setRootTag(root);
		// The first rebind is requested here, so a pass runs even if setItemDetail is never
		// called; that pass takes the null-item path in executeBindings.
		invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including the initial all-ones value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The value is replaced rather than ORed, which drops 0x1. Nothing is lost,
                // because executeBindings tests 0x1 and 0x2 through the same 0x3 mask.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields were registered.
        return false;
    }


    @Override
    public void setItemDetail(AuthenticItemDetail itemDetail) {
        // The field is written outside the lock, and only the flag update is synchronized. A pass
        // that has already snapshotted its flags can still read the new item, and the set bit then
        // causes one more pass.
        this.itemDetail = itemDetail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same variable id that setVariable accepts.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Any other id leaves the item untouched and returns false. A value for id 16 that is
            // not an AuthenticItemDetail fails at the cast.
            if (16 == variableId) {
                setItemDetail((AuthenticItemDetail) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means that flags set by another thread during
        // this pass survive for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AuthenticItemDetail itemDetail = this.itemDetail;
        // Non-zero when the item was set (0x1) or everything was invalidated (0x2); every view
        // write below depends on it.
        long itemDetailDirty = dirtyFlags & 0x3L;
        String itemDetailItemName;
        boolean itemDetailHasCoupon;
        int itemDetailParentCategoryIcon;
        boolean itemDetailFree;
        boolean itemDetailNotFree;
        int numberTypeCoupleVisibility;
        int numberTypeSingleVisibility;
        String numberTypeString;
        String itemDetailItemDescription;
        boolean itemDetailPriceBeforeDiscountedVisible;
        int itemDetailPriceValue;
        String itemDetailParentCategoryName;
        String itemDetailSubCategoryName;
        int itemDetailPriceBeforeDiscountedValue;
        String itemDetailItemImageURL;
        int subCategoryNameVisibility;

        if (itemDetailDirty != 0) {
                Integer itemDetailPrice;
                AbstractCategory itemDetailParentCategory;
                AbstractCategory itemDetailSubCategory;
                Integer itemDetailPriceBeforeDiscounted;
                AuthenticFortuneItemApplicantsNumbers numberType;

                // Each getter is called once per pass, and the results feed all the derived values
                // below.
                if (itemDetail != null) {
                    itemDetailItemName = itemDetail.getItemName();
                    itemDetailHasCoupon = itemDetail.getHasCoupon();
                    itemDetailParentCategoryIcon = itemDetail.getParentCategoryIcon();
                    itemDetailFree = itemDetail.isFree();
                    itemDetailItemDescription = itemDetail.getItemDescription();
                    itemDetailPriceBeforeDiscountedVisible = itemDetail.priceBeforeDiscountedVisible();
                    itemDetailPrice = itemDetail.getPrice();
                    itemDetailParentCategory = itemDetail.getParentCategory();
                    itemDetailSubCategory = itemDetail.getSubCategory();
                    numberType = itemDetail.getNumberType();
                    itemDetailPriceBeforeDiscounted = itemDetail.getPriceBeforeDiscounted();
                    itemDetailItemImageURL = itemDetail.getItemImageURL();
                }
                else {
                    numberType = null;
                    itemDetailItemName = null;
                    itemDetailHasCoupon = false;
                    itemDetailParentCategoryIcon = 0;
                    itemDetailFree = false;
                    itemDetailItemDescription = null;
                    itemDetailPriceBeforeDiscountedVisible = false;
                    itemDetailPrice = null;
                    itemDetailParentCategory = null;
                    itemDetailSubCategory = null;
                    itemDetailPriceBeforeDiscounted = null;
                    itemDetailItemImageURL = null;
                }

                if (itemDetailDirty != 0) {
                    // Branch bits are ORed into the local copy, not the field, so they last only
                    // for this pass. For example, a free item sets 0x8, which later lets the tarot
                    // flag be read.
                    if(itemDetailFree) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // Kept as its own value because the tarot handling below keys off not-free.
                itemDetailNotFree = !itemDetailFree;
                // safeUnbox turns a null priceText into 0, so the priceText view shows 0 and does not
                // throw.
                itemDetailPriceValue = ViewDataBinding.safeUnbox(itemDetailPrice);
                boolean numberTypeCouple = numberType == AuthenticFortuneItemApplicantsNumbers.COUPLE;
                boolean numberTypeSingle = numberType == AuthenticFortuneItemApplicantsNumbers.SINGLE;
                // A null pre-discount price also becomes 0 for the countText view.
                itemDetailPriceBeforeDiscountedValue = ViewDataBinding.safeUnbox(itemDetailPriceBeforeDiscounted);

                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemDetailNotFree) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    // Enum identity checks: COUPLE sets 0x200 and, through the next block, 0x40;
                    // SINGLE sets 0x100 and 0x80.
                    if(numberTypeCouple) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(numberTypeSingle) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // A missing parent category leaves its name view with null text.
                itemDetailParentCategoryName = itemDetailParentCategory != null ? itemDetailParentCategory.getName() : null;
                if (itemDetailSubCategory != null) {
                    itemDetailSubCategoryName = itemDetailSubCategory.getName();
                }
                else {
                    itemDetailSubCategoryName = null;
                }
                // A null number type gives resource id 0. The getString call below is skipped for
                // that id, and the number type text is cleared instead.
                int numberTypeTextResId = numberType != null ? numberType.getTextResId() : 0;

                // A number type of null or any third value hides both icons.
                numberTypeCoupleVisibility = (numberTypeCouple) ? View.VISIBLE : View.GONE;
                numberTypeSingleVisibility = (numberTypeSingle) ? View.VISIBLE : View.GONE;
                // Only null hides the sub-category name; an empty string still counts as present
                // and keeps the view visible.
                boolean itemDetailSubCategoryNameNull = itemDetailSubCategoryName == null;
                // The string is resolved through the root view's context, so it follows that
                // context's resources.
                numberTypeString = numberTypeTextResId != 0 ? getRoot().getContext().getString(numberTypeTextResId) : null;

                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemDetailSubCategoryNameNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Example: a sub-category named X shows X and is VISIBLE; no sub-category gives
                // null text and GONE.
                subCategoryNameVisibility = (itemDetailSubCategoryNameNull) ? View.GONE : View.VISIBLE;
        }
        else {
            numberTypeString = null;
            itemDetailItemDescription = null;
            itemDetailNotFree = false;
            itemDetailPriceBeforeDiscountedVisible = false;
            numberTypeCoupleVisibility = View.VISIBLE;
            numberTypeSingleVisibility = View.VISIBLE;
            itemDetailItemName = null;
            itemDetailHasCoupon = false;
            itemDetailParentCategoryIcon = 0;
            itemDetailFree = false;
            itemDetailPriceValue = 0;
            itemDetailParentCategoryName = null;
            itemDetailSubCategoryName = null;
            itemDetailPriceBeforeDiscountedValue = 0;
            itemDetailItemImageURL = null;
            subCategoryNameVisibility = View.VISIBLE;
        }
        boolean itemDetailTarot;
        // Every dirty pass sets either 0x8 (free) or 0x20 (not free), so with a non-null item
        // getTarot is read on each dirty pass.
        if ((dirtyFlags & 0x28L) != 0 && itemDetail != null) {
                itemDetailTarot = itemDetail.getTarot();
        }
        else {
                itemDetailTarot = false;
        }
        long bindingDirty = dirtyFlags & 0x3L;
        boolean itemDetailFreeTarot;
        if (bindingDirty != 0) {
                // For example, free with tarot true shows thumbnail and hides container; not
                // free with tarot true shows only container.
                itemDetailFreeTarot = itemDetailFree ? itemDetailTarot : false;
                // For a free item the tarot flag is cleared here, so the container stays hidden
                // even when tarot is true.
                if(!itemDetailNotFree) {
                        itemDetailTarot = false;
                }
        }
        else {
            itemDetailTarot = false;
            itemDetailFreeTarot = false;
        }
        // Every view is written together; a pass with neither 0x1 nor 0x2 set writes nothing.
        if (bindingDirty != 0) {
            CardInsetBinder.setVisible(this.thumbnail, itemDetailFreeTarot);
            CardInsetBinder.setVisible(this.badge, itemDetailHasCoupon);
            // The item image is loaded from a URL with resource id 0, while the parent icon is
            // loaded from a resource id with no URL; a null item passes null and 0 respectively.
            ImageBinder.loadImage(this.itemImage, itemDetailItemImageURL, null, 0);
            TextViewBindingAdapter.setText(this.itemName, itemDetailItemName);
            ImageBinder.loadImage(this.parentCategoryIcon, null, null, itemDetailParentCategoryIcon);
            TextViewBindingAdapter.setText(this.parentCategoryName, itemDetailParentCategoryName);
            TextViewBindingAdapter.setText(this.subCategoryName, itemDetailSubCategoryName);
            this.subCategoryName.setVisibility(subCategoryNameVisibility);
            this.singleIcon.setVisibility(numberTypeSingleVisibility);
            this.coupleIcon.setVisibility(numberTypeCoupleVisibility);
            TextViewBindingAdapter.setText(this.numberTypeText, numberTypeString);
            // The titleText view shows the item description, not the item name.
            TextViewBindingAdapter.setText(this.titleText, itemDetailItemDescription);
            NumberTextViewKt.setNumber(this.priceText, itemDetailPriceValue, false);
            // Visibility of the pre-discount view comes from the item's own
            // priceBeforeDiscountedVisible result, not from whether that price is null.
            CardInsetBinder.setVisible(this.countText, itemDetailPriceBeforeDiscountedVisible);
            // The trailing true is passed only for the pre-discount priceText; the current priceText
            // passes false.
            NumberTextViewKt.setNumber(this.countText, itemDetailPriceBeforeDiscountedValue, true);
            // Receives true only for a non-free item whose tarot flag is true.
            CardInsetBinder.setVisible(this.container, itemDetailTarot);
        }

    }
}
