/*
 * Binds one row of a purchase history list: an AuthenticItemPurchase, flags for purchased,
 * selected, free and expanded, and three callbacks. Each setter records one bit in dirtyFlags and
 * requests a rebind. executeBindings snapshots those bits and, only for the groups whose inputs
 * changed, derives visibility, text, rating, click state and top and bottom spacing, then writes
 * them to the views. Click listeners are created once in the constructor with fixed numbers and
 * attached on a full rebind; onClick reads the current purchase and callbacks at click time. A tap
 * on the row layout is forwarded to the checkbox, which then reports its checked state through
 * onPurchaseClick.
 */
package app.databinding;

import android.text.SpannedString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPurchase;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPurchaseKt;
import jp.quatenex.linefortune.android.page.review.write.WriteReviewActivity;
import app.ui.dimen.DateFormatter;
import app.ui.dimen.DimenUtil;
import app.ui.dimen.ImageBinder;
import app.ui.dimen.ImageInlines;



public class AuthenticPurchaseItemBinding extends AuthenticPurchaseBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the five views that take no binding expressions to slots 10 to 14; slots 0 to 9 hold
     * the root and the views that do.
     */
    private static final SparseIntArray viewIds;
    /**
     * Bits: 1 onCouponClick, 2 purchased, 4 purchase, 8 selected, 16 free, 32 onPurchaseClick, 64
     * expanded, 128 onRatingChange and 256 full rebind. Higher bits are set only in
     * executeBindings' local copy.
     */
    private long dirtyFlags;
    private final View.OnClickListener writeReviewListener;
    private final View.OnClickListener expertClickListener;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener shareClickListener;
    private final View.OnClickListener expandClickListener;
    private final View.OnClickListener toggleClickListener;
    private final ConstraintLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.barrier, 10);
        viewIds.put(R.id.line, 11);
        viewIds.put(R.id.tv_appraisal_date, 12);
        viewIds.put(R.id.tv_payment_information, 13);
        viewIds.put(R.id.tv_review, 14);
    }

    public AuthenticPurchaseItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, includes, viewIds));
    }

    private AuthenticPurchaseItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The superclass receives fourteen views in a fixed slot order; slot 0, the root, is kept
        // here as rootLayout.
        super(dataBindingComponent, view, 0, (Barrier) objArr[10], (CheckBox) objArr[1], (ConstraintLayout) objArr[2], (ImageView) objArr[3],
                (View) objArr[11], (RatingBar) objArr[8], (TextView) objArr[7], (TextView) objArr[12], (TextView) objArr[6],
                (TextView) objArr[5], (TextView) objArr[13], (TextView) objArr[14], (TextView) objArr[9], (TextView) objArr[4]);
        // The invalidateAll call at the end of this constructor overwrites this with 256.
        this.dirtyFlags = -1L;
        this.checkBox.setTag(null);
        this.layout.setTag(null);
        this.thumbnail.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.ratingBar.setTag(null);
        this.titleText.setTag(null);
        this.discountText.setTag(null);
        this.reviewCountText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(view);
        // Each ClickHandler is built with this binding and a number, and onClick branches on that
        // number, so changing a number changes which action its view triggers.
        this.writeReviewListener = new ClickHandler(this, 4);
        this.expertClickListener = new ClickHandler(this, 3);
        this.deleteClickListener = new ClickHandler(this, 5);
        this.shareClickListener = new ClickHandler(this, 6);
        this.expandClickListener = new ClickHandler(this, 1);
        this.toggleClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 256 is set; every mask in executeBindings includes 256, so a full rebind
            // recomputes every group.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Each id maps to one setter. A setter taking a primitive boolean will throw if variable is a
        // null Boolean.
        if (125 == variableId) {
            setOnCouponClick((kotlin.jvm.functions.Function1) variable);
        } else if (19 == variableId) {
            setPurchased((Boolean) variable);
        } else if (16 == variableId) {
            setPurchase((AuthenticItemPurchase) variable);
        } else if (8 == variableId) {
            setSelected((Boolean) variable);
        } else if (60 == variableId) {
            setFree((Boolean) variable);
        } else if (136 == variableId) {
            setOnPurchaseClick((kotlin.jvm.functions.Function2) variable);
        } else if (56 == variableId) {
            setExpanded((Boolean) variable);
        } else if (134 != variableId) {
            return false;
        } else {
            setOnRatingChange((kotlin.jvm.functions.Function1) variable);
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOnCouponClick(kotlin.jvm.functions.Function1 function1) {
        this.onCouponClick = function1;
        synchronized (this) {
            // The callbacks are read at click time in onClick, and bits 1, 32 and 128 appear in no
            // executeBindings mask, so this triggers no view update.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setPurchase(AuthenticItemPurchase authenticItemPurchase) {
        this.purchase = authenticItemPurchase;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setFree(boolean free) {
        this.free = free;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setOnPurchaseClick(kotlin.jvm.functions.Function2 function2) {
        this.onPurchaseClick = function2;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setOnRatingChange(kotlin.jvm.functions.Function1 function1) {
        this.onRatingChange = function1;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Starts true and is cleared when the branch lacks a required value, which skips the call.
        boolean hasCallback = true;
        // Source 1 is the checkbox: it passes the current purchase, possibly null, and the
        // checkbox's checked state to onPurchaseClick.
        if (sourceId == 1) {
            kotlin.jvm.functions.Function2 onPurchaseClick = this.onPurchaseClick;
            AuthenticItemPurchase purchase = this.purchase;
            if (onPurchaseClick == null) {
                hasCallback = false;
            }
            if (hasCallback) {
                Checkable checkable = (Checkable) view;
                if (checkable != null) {
                    checkable.isChecked();
                    onPurchaseClick.invoke(purchase, checkable.isChecked());
                }
            }
        } else if (sourceId == 2) {
            // Source 2 is the row layout; performClick on the checkbox toggles it and so leads to
            // source 1.
            View checkBoxView = this.checkBox;
            if (checkBoxView != null) {
                checkBoxView.performClick();
            }
        } else if (sourceId == 3) {
            // Sources 3 and 4, the thumbnail and the name text, both pass the current purchase to
            // onCouponClick.
            kotlin.jvm.functions.Function1 onCouponClick = this.onCouponClick;
            AuthenticItemPurchase purchase = this.purchase;
            if (onCouponClick == null) {
                hasCallback = false;
            }
            if (hasCallback) {
                onCouponClick.invoke(purchase);
            }
        } else if (sourceId == 4) {
            kotlin.jvm.functions.Function1 onCouponClick = this.onCouponClick;
            AuthenticItemPurchase purchase = this.purchase;
            if (onCouponClick == null) {
                hasCallback = false;
            }
            if (hasCallback) {
                onCouponClick.invoke(purchase);
            }
        } else if (sourceId == 5) {
            // Source 5, reviewCountText, passes the current purchase to onRatingChange.
            kotlin.jvm.functions.Function1 onRatingChange = this.onRatingChange;
            AuthenticItemPurchase purchase = this.purchase;
            if (onRatingChange == null) {
                hasCallback = false;
            }
            if (hasCallback) {
                onRatingChange.invoke(purchase);
            }
        } else if (sourceId == 6) {
            // Source 6, statusText, opens the review screen only when purchased is false and a
            // purchase is set, passing its name, its item id and the "authentic" type string.
            boolean purchased = this.purchased;
            AuthenticItemPurchase purchase = this.purchase;
            if (purchased || purchase == null) {
                hasCallback = false;
            }
            if (hasCallback) {
                WriteReviewActivity.startReview(getRoot().getContext(), "authentic", purchase.getName(), purchase.getItemId());
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by setters during binding survive for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean purchased = this.purchased;
        AuthenticItemPurchase purchase = this.purchase;
        boolean selected = this.selected;
        boolean free = this.free;
        boolean expanded = this.expanded;
        // 0x102 is purchased (2) plus full rebind (256).
        long purchasedDirty = dirtyFlags & 0x102L;
        int statusPaintFlags;
        boolean layoutClickable;
        int reviewCountVisibility;
        int checkBoxVisibility;
        boolean notPurchased;
        if (purchasedDirty != 0) {
            if (purchasedDirty != 0) {
                if (purchased) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x4000L | 0x400000L | 0x10000000L | 0x40000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x2000L | 0x200000L | 0x8000000L | 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                if (purchased) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // Keeps every other paint flag and toggles only bit 8: with flags 0x81, purchased
            // gives 0x81 and not purchased gives 0x89.
            int paintFlags = this.statusText.getPaintFlags();
            statusPaintFlags = purchased ? paintFlags & ~8 : paintFlags | 8;
            // When purchased, the row layout becomes clickable, while notPurchased disables the
            // thumbnail, status text and name text.
            layoutClickable = purchased;
            notPurchased = !purchased;
            // Once purchased, the action text is hidden and the checkbox shown.
            reviewCountVisibility = purchased ? View.GONE : View.VISIBLE;
            checkBoxVisibility = purchased ? View.VISIBLE : View.GONE;
        } else {
            // Placeholders only; the views that use these values are written under mask 258, which
            // cannot pass while this group is clean.
            statusPaintFlags = 0;
            notPurchased = false;
            reviewCountVisibility = 0;
            checkBoxVisibility = 0;
            layoutClickable = false;
        }
        // 0x104 is purchase (4) plus full rebind. A null purchase yields a zero date, an amount of
        // 0, and a null name, rating and image URL.
        long purchaseDirty = dirtyFlags & 0x104L;
        Integer rating;
        boolean isReviewed;
        String createdDateText;
        String amountText;
        SpannedString nameText;
        int statusVisibility;
        float ratingStars;
        com.bumptech.glide.request.RequestOptions requestOptions;
        String selriRoURL;
        if (purchaseDirty != 0) {
            // Thumbnails are loaded with a circle-crop transform.
            requestOptions = com.bumptech.glide.request.RequestOptions.circleCropTransform();
            boolean reviewed;
            int amount;
            String escapedName;
            long createdAt;
            if (purchase != null) {
                escapedName = purchase.getEscapedName();
                reviewed = purchase.getReviewed();
                createdAt = purchase.getCreatedAt();
                amount = purchase.getAmount();
                rating = purchase.getRating();
                selriRoURL = purchase.getSelriRoURL();
            } else {
                createdAt = 0L;
                reviewed = false;
                amount = 0;
                escapedName = null;
                rating = null;
                selriRoURL = null;
            }
            ImageInlines.Param imageInlineParam = AuthenticItemPurchaseKt.toImageInlineParam(purchase);
            isReviewed = ViewDataBinding.safeUnbox(reviewed);
            // The date pattern comes from a string resource and is applied to createdAt; the
            // result goes into discountText.
            createdDateText = DateFormatter.format(createdAt, this.discountText.getResources().getString(R.string.history_appraisal_date_format));
            // The amount is shown as plain digits in titleText, for example 500 becomes "500".
            amountText = String.valueOf(amount);
            // safeUnbox turns a null rating into 0 stars.
            int ratingValue = ViewDataBinding.safeUnbox(rating);
            // The escaped name and the inline image parameters become styled text for dateText.
            nameText = app.ui.dimen.SpanTextKtKt.toSpanned(escapedName, imageInlineParam);
            if (purchaseDirty != 0) {
                // Bit 0x4000000 marks a reviewed purchase and is read below to decide whether the
                // rating bar shows.
                if (isReviewed) {
                    dirtyFlags = dirtyFlags | 0x100000L | 0x4000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x2000000L;
                }
            }
            // A reviewed purchase hides statusText.
            statusVisibility = isReviewed ? View.GONE : View.VISIBLE;
            ratingStars = (float) ratingValue;
        } else {
            ratingStars = 0.0f;
            statusVisibility = 0;
            isReviewed = false;
            requestOptions = null;
            nameText = null;
            createdDateText = null;
            amountText = null;
            selriRoURL = null;
            rating = null;
        }
        // 0x152 is purchased (2), free (16), expanded (64) and full rebind (256), which are all
        // the inputs to the row spacing.
        long spacingDirty = dirtyFlags & 0x152L;
        int topSpacing;
        if (spacingDirty != 0) {
            if (spacingDirty != 0) {
                if (free) {
                    // Bit 0x10000 records that free is true and gates the bottom-spacing
                    // calculation below.
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x152L) != 0) {
                dirtyFlags |= expanded ? 0x40000L : 0x20000L;
            }
            // Top spacing depends only on expanded: 30dp converted to pixels when expanded,
            // otherwise 0.
            if (expanded) {
                topSpacing = DimenUtil.dpToPx(30);
            } else {
                topSpacing = 0;
            }
        } else {
            topSpacing = 0;
        }
        int bottomSpacing;
        if ((dirtyFlags & 0x10000L) != 0) {
            if ((dirtyFlags & 0x102L) != 0) {
                if (purchased) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x4000L | 0x400000L | 0x10000000L | 0x40000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x2000L | 0x200000L | 0x8000000L | 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                dirtyFlags |= purchased ? 0x1000000L : 0x800000L;
            }
            // Not purchased gives 45dp and purchased gives 30dp; for example, a free, unpurchased
            // row gets dpToPx(45).
            bottomSpacing = DimenUtil.dpToPx(purchased ? 30 : 45);
        } else {
            bottomSpacing = 0;
        }
        // rating is shown only for reviewed purchases that carry a rating
        int showRating;
        // Needs the reviewed bit from the purchase group and a non-null rating.
        if ((dirtyFlags & 0x4000000L) != 0 && rating != null) {
            showRating = 1;
        } else {
            showRating = 0;
        }
        // Forces bottom spacing to 0 unless free is true, so a row that is not free never gets
        // bottom space.
        if ((dirtyFlags & 0x152L) == 0 || !free) {
            bottomSpacing = 0;
        }
        long ratingDirty = dirtyFlags & 0x104L;
        int ratingVisibility;
        if (ratingDirty != 0) {
            // Worked cases: reviewed with rating 4 gives VISIBLE and 4.0 stars, while reviewed
            // with a null rating, or not reviewed at all, gives GONE.
            if (!isReviewed) {
                showRating = 0;
            }
            if (ratingDirty != 0) {
                dirtyFlags |= showRating != 0 ? 1024L : 512L;
            }
            // The rating bar is hidden unless the purchase is reviewed and has a rating.
            ratingVisibility = showRating != 0 ? View.VISIBLE : View.GONE;
        } else {
            ratingVisibility = 0;
        }
        // The listeners and the five-star, half-step rating bar setup are applied only on a full
        // rebind.
        if ((dirtyFlags & 256) != 0) {
            this.checkBox.setOnClickListener(this.expandClickListener);
            this.layout.setOnClickListener(this.toggleClickListener);
            this.thumbnail.setOnClickListener(this.expertClickListener);
            this.ratingBar.setNumStars(5);
            this.ratingBar.setStepSize(0.5f);
            this.reviewCountText.setOnClickListener(this.deleteClickListener);
            this.statusText.setOnClickListener(this.shareClickListener);
            this.dateText.setOnClickListener(this.writeReviewListener);
        }
        // 258 means purchased or full rebind.
        if ((dirtyFlags & 258) != 0) {
            this.checkBox.setVisibility(checkBoxVisibility);
            this.layout.setClickable(layoutClickable);
            this.thumbnail.setClickable(notPurchased);
            this.thumbnail.setEnabled(notPurchased);
            this.reviewCountText.setVisibility(reviewCountVisibility);
            this.statusText.setClickable(notPurchased);
            this.statusText.setEnabled(notPurchased);
            this.statusText.setPaintFlags(statusPaintFlags);
            this.dateText.setClickable(notPurchased);
            this.dateText.setEnabled(notPurchased);
        }
        // 264 means selected or full rebind.
        if ((dirtyFlags & 264) != 0) {
            this.checkBox.setChecked(selected);
        }
        // 260 means purchase or full rebind; the thumbnail load is given the default profile
        // drawable resource along with the URL.
        if ((260 & dirtyFlags) != 0) {
            ImageBinder.load(this.thumbnail, selriRoURL, requestOptions, R.drawable.ic_img_profile_default);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ratingStars);
            this.ratingBar.setVisibility(ratingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, amountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, createdDateText);
            this.statusText.setVisibility(statusVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, nameText);
        }
        // 338 is the same group as 0x152; left and right are passed as null, and top and bottom as
        // computed above.
        if ((338 & dirtyFlags) != 0) {
            app.ui.dimen.CardInsetBinder.setInsets(this.rootLayout, null, topSpacing, null, bottomSpacing);
        }
    }
}
