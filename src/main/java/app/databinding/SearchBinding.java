/*
 * Binds a search bar whose root acts as one click target. The constructor builds a
 * ShareClickCallback pointing back at this binding, and executeBindings attaches it to the root
 * once, after invalidation. On click, invokeCallback reads the current type and click function, so
 * setters called later still take effect without re-binding the click. The name becomes the hint
 * of the text view, and the selected flag switches the guide button between VISIBLE and GONE. No
 * observables are watched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dimen.ViewBindingAdapter;
import callback.ShareClickCallback;
import kotlin.Unit;
import model.SearchType;
import jp.quatenex.linefortune.android.R;

public class SearchBinding extends ExpertCardBinding3 implements ShareClickCallback.ClickHandlerInterface {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the search icon at index 3 is found by id; indexes 1 and 2 come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_search_icon, 3);
    }
    /**
     * Bits: 0x1 type, 0x2 selected, 0x4 click function, 0x8 name, 0x10 full invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    private final kotlin.jvm.functions.Function1 mCallback;

    public SearchBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root,
                        4,
                        sIncludes, sViewsWithIds));
    }
    private SearchBinding(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                        , (android.widget.TextView) bindings[1]
                        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                        , (android.widget.ImageView) bindings[3]
                        );
        this.nameView.setTag(null);
        this.guideButton.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the callback exists when the first pass attaches it;
        // invokeCallback does not read the id 1 passed here.
        this.mCallback = new ShareClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 16;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 172, 169, 114 and 41 go to type, selected, click function and name; any other id
        // returns false.
        if (172 == variableId) {
            setExpert((SearchType) variable);
        }
        else if (169 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (114 == variableId) {
            setOnTabSelected((kotlin.jvm.functions.Function1<SearchType, Unit>) variable);
        }
        else if (41 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Runs on click. If a click function is set, it is called with the current type and its Unit
     * result is returned; if none is set, the method returns null and does nothing. The variable
     * argument is not read.
     */
    @Override
    public final java.lang.Object invokeCallback(int callbackId,
        java.lang.Object variable)
    {
        SearchType _expert = this.mExpert;
        kotlin.jvm.functions.Function1<SearchType, Unit> _clickListener = this.mClickListener;
        if((_clickListener != null)) {
                java.lang.Object result = (Unit) _clickListener.invoke(_expert);
            return result;
        }
        return null;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setOnTabSelected(@Nullable kotlin.jvm.functions.Function1<SearchType, Unit> ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4, like 0x1, is tested by no write in executeBindings, because the click path
            // reads the fields directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public void setExpert(@Nullable SearchType Expert) {
        this.mExpert = Expert;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.mSelected;
        int selectedBooleanboolean = 0;
        java.lang.String name = this.mName;
        boolean selectedJavaLangBooleanNull1 = false;

        if ((dirtyFlags & 0x12) != 0) {
            // A null selected value unboxes to false, so the guide button is hidden.
            selectedJavaLangBooleanNull1 = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x12) != 0) {
                if(selectedJavaLangBooleanNull1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read safeUnbox(selected) ? View.VISIBLE : View.GONE
            selectedBooleanboolean = ((selectedJavaLangBooleanNull1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 is the name bit or invalidation; the name is set as a hint, not as text.
        if ((dirtyFlags & 0x18) != 0) {
                this.nameView.setHint(name);
        }
        if ((dirtyFlags & 0x12) != 0) {
                this.guideButton.setVisibility(selectedBooleanboolean);
        }
        // The root's click action is attached only after invalidateAll, since 0x10 is the
        // invalidation bit alone.
        if ((dirtyFlags & 0x10) != 0) {
                ViewBindingAdapter.setOnClickAction(this.mRoot, this.mCallback);
        }
    }
}
