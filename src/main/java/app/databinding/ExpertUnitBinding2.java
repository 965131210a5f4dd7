/*
 * Binds a single-expert unit card into a three-view layout: a LinearLayout root, an ImageView for
 * the banner and a TextView for the title. Setting the card marks dirty bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the bits under the lock, reads the title and
 * banner URL from the card, and pushes them to the views. A full invalidate uses bit 0x2 instead,
 * so the views are refreshed even when no card was ever set, and then both values are null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.dimen.ImageBinder;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticSingleExpertUnitCard;

/**
 * Binds a single-expert unit card: the unit's banner image and title.
 */
public class ExpertUnitBinding2 extends ExpertUnitBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout has no included layouts and no plain-id views, so mapBindings
        // collects only the tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public ExpertUnitBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the 3 tagged views under root and returns them in an array indexed 0
        // to 2, which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExpertUnitBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange never has anything to react to.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapping, leaving the view's tag free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass so the views are filled even if no card is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping earlier bits; 0x2 alone is enough because
                // executeBindings refreshes on either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is owed, for example 0x1 after setExpertUnit or 0x2
            // after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16, the same id sent to notifyPropertyChanged in setExpertUnit, is handled; a
        // value of another type under that id fails the cast with ClassCastException, and any
        // other id returns false.
        if (16 == variableId) {
            setExpertUnit((AuthenticSingleExpertUnitCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpertUnit(@Nullable AuthenticSingleExpertUnitCard expertUnit) {
        // The field is written outside the lock; the lock guards only the dirty bits.
        this.expertUnit = expertUnit;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll, giving 0x3 when both happen before the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there are no observed objects, so no field change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter called during the pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so the whole pass works on one card even if another is stored
        // meanwhile.
        AuthenticSingleExpertUnitCard expertUnit = this.expertUnit;
        String expertUnitTitle = null;
        String expertUnitBannerImageUrl = null;
        // The mask 0x3 covers both bits, so flags of 0x1 after a set, 0x2 after invalidateAll, or
        // 0x3 after both all enter; with 0 no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null card both values stay null and are still handed to the image loader and
            // the text adapter.
            if (expertUnit != null) {
                expertUnitTitle = expertUnit.getTitle();
                expertUnitBannerImageUrl = expertUnit.getBannerImageUrl();
            }
            // Passes the banner URL, with null and 0 for the loader's remaining two arguments.
            ImageBinder.load(this.mboundView1, expertUnitBannerImageUrl, null, 0);
            // The stock data-binding text adapter, which skips the update when the new text equals
            // the current text.
            TextViewBindingAdapter.setText(this.mboundView2, expertUnitTitle);
        }
    }

    /* flag mapping
        flag 0 (0x1L): expertUnit
        flag 1 (0x2L): null
    flag mapping end*/
}
