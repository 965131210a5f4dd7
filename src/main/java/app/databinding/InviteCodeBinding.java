/*
 * Binds an invitation-code card. It puts a title into first and a formatted usage count into
 * ownerCodeTitle, and it wires two click targets. Setters mark bits in mDirtyFlags and request a
 * rebind, and executeBindings updates only the views whose bits are set. shareButton receives
 * viewListener directly. ownerCodeDescription receives mShareCallback, which is built from this
 * object; this object's invokeCallback passes the current title to clickListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ShareClickCallback;
import jp.quatenex.linefortune.android.R;

public class InviteCodeBinding extends TripleTextBinding implements ShareClickCallback.ClickHandlerInterface {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two description ids get fixed slots 5 and 6; slots 0–4 are filled from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_invite_owner_code_title, 5);
        sViewsWithIds.put(R.id.tv_invite_owner_code_description, 6);
    }

    private final ConstraintLayout rootLayout;
    private final TextView ownerCodeTitle;
    private final TextView ownerCodeDescription;
    private final TextView shareButton;
    /**
     * Created once with handler id 1; it stays the same when clickListener changes.
     */
    private final kotlin.jvm.functions.Function1 mShareCallback;

    public InviteCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    /**
     * Bits: 0x1 title, 0x2 viewListener, 0x4 count, 0x8 clickListener, 0x10 full invalidation.
     */
    private long mDirtyFlags = ~0;

    private InviteCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        ownerCodeTitle = (TextView) bindings[2];
        ownerCodeTitle.setTag(null);
        ownerCodeDescription = (TextView) bindings[3];
        ownerCodeDescription.setTag(null);
        shareButton = (TextView) bindings[4];
        shareButton.setTag(null);

        first.setTag(null);
        setRootTag(root);
        // listeners
        mShareCallback = new ShareClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each accepted id calls its setter, which sets that variable's bit; an unknown id returns
        // false.
        if (146 == variableId) {
            setTitle((String) variable);
        } else if (97 == variableId) {
            setViewListener((kotlin.jvm.functions.Function1<View, kotlin.Unit>) variable);
        } else if (44 == variableId) {
            setCount((Integer) variable);
        } else if (111 == variableId) {
            setClickListener((kotlin.jvm.functions.Function1<String, kotlin.Unit>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setCount(Integer count) {

        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setViewListener(kotlin.jvm.functions.Function1<View, kotlin.Unit> viewListener) {

        this.viewListener = viewListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setClickListener(kotlin.jvm.functions.Function1<String, kotlin.Unit> clickListener) {

        this.clickListener = clickListener;
        synchronized (this) {
            // No executeBindings mask includes 0x8, because invokeCallback reads clickListener
            // when it is called.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        kotlin.jvm.functions.Function1<View, kotlin.Unit> viewListener = this.viewListener;
        String ownerCodeTitleViewResourcesGetStringRJstringFormatFormatPOSTFIXStrInteger = null;
        Integer count = this.count;
        // 0x14 means count or full invalidation. For example, setCount(3) on its own sets 0x4, so
        // only this string is rebuilt and the title and listeners are left as they are.
        if ((dirtyFlags & 0x14L) != 0) {
            // count is the format argument of R.string.friendsinvitation_desc_usedcount.
            ownerCodeTitleViewResourcesGetStringRJstringFormatFormatPOSTFIXStrInteger = ownerCodeTitle.getResources().getString(R.string.friendsinvitation_desc_usedcount, count);
        }

        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownerCodeTitle, ownerCodeTitleViewResourcesGetStringRJstringFormatFormatPOSTFIXStrInteger);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on the full pass, because mShareCallback never changes.
            app.ui.dimen.ViewBindingAdapter.setOnClickAction(this.ownerCodeDescription, mShareCallback);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Bound again on 0x12, so a new viewListener replaces the old one.
            app.ui.dimen.ViewBindingAdapter.setOnClickAction(this.shareButton, viewListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // 0x11 means the title changed or a full pass is running.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.first, title);
        }
    }

    // callback impl
    @Override
    public final Object invokeCallback(int handlerId, Object shareHandler) {
        // localize variables for thread safety
        String title = this.title;
        // Reads title and clickListener when the callback fires, so the latest values are used
        // without a rebind; handlerId and shareHandler are not read.
        kotlin.jvm.functions.Function1<String, kotlin.Unit> clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener.invoke(title)
        kotlin.Unit clickListenerInvokeTitle = null;


        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            // Returns the listener's Unit result; the method returns null when no clickListener is
            // set.
            clickListenerInvokeTitle = clickListener.invoke(title);
            return clickListenerInvokeTitle;
        }
        return null;
    }
}
