/*
 * Shows a titled block of text. setSection stores an ExpertDetailBoxedTextSection and marks bit
 * 0x1, and executeBindings copies its title into the first TextView and its text into the second.
 * Bit 0x2 is full invalidation, so both texts are written on the first pass and after any section
 * change. A null section sets both views to null text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.common.expert.ExpertDetailBoxedTextSection;

public class ExpertDetailBoxedTextBinding2 extends ExpertDetailBoxedTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the view with id rl_white1 to slot 3, which the parent receives as its
        // RelativeLayout; slots 0 to 2 are the root and the two TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_white1, 3);
    }
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mTitleView;
    @NonNull
    private final TextView mTextView;

    public ExpertDetailBoxedTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExpertDetailBoxedTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mTextView = (TextView) bindings[2];
        this.mTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which the 0x3 masks below still match.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setSection((ExpertDetailBoxedTextSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSection(@Nullable ExpertDetailBoxedTextSection Section) {
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared together under the lock, so a section set during binding
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String sectionTitleSectionTextTextBlank = null;
        String sectionTitleSectionText = null;
        ExpertDetailBoxedTextSection section = this.mSection;

        if ((dirtyFlags & 0x3L) != 0) {



                // Despite their names, sectionTitleSectionText receives the text and
                // sectionTitleSectionTextTextBlank receives the title; both stay null when section
                // is null.
                if (section != null) {
                    // read section.text
                    sectionTitleSectionText = section.getText();
                    // read section.title
                    sectionTitleSectionTextTextBlank = section.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title goes to the view in slot 1 and the text to the view in slot 2.
            TextViewBindingAdapter.setText(this.mTitleView, sectionTitleSectionTextTextBlank);
            TextViewBindingAdapter.setText(this.mTextView, sectionTitleSectionText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
