/*
 * Binds one talk expert profile to a screen with a tabbed pager under an included title bar. On
 * each pass it hands the expert's name and a built review-count string to the title bar binding,
 * and it shows the progress bar until a profile arrives. Setting the profile only stores it and
 * raises bit 0x1. executeBindings then reads and clears the flags under the lock, writes the title
 * bar and progress bar, and runs the title bar's own bindings in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkSelriRo;

/**
 * Binds the talk expert review screen: the title bar names the expert and shows the review count above the review pages.
 */
public class SelriRoBindingImpl extends SelriRoBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 frame, 1 coordinator, 2 header layout, 3 tabs, 4 pager, 5 progress bar;
        // the header layout's include_title_bar child is mapped into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2,
            new String[] {"include_title_bar"},
            new int[] {6},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public SelriRoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SelriRoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own order rather than slot order, hence the
        // shuffled indexes.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (CoordinatorLayout) bindings[1]
            , (ProgressBar) bindings[5]
            , (LinearLayout) bindings[2]
            , (TabLayout) bindings[3]
            , (StringAndClickBinding) bindings[6]
            , (ViewPager) bindings[4]);
        this.contentFrame.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.pager.setTag(null);
        this.progressBar.setTag(null);
        // The title bar binding becomes a child of this binding, so it is rebound on the same
        // schedule.
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation also invalidates the title bar, so both rebind on the next
                // pass.
                mDirtyFlags = 0x2L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is handled; any other returns false.
        if (16 == variableId) {
            setSelriRo((TalkSelriRo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelriRo(@Nullable TalkSelriRo selriRo) {
        this.selriRo = selriRo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TalkSelriRo selriRo = this.selriRo;
        String selriRoName = null;
        String reviewCount = null;
        // 0x3 is the profile bit plus full invalidation, so the first pass writes the title bar
        // even before any profile is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null profile both strings stay null. Otherwise the title is the review title
            // string followed by common_desc_count formatted with the count; for example, a count
            // of 12 is passed in as the string "12".
            if (selriRo != null) {
                selriRoName = selriRo.getName();
                // the title names what it counts: "Reviews " and the count, as the expert's profile writes it
                reviewCount = getRoot().getResources().getString(R.string.expertprofiletalkfortunereviewlist_title_review)
                        + getRoot().getResources().getString(R.string.common_desc_count, String.valueOf(selriRo.getReviewCount()));
            }
            // the title bar's label shows its subtitle (the expert's name); its title is the end link's text, shown only with a second click
            this.titleBinding.setTitle(reviewCount);
            this.titleBinding.setSubtitle(selriRoName);
            // The progress bar shows only while the profile is null: it is hidden as soon as a
            // profile is set and shown again if null is set.
            this.progressBar.setVisibility(selriRo == null ? View.VISIBLE : View.GONE);
        }
        // Runs the title bar's pending bindings now, so the new title and subtitle appear within
        // this pass.
        executeBindingsOn(titleBinding);
    }

    /* flag mapping
        flag 0 (0x1L): selriRo
        flag 1 (0x2L): null
    flag mapping end*/
}
