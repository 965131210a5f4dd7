/*
 * Binds an app bar header with an icon, a badge, a title view and a subtitle to two variables: a
 * title string and a header item whose actions supply click handlers. setVariable routes ids to
 * setTitle or setUser. Each setter stores the value, sets its dirty bit and requests a rebind.
 * executeBindings then applies only what the bits call for: bit 0x1 for the title and 0x2 for the
 * user, each combined with the full-rebind bit 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.profile.ui.ButtonActions;
import app.profile.ui.AppBarHeaderItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ImageTextBinding2 extends IncludeAppBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includes = null;
        // With no id table, all five views are located by tag, so each one's tag is cleared in the
        // constructor.
        viewIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout root;
    // mDirtyFlags
    private long mDirtyFlags = -1L;

    public ImageTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private ImageTextBinding2(DataBindingComponent bindingComponent, View root
            , Object[] bindings
             ) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.badge.setTag(null);
        // The root layout sits in slot 0 but is not passed to the parent, so this class keeps its
        // own reference.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.subtitle.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit, 0x4, is set here. The masks 0x5 and 0x6 in
                // executeBindings both include it, so the first pass applies both the title and
                // the actions.
                mDirtyFlags = 0x4L;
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
        // 176 selects the title and 2 the header item. Any other id returns false, so a caller can
        // tell the variable is not part of this layout.
        if (176 == variableId) {
            setTitle((String) variable);
        }
        else if (2 == variableId) {
            setUser((AppBarHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable AppBarHeaderItem User) {
        this.mData = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // Observers of this binding are notified first, then the rebind is scheduled. The bit set
        // under the lock stays until executeBindings clears it.
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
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
        String title = mTitle;
        AppBarHeaderItem user = mData;
        // Example: after only setUser, dirty is 0x2, so titleFlags is 0 and userFlags is 0x2. The
        // click actions are rebound and the subtitle text is left alone.
        long titleFlags = dirtyFlags & 0x5L;
        long userFlags = dirtyFlags & 0x6L;
        Function1<View, Unit> userActionsIconClick = null;
        Function1<View, Unit> userActionsBadgeClick;
        Function1<View, Unit> userActionsTitleClick;

        // A null user or null actions leaves all three handlers null, and those nulls are still
        // passed to setOnClickAction below.
        if (userFlags != 0) {
                ButtonActions userActions;
                if (user != null) {
                    userActions = user.getActions();
                } else {
                    userActions = null;
                }
                if (userActions != null) {
                        userActionsBadgeClick = userActions.getCloseAction();
                        userActionsIconClick = userActions.getBackAction();
                        userActionsTitleClick = userActions.getDoneAction();
                } else {
                    userActionsBadgeClick = null;
                    userActionsTitleClick = null;
                }
        } else {
            userActionsBadgeClick = null;
            userActionsTitleClick = null;
        }
        // The icon runs the back action, the badge the close action and the title view the done
        // action.
        if (userFlags != 0) {
                app.ui.dimen.ViewBindingAdapter.setOnClickAction(icon, userActionsIconClick);
                app.ui.dimen.ViewBindingAdapter.setOnClickAction(badge, userActionsBadgeClick);
                app.ui.dimen.ViewBindingAdapter.setOnClickAction(titleView, userActionsTitleClick);
        }
        if (titleFlags != 0) {
                // The title variable is written into the subtitle view; titleView only receives a
                // click action.
                TextViewBindingAdapter.setText(subtitle, title);
        }
    }
}
