/*
 * Sets the visibility of the error, empty and content containers from two Boolean variables, and
 * sends taps on the error and content containers to the view model's onFollow. Each setter stores
 * its value, sets a bit (showError 0x1, showEmpty 0x2, contentState 0x4), notifies observers and
 * requests a rebind, and bit 0x8 marks a full rebind. executeBindings applies visibility only for
 * changed bits. The view model is read only when a click arrives, so setting it changes no view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

@SuppressWarnings("unchecked")
public class IncludeTalkDetailProfileButtonBinding extends ContentStateBinding implements callback.ClickHandler.Listener {

    private static final
            androidx.databinding.ViewDataBinding.IncludedLayouts
            EMPTY_INCLUDES = null;


    /**
     * All four slots are tagged views, so no id map is needed.
     */
    private static final android.util.SparseIntArray VIEW_ID_SPARSE = null;
    // views
    private final android.widget.FrameLayout container;
    // listeners
    private final android.view.View.OnClickListener callback1;
    private final android.view.View.OnClickListener callback2;

    public IncludeTalkDetailProfileButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root container at index 0 and the three content-state containers at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, EMPTY_INCLUDES, VIEW_ID_SPARSE));
    }
    private IncludeTalkDetailProfileButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.emptyContainer.setTag(null);
        this.errorContainer.setTag(null);
        this.contentContainer.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.callback1 = new ClickHandler(this, 1);
        this.callback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both visibility masks (0x9 and 0xA), and it alone gates the
                // listeners.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps BR ids 45, 58 and 183 to their setters. Any other id returns false, and a value of
        // the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (45 == variableId) {
            setShowEmpty((java.lang.Boolean) variable);
        }
        else if (58 == variableId) {
            setShowError((java.lang.Boolean) variable);
        }
        else if (183 == variableId) {
            setContentState((app.talk.profile.TalkDetailProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowEmpty(java.lang.Boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setShowError(java.lang.Boolean ShowError) {
        this.mShowError = ShowError;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setContentState(app.talk.profile.TalkDetailProfileViewModel ContentState) {
        this.mContentState = ContentState;
        synchronized(this) {
            // Bit 0x4 is in none of the masks in executeBindings, so the pass this requests
            // changes no view. onClick picks up the new model at the next tap.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(183);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean showError = this.mShowError;
        java.lang.Boolean showEmpty = this.mShowEmpty;
        // 0x0 and 0x8 are View.VISIBLE and View.GONE. errorContainer starts as GONE and becomes
        // VISIBLE only when showEmpty is false or null.
        int errorContainerVisibleVisibility = View.GONE;
        int emptyContainerVisibleVisibility = 0;
        int contentContainerShowErrorVisibility;

        // contentContainer follows the showError field: true gives VISIBLE, while false or
        // null gives GONE.
        if ((dirtyFlags & 0x9L) != 0) {

                    boolean showErrorGetTrue = ViewDataBinding.safeUnbox(showError);
            if((dirtyFlags & 0x9L) != 0) {
                if(showErrorGetTrue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if (showErrorGetTrue) {
                        contentContainerShowErrorVisibility = 0x0;
                } else {
                        contentContainerShowErrorVisibility = 0x8;
                }
        } else {
            // This value is never applied: the setter at the end tests the same 0x9 mask.
            contentContainerShowErrorVisibility = 0x0;
        }
        if ((dirtyFlags & 0xAL) != 0) {

                    // Example: showEmpty true gives emptyContainer VISIBLE and errorContainer
                    // GONE. showEmpty null unboxes to false, giving emptyContainer GONE and
                    // errorContainer VISIBLE.
                    boolean emptyContainerVisibleTrue = ViewDataBinding.safeUnbox(showEmpty);
                    boolean emptyContainerVisibleFalse = !emptyContainerVisibleTrue;
                if((dirtyFlags & 0xAL) != 0) {
                    if(emptyContainerVisibleTrue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xAL) != 0) {
                    if(emptyContainerVisibleFalse) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                emptyContainerVisibleVisibility = emptyContainerVisibleTrue ? 0x0 : 0x8;
                if (emptyContainerVisibleFalse) {
                    errorContainerVisibleVisibility = 0x0;
                }
        } else {
            // This value is never applied, because the setters just below test the same 0xA mask.
            errorContainerVisibleVisibility = 0x0;
        }
        if ((dirtyFlags & 0xAL) != 0) {
            this.emptyContainer.setVisibility(emptyContainerVisibleVisibility);
            this.errorContainer.setVisibility(errorContainerVisibleVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners never change, so they are attached only on a full rebind.
            this.errorContainer.setOnClickListener(callback1);
            this.contentContainer.setOnClickListener(callback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.contentContainer.setVisibility(contentContainerShowErrorVisibility);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // both click sources trigger the same view model action
        switch(sourceId) {
            case 2: {
                // The model is read at click time. With a null model the click does nothing.
                app.talk.profile.TalkDetailProfileViewModel contentState = this.mContentState;
                if (contentState != null) {
                    contentState.onFollow();
                }
                break;
            }
            case 1: {
                app.talk.profile.TalkDetailProfileViewModel contentState = this.mContentState;
                if (contentState != null) {
                    contentState.onFollow();
                }
                break;
            }
        }
    }
}
