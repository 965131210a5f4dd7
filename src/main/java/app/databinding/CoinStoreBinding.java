/*
 * Hosts a fragment container under an included title bar and fills the title bar's two text slots
 * from string resources. The include in slot 1 is a nested StringAndClickBinding. This binding
 * registers it as a child, invalidates it along with itself, counts its pending work as its own
 * and passes on the lifecycle owner. The fragment container in slot 2 is found by id and handed to
 * FragmentHostBinding unchanged. executeBindings writes the strings only on a full invalidation
 * (bit 0x2) and then runs the include's own pending bindings on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;

public class CoinStoreBinding extends FragmentHostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root, slot 0, contains one include, include_title_bar, whose binding mapBindings
        // places in slot 1.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fr_container, 2);
    }

    public CoinStoreBinding(@Nullable DataBindingComponent root, @NonNull View view) {
        this(root, view, ViewDataBinding.mapBindings(root, view, 3, sIncludes, sViewsWithIds));
    }
    private CoinStoreBinding(DataBindingComponent root, View view, Object[] bindings) {
        // The 1 reserves one observable local field, id 0, which onFieldChange routes to
        // onChangeTitleBarViewModel.
        super(root, view, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (StringAndClickBinding) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers the include as a child of this binding right after it is taken from the array.
        setContainedBinding(toolbarInclude);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
        }
        // The include is invalidated too, so a full refresh also redraws the title bar's own
        // bindings.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work here.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarViewModel((StringAndClickBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarViewModel(StringAndClickBinding TitleBarViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mboundView0ResourcesCoinstoreTitleCoincharge2 = null;
        java.lang.String mboundView0ResourcesCoinstoreButtonCoinhistoty = null;

        // The strings are read only when bit 0x2 is set, which happens on invalidateAll; because
        // they are constants, later passes leave the title bar's text alone.
        if ((dirtyFlags & 0x2L) != 0) {
                // read @string/coinstore_button_coinhistoty
                mboundView0ResourcesCoinstoreButtonCoinhistoty = getRoot().getResources().getString(R.string.coinstore_button_coinhistoty);
                // read @string/coinstore_title_coincharge
                mboundView0ResourcesCoinstoreTitleCoincharge2 = getRoot().getResources().getString(R.string.coinstore_title_coincharge);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            toolbarInclude.setTitle(mboundView0ResourcesCoinstoreButtonCoinhistoty);
            toolbarInclude.setSubtitle(mboundView0ResourcesCoinstoreTitleCoincharge2);
        }
        // Runs after the setters so the include applies the new title and subtitle in this same
        // pass.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
}
