/*
 * Binds an invite screen from an InviteViewModel: four included layouts inside a ConstraintLayout
 * in a ScrollView. Setting profile marks bit 0x80; executeBindings then reads three LiveData
 * objects from it, registers as their observer under local ids 2, 3 and 4, and pushes their values
 * into the includes. When one emits, onFieldChange sets that source's bit and the next rebind
 * reruns only the branches that depend on it. The includes are invalidated, given the lifecycle
 * owner, checked for pending work and bound together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.ad.InviteInfo;
import app.error3.OwnerInfo;
import invite.InviteViewModel;

public class InviteCodeBinding2 extends TalkProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four layouts are included inside the view at binding slot 1, and their bindings land in
        // slots 2 to 5 in the listed order: header in 2, input code in 3, owner code in 4, share
        // in 5. The constructor's casts rely on that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"include_invite_header", "include_invite_input_code", "include_invite_owner_code", "include_invite_share"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.include_invite_header,
                R.layout.include_invite_input_code,
                R.layout.include_invite_owner_code,
                R.layout.include_invite_share});
        sViewsWithIds = null;
    }

    /**
     * The ConstraintLayout from slot 1 that holds the includes; here it is only used to clear its
     * tag.
     */
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // Dirty flags: 0x1 header, 0x2 inputCode, 0x4 profile.ownerInfo, 0x8 profile.inviteCode,
    // 0x10 profile.inviteInfo, 0x20 share, 0x40 ownerCode, 0x80 profile, 0x100 everything
    private long mDirtyFlags = -1L;

    public InviteCodeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InviteCodeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (ImageButtonsBinding) bindings[2]
            , (SearchFieldBinding) bindings[3]
            , (TripleTextBinding) bindings[4]
            , (android.widget.ScrollView) bindings[0]
            , (BaseInviteShareBinding) bindings[5]
            );
        // setContainedBinding links each include to this binding so its rebind requests go through
        // this one; the includes are then run at the end of executeBindings.
        setContainedBinding(this.headerView);
        setContainedBinding(this.infoView);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        setContainedBinding(this.scheduleView);
        this.scrollView.setTag(null);
        setContainedBinding(this.footerView);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reports pending work if this binding or any of the four includes still has unbound changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (infoView.hasPendingBindings()) {
            return true;
        }
        if (scheduleView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the all bit, present in every mask that executeBindings tests; each
                // include is invalidated too, so a full refresh also redraws them.
                mDirtyFlags = 0x100L;
        }
        headerView.invalidateAll();
        infoView.invalidateAll();
        scheduleView.invalidateAll();
        footerView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local id of a registered observable to its handler. Ids 2, 3 and 4 match the
        // updateLiveDataRegistration slots used in executeBindings; each handler sets its own bit
        // and returns true, asking for a rebind, only when fieldId is 0, the id for a change of
        // the whole object.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((ImageButtonsBinding) object, fieldId);
            case 1 :
                return onChangeInputCode((SearchFieldBinding) object, fieldId);
            case 2 :
                return onChangeProfileOwnerInfo((LiveData) object, fieldId);
            case 3 :
                return onChangeProfileInviteCode((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeProfileInviteInfo((LiveData<InviteInfo>) object, fieldId);
            case 5 :
                return onChangeShare((TripleTextBinding) object, fieldId);
            case 6 :
                return onChangeOwnerCode((BaseInviteShareBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(ImageButtonsBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputCode(SearchFieldBinding InputCodeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileOwnerInfo(LiveData<OwnerInfo> ProfileOwnerInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileInviteCode(MutableLiveData<String> ProfileInviteCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileInviteInfo(LiveData<InviteInfo> ProfileInviteInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShare(TripleTextBinding ShareBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOwnerCode(BaseInviteShareBinding OwnerCodeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same lifecycle owner, which LiveData observation in a binding needs
        // in order to receive updates.
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
        infoView.setLifecycleOwner(lifecycleOwner);
        scheduleView.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (183 == variableId) {
            setProfile((InviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable InviteViewModel Profile) {
        // Marks 0x80, which every LiveData branch in executeBindings tests, so a new model
        // re-reads and re-registers all three sources.
        this.profile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InviteViewModel profile = this.profile;
        String profileInviteCodeValue = null;
        int shareCountValue = 0;
        LiveData<app.error3.ErrorState> profileOwnerInfo = null;
        OwnerInfo profileOwnerInfoValue = null;
        int inputCodeRootVisibility = 0;
        LiveData<InviteInfo> profileInviteInfo = null;
        MutableLiveData<String> profileInviteCode = null;
        InviteInfo profileInviteInfoValue = null;
        boolean profileInviteInfoValueCanEnterFriendInviteCode = false;
        java.lang.String profileInviteInfoValueTitle = null;

        // 0x19c covers the all bit, profile and the three LiveData bits; the inner masks narrow
        // it, so an invite info emission (0x10) re-reads only invite info, while a new profile
        // (0x80) re-reads all three.
        if ((dirtyFlags & 0x19cL) != 0) {


            if ((dirtyFlags & 0x184L) != 0) {

                    // read profile.ownerInfo
                    profileOwnerInfo = profile != null ? profile.getErrorMessage() : null;

                    // Moves observation in slot 2 to the new LiveData and drops the old one; a
                    // null profile yields null, which just stops observing.
                    updateLiveDataRegistration(2, profileOwnerInfo);


                // A LiveData with no value yet, or a null error state, leaves the model null.
                if (profileOwnerInfo != null) {
                    // read profile.errorMessage.value.type
                    app.error3.ErrorState errorState = profileOwnerInfo.getValue();
                    profileOwnerInfoValue = errorState != null ? errorState.getType() : null;
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    // read profile.inviteCode
                    profileInviteCode = profile != null ? profile.getInviteCode() : null;

                    updateLiveDataRegistration(3, profileInviteCode);


                if (profileInviteCode != null) {
                    // read profile.inviteCode.value
                    profileInviteCodeValue = profileInviteCode.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    // read profile.inviteInfo
                    profileInviteInfo = profile != null ? profile.getInviteInfo() : null;

                    updateLiveDataRegistration(4, profileInviteInfo);


                if (profileInviteInfo != null) {
                    // read profile.inviteInfo.value
                    profileInviteInfoValue = profileInviteInfo.getValue();
                }
                // Without a value, the flag stays false, the count 0 and the code null, so the
                // input section is hidden, the count reads 0 and both code texts get null.
                if (profileInviteInfoValue != null) {
                    // read profile.inviteInfo.value.canEnterFriendInviteCode
                    profileInviteInfoValueCanEnterFriendInviteCode = profileInviteInfoValue.getCanEnterFriendInviteCode();
                    // read profile.inviteInfo.value.invitingCount
                    shareCountValue = profileInviteInfoValue.getInvitingCount();
                    // read profile.inviteInfo.value.code
                    profileInviteInfoValueTitle = profileInviteInfoValue.getCode();
                }
                if (profileInviteInfoValueCanEnterFriendInviteCode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }


                // read profile.inviteInfo.value.canEnterFriendInviteCode ? View.VISIBLE : View.GONE
                inputCodeRootVisibility = ((profileInviteInfoValueCanEnterFriendInviteCode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The code from invite info feeds both the scheduleView title and the footerView
            // description.
            this.infoView.getRoot().setVisibility(inputCodeRootVisibility);
            this.scheduleView.setCount(shareCountValue);
            this.scheduleView.setTitle(profileInviteInfoValueTitle);
            this.footerView.setDescription(profileInviteInfoValueTitle);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.infoView.setModel(profileOwnerInfoValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The LiveData object itself is passed, not its current value.
            this.infoView.setQuery(profileInviteCode);
        }
        // Includes run last, after this pass has pushed new values into them, so they bind those
        // values within the same pass.
        executeBindingsOn(headerView);
        executeBindingsOn(infoView);
        executeBindingsOn(scheduleView);
        executeBindingsOn(footerView);
    }
}
