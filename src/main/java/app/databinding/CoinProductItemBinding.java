/*
 * Binds eleven values to a product row: a ConstraintLayout with three clickable rows and seven
 * text fields. Each setter stores its value, sets its own bit in mDirtyFlags under the object
 * lock, fires a property-change notification and asks for a rebind. executeBindings later takes
 * and clears the whole mask and updates only the views whose test masks match. Bit 0x800 stands
 * for a full rebind and is part of every view's test mask, so invalidateAll refreshes every view.
 * The featured flag puts a coin drawable on the second text, and a missing third action hides the
 * third row.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public class CoinProductItemBinding extends ItemDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the line_subject view is looked up by id; it lands in slot 11 of the bindings array,
     * which the constructor passes to the parent as a plain View.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(jp.quatenex.linefortune.android.R.id.line_subject, 11);
    }
    private final ConstraintLayout rootLayout;

    public CoinProductItemBinding(DataBindingComponent bindingComponent, View root) {
        // Scans the layout into a 12-slot array; slot 0 is the root ConstraintLayout and slots 1
        // to 10 hold the tagged rows and text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CoinProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor's parameters: the rows come from slots 2, 5
        // and 8, and the seven texts come from slots 3, 4, 6, 7, 9, 10 and 1 in that order, so
        // firstValue to seventhValue do not follow slot order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (View) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.thirdRow.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstValue.setTag(null);
        this.secondValue.setTag(null);
        this.thirdValue.setTag(null);
        this.fourthValue.setTag(null);
        this.fifthValue.setTag(null);
        this.sixthValue.setTag(null);
        this.seventhValue.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before the first pass; the field initializer
        // already set all bits, and invalidateAll narrows that to the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the mask, because 0x800 alone is enough: every view's test in
        // executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable)  {
        // Each variable id routes to its typed setter; an unlisted id returns false so the caller
        // knows this layout has no such variable, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (77 == variableId) {
            setPrice((String) variable);
        }
        else if (115 == variableId) {
            setOnSecondAction((Function1<View, Unit>) variable);
        }
        else if (171 == variableId) {
            setSummary((String) variable);
        }
        else if (76 == variableId) {
            setSubtitle((String) variable);
        }
        else if (106 == variableId) {
            setOnFirstAction((Function1<View, Unit>) variable);
        }
        else if (80 == variableId) {
            setCategory((String) variable);
        }
        else if (75 == variableId) {
            setTitle((String) variable);
        }
        else if (119 == variableId) {
            setOnThirdAction((Function1<View, Unit>) variable);
        }
        else if (78 == variableId) {
            setDate((String) variable);
        }
        else if (48 == variableId) {
            setFeatured((Boolean) variable);
        }
        else if (79 == variableId) {
            setStatus((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String title) {
        // Each setter writes the field before marking its bit, so a pass that sees the bit also
        // sees the new value; the bits are 0x1 price, 0x2 second action, 0x4 summary, 0x8
        // subtitle, 0x10 first action, 0x20 category, 0x40 title, 0x80 third action, 0x100 date,
        // 0x200 featured and 0x400 status.
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setDate(String date) {
        this.mDate = date;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setStatus(String status) {
        this.mStatus = status;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setFeatured(Boolean featured) {
        this.mFeatured = featured;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setPrice(String price) {
        this.mPrice = price;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setCategory(String category) {
        this.mCategory = category;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setSummary(String summary) {
        this.mSummary = summary;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    @Override
    public void setOnFirstAction(Function1<View, Unit> onFirstAction) {
        this.mOnFirstAction = onFirstAction;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setOnSecondAction(Function1<View, Unit> onSecondAction) {
        this.mOnSecondAction = onSecondAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setOnThirdAction(Function1<View, Unit> onThirdAction) {
        this.mOnThirdAction = onThirdAction;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    /**
     * No observable fields are registered here, so a field change never marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the mask in one locked step means a setter called during this pass
        // sets a fresh bit and schedules another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String price = this.mPrice;
        Function1<View, Unit> onSecondAction = this.mOnSecondAction;
        String summary = this.mSummary;
        String subtitle = this.mSubtitle;
        Function1<View, Unit> onFirstAction = this.mOnFirstAction;
        String category = this.mCategory;
        String title = this.mTitle;
        Function1<View, Unit> onThirdAction = this.mOnThirdAction;
        String date = this.mDate;
        Boolean featured = this.mFeatured;
        String status = this.mStatus;
        // Example: after only setOnThirdAction(null), the mask is 0x80; 0x80 & 0x880 is nonzero,
        // so thirdRow becomes GONE and gets a null click action, while the title and the other
        // views are skipped.
        long thirdActionFlags = dirtyFlags & 0x880L;
        int thirdRowVisibility = 0;
        if (thirdActionFlags != 0L) {
            boolean hasThirdAction = onThirdAction != null;
            if (thirdActionFlags != 0L) {
                dirtyFlags |= hasThirdAction ? 0x2000L : 0x1000L;
            }
            // the third row is only shown when it has an action
            if (!hasThirdAction) {
                // Visibility stays VISIBLE when an action exists, and becomes GONE when the
                // action is null.
                thirdRowVisibility = View.GONE;
            }
        }
        long featuredFlags = dirtyFlags & 0xa00L;
        Drawable featuredDrawable = null;
        if (featuredFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset featured value shows no coin
            // icon.
            boolean isFeatured = ViewDataBinding.safeUnbox(featured);
            if (featuredFlags != 0L) {
                dirtyFlags |= isFeatured ? 0x8000L : 0x4000L;
            }
            // When the item is not featured the drawable stays null, and setting it below clears
            // any coin icon left from an earlier pass.
            if (isFeatured) {
                featuredDrawable = AppCompatResources.getDrawable(this.secondValue.getContext(), jp.quatenex.linefortune.android.R.drawable.ic_coin_20);
            }
        }
        // Mask 0xc00 combines the status bit 0x400 with the full-rebind bit 0x800.
        long statusFlags = dirtyFlags & 0xc00L;

        if ((dirtyFlags & 0x810L) != 0) {
            app.ui.dimen.ViewBindingAdapter.setOnClickAction(this.firstRow, onFirstAction);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            app.ui.dimen.ViewBindingAdapter.setOnClickAction(this.secondRow, onSecondAction);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.thirdRow.setVisibility(thirdRowVisibility);
            app.ui.dimen.ViewBindingAdapter.setOnClickAction(this.thirdRow, onThirdAction);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            TextViewBindingAdapter.setText(this.firstValue, title);
        }
        // secondValue receives both the start drawable and the subtitle text, under separate
        // masks, so changing one leaves the other as it was.
        if ((dirtyFlags & 0xa00L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.secondValue, featuredDrawable);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            TextViewBindingAdapter.setText(this.secondValue, subtitle);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            TextViewBindingAdapter.setText(this.thirdValue, price);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            TextViewBindingAdapter.setText(this.fourthValue, date);
        }
        if (statusFlags != 0) {
            TextViewBindingAdapter.setText(this.fifthValue, status);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            TextViewBindingAdapter.setText(this.sixthValue, category);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            TextViewBindingAdapter.setText(this.seventhValue, summary);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
