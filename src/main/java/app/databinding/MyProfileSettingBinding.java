/*
 * Binds the profile setting header, six views and three included layouts, to the
 * MyProfileViewModel held in mProfile. Every input ORs a bit into mDirtyFlags and requests a
 * rebind: setProfile, a full invalidate and a change in a registered LiveData all do this.
 * executeBindings then takes and clears those bits under the object lock and reads the editable
 * and profile LiveData. It works out the icon, texts and visibilities, writes only the views whose
 * masks are dirty, and finally runs the includes' pending bindings. The includes also receive the
 * view model, the lifecycle owner and each full invalidate.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.my.UserProfile;
import jp.quatenex.linefortune.android.page.my.profile.MyProfileViewModel;
import resources.ContextResources;

/**
 * Binding for the mProfile setting header. Each observed source sets one bit in mDirtyFlags: bit 1
 * the "other" include, 2 the new flag, 4 the fold include, 8 the "me" include, 16 the choice data,
 * 32 the mProfile data, 64 the view model and 128 a full invalidate. Bits from 0x100 up are branch
 * markers set inside executeBindings.
 */
public class MyProfileSettingBinding extends MyProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final ConstraintLayout mContentLayout;
    @NonNull
    private final ConstraintLayout mHeaderLayout;
    /**
     * Starts with every bit set so the binding reports pending work from creation; the
     * constructor's invalidateAll then replaces it with the full-invalidate bit.
     */
    private long mDirtyFlags = -1L;

    static {
        // Nine binding slots: 0 is the content layout and 1 the header. Slots 2 to 5 are the
        // status text, avatar, divider and name text. Slots 6 to 8 are the three includes, placed
        // inside slot 1. The names, slot numbers and layout ids are matched by position.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(1, new String[]{"include_profile_setting_me", "include_profile_setting_other", "include_zenbevia_profile_setting_fold"}, new int[]{6, 7, 8}, new int[]{R.layout.include_profile_setting_me, R.layout.include_profile_setting_other, R.layout.include_zenbevia_profile_setting_fold});
        // No view is looked up by plain id; every slot comes from a binding tag or an include.
        VIEWS_WITH_IDS = null;
    }

    public MyProfileSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private MyProfileSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the base fields as 3 avatar, 8 name block, 6 menu, 7 actions, 4 divider, 5
        // name text, 2 status text; 6 is the count of observable fields, matching ids 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6, (ImageView)bindings[3], (ProfileBinding2)bindings[8], (ProfileSettingBinding)bindings[6], (ProfileSettingOtherBinding)bindings[7], (View)bindings[4], (TextView)bindings[5], (TextView)bindings[2]);
        this.avatar.setTag(null);
        this.setContainedBinding(this.nameBlock);
        this.setContainedBinding(this.menu);
        this.setContainedBinding(this.actions);
        this.divider.setTag(null);
        this.mContentLayout = (ConstraintLayout)bindings[0];
        this.mContentLayout.setTag(null);
        this.mHeaderLayout = (ConstraintLayout)bindings[1];
        this.mHeaderLayout.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * The six onChange handlers share one pattern. Only fieldId 0, a change to the whole observed
     * object, ORs the handler's bit into mDirtyFlags under the lock and returns true, so a rebind
     * follows. Any other fieldId returns false and leaves the flags alone.
     */
    private boolean onChangeZenbeviaFoldState(ProfileBinding2 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeProfileSettingMeState(ProfileSettingBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeProfileSettingOtherState(ProfileSettingOtherBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeChoiceVisible(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeNewFlag(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeProfile(MutableLiveData<UserProfile> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the lock; the includes are checked after it is released, in
        // menu, actions, name block order, and any one with pending work makes the answer true.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.menu.hasPendingBindings()) {
            return true;
        } else if (this.actions.hasPendingBindings()) {
            return true;
        } else {
            return this.nameBlock.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 128 falls inside every mask executeBindings tests, so
            // earlier bits add nothing to the next pass.
            this.mDirtyFlags = 128L;
        }

        this.menu.invalidateAll();
        this.actions.invalidateAll();
        this.nameBlock.invalidateAll();
        this.requestRebind();
    }

    /**
     * The localFieldId values come from the updateLiveDataRegistration calls in executeBindings
     * and must stay in step with them (1 new flag, 4 choice, 5 mProfile).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 2 and 3 carry the actions, name block and menu include bindings; each object is
        // cast to the type its handler expects, and an unknown id returns false.
        switch(localFieldId) {
            case 0:
                return this.onChangeProfileSettingOtherState((ProfileSettingOtherBinding)object, fieldId);
            case 1:
                return this.onChangeNewFlag((MutableLiveData)object, fieldId);
            case 2:
                return this.onChangeZenbeviaFoldState((ProfileBinding2)object, fieldId);
            case 3:
                return this.onChangeProfileSettingMeState((ProfileSettingBinding)object, fieldId);
            case 4:
                return this.onChangeChoiceVisible((MutableLiveData)object, fieldId);
            case 5:
                return this.onChangeProfile((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each include, so the LiveData they observe follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.menu.setLifecycleOwner(lifecycleOwner);
        this.actions.setLifecycleOwner(lifecycleOwner);
        this.nameBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // 183 is the generated id of the "mProfile" variable. Any other id is not handled and gives
        // false.
        if (183 == variableId) {
            this.setProfile((MyProfileViewModel)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setProfile(@Nullable MyProfileViewModel viewModel) {
        // The view model is stored, bit 64 is set, observers of property 183 are notified and a
        // rebind is requested; 64 lies in both the 0xf2 and 0xe0 masks, so the next pass rereads
        // every LiveData from the new model.
        this.mProfile = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared in one locked step; a change that arrives during the
        // pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MyProfileViewModel viewModel = this.mProfile;
        // The mask 0xf2 covers new flag, choice data, mProfile, view model and full invalidate,
        // which are everything the actions visibility depends on.
        long actionsDirty = dirtyFlags & 0xf2L;
        int gone = 8;
        boolean choiceHidden;
        LiveData profileData;
        UserProfile userProfile;
        UserProfile.Status status;
        Boolean fold;
        int nameTextVisibility;
        String statusLabel;
        boolean folded;
        Drawable foldIcon;
        int menuVisibility;
        boolean choice;
        int nameBlockVisibility;
        if (actionsDirty != 0L) {
            LiveData choiceVisibleData;
            if (viewModel != null) {
                choiceVisibleData = viewModel.getEditable();
            } else {
                choiceVisibleData = null;
            }

            // Registers the editable LiveData under id 4 each time this section runs; with no
            // model, the registration is given null.
            this.updateLiveDataRegistration(4, choiceVisibleData);
            // safeUnbox turns a null Boolean into false, so a missing model, missing LiveData or
            // unset value all count as hidden; only a stored true makes choiceHidden false.
            choiceHidden = !ViewDataBinding.safeUnbox(choiceVisibleData != null ? (Boolean)choiceVisibleData.getValue() : null);
            if (actionsDirty != 0L) {
                if (choiceHidden) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }

            // The mask 0xe0 covers mProfile, view model and full invalidate, which are the inputs
            // for the header views.
            long profileDirty = dirtyFlags & 0xe0L;
            if (profileDirty != 0L) {
                if (viewModel != null) {
                    profileData = viewModel.getProfile();
                } else {
                    profileData = null;
                }

                this.updateLiveDataRegistration(5, profileData);
                // Each step of the model, profile, status chain may be null; a null at any step
                // leaves fold null and the three other flags false.
                if (profileData != null) {
                    userProfile = (UserProfile)profileData.getValue();
                } else {
                    userProfile = null;
                }

                if (userProfile != null) {
                    status = userProfile.getStatus();
                } else {
                    status = null;
                }

                boolean choiceVisible;
                boolean isNew;
                if (status != null) {
                    choiceVisible = status.isChoiceVisible();
                    choice = status.isChoice();
                    isNew = status.isNew();
                    fold = status.isFold();
                } else {
                    fold = null;
                    choiceVisible = false;
                    choice = false;
                    isNew = false;
                }

                if (profileDirty != 0L) {
                    dirtyFlags |= choiceVisible ? 524288L : 262144L;
                }

                if ((dirtyFlags & 0xe0L) != 0L) {
                    dirtyFlags |= isNew ? 134217728L : 67108864L;
                }

                nameTextVisibility = choiceVisible ? View.VISIBLE : View.GONE;
                statusLabel = this.statusText.getResources().getString(isNew ? R.string.menudetail_button_addnewtarget : R.string.menudetailprofilesetting_subtitle_targetprofile);
                // Example: when folded, the menu becomes GONE and the name block VISIBLE.
                // When unfolded, the reverse holds.
                folded = ViewDataBinding.safeUnbox(fold);
                if ((dirtyFlags & 0xe0L) != 0L) {
                    if (folded) {
                        dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x8000L | 0x2000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x4000L | 0x1000000L;
                    }
                }

                foldIcon = ContextResources.getDrawable(this.avatar.getContext(), folded ? R.drawable.ic_btn_cst_unfold : R.drawable.ic_btn_cst_fold);
                menuVisibility = folded ? View.GONE : View.VISIBLE;
                nameBlockVisibility = folded ? View.VISIBLE : View.GONE;
            } else {
                // The visibilities, texts and icon set here are never written to views: the header
                // block below needs a bit from 0xe0, and this branch runs only when none is set.
                statusLabel = null;
                profileData = null;
                foldIcon = null;
                userProfile = null;
                status = null;
                fold = null;
                folded = false;
                nameTextVisibility = View.VISIBLE;
                menuVisibility = View.VISIBLE;
                choice = false;
                nameBlockVisibility = View.VISIBLE;
            }
        } else {
            statusLabel = null;
            profileData = null;
            foldIcon = null;
            userProfile = null;
            status = null;
            fold = null;
            folded = false;
            nameTextVisibility = View.VISIBLE;
            choiceHidden = false;
            menuVisibility = View.VISIBLE;
            choice = false;
            nameBlockVisibility = View.VISIBLE;
        }

        // the new-flag data is only read while the choice data is off
        boolean hideActions;
        boolean flagsOff;
        if ((dirtyFlags & 0x200000L) != 0L) {
            LiveData newFlagData;
            if (viewModel != null) {
                // Reads viewModel.getEditable(), the same getter the choice check used, and
                // registers the result under id 1.
                newFlagData = viewModel.getEditable();
            } else {
                newFlagData = null;
            }

            hideActions = true;
            this.updateLiveDataRegistration(1, newFlagData);
            // As above, null unboxes to false, so flagsOff is true unless the stored value is
            // true.
            flagsOff = !ViewDataBinding.safeUnbox(newFlagData != null ? (Boolean)newFlagData.getValue() : null);
        } else {
            hideActions = true;
            flagsOff = false;
        }

        long flagsDirty = dirtyFlags & 0xf2L;
        if (flagsDirty != 0L) {
            // flagsOff survives only when the choice was hidden too; otherwise it is forced false
            // and the fold state takes over below.
            if (!choiceHidden) {
                flagsOff = false;
            }

            if (flagsDirty != 0L) {
                if (flagsOff) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            flagsOff = false;
        }

        // the fold state decides the actions' visibility when the flags do not hide them
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (viewModel != null) {
                // The fold state is reloaded because a pass dirtied only by bits 2 or 16 skipped
                // the profile section and would still hold the default folded false.
                profileData = viewModel.getProfile();
            }

            this.updateLiveDataRegistration(5, profileData);
            if (profileData != null) {
                userProfile = (UserProfile)profileData.getValue();
            }

            if (userProfile != null) {
                status = userProfile.getStatus();
            }

            folded = ViewDataBinding.safeUnbox(status != null ? status.isFold() : fold);
            if ((dirtyFlags & 0xe0L) != 0L) {
                if (folded) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x8000L | 0x2000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x4000L | 0x1000000L;
                }
            }
        }

        long actionsFlags = dirtyFlags & 0xf2L;
        int actionsVisibility;
        // Example: editable true and fold false give choiceHidden false, flagsOff false and
        // hideActions false, so the actions are VISIBLE. Editable true with fold true gives GONE.
        // An editable value of false or null keeps hideActions true and the actions GONE.
        if (actionsFlags != 0L) {
            if (!flagsOff) {
                hideActions = folded;
            }

            if (actionsFlags != 0L) {
                dirtyFlags |= hideActions ? 8192L : 4096L;
            }

            if (hideActions) {
                actionsVisibility = View.GONE;
            } else {
                actionsVisibility = View.VISIBLE;
            }
        } else {
            actionsVisibility = View.VISIBLE;
        }

        boolean dividerVisible;
        // Bit 0x2000000 is set only on the folded branch, so choiceVisible is read from the status
        // only for a folded header.
        if ((dirtyFlags & 0x2000000L) != 0L && status != null) {
            dividerVisible = status.isChoiceVisible();
        } else {
            dividerVisible = false;
        }

        long foldFlags = dirtyFlags & 0xe0L;
        int dividerVisibility;
        // Example: folded with a status whose choice is visible gives VISIBLE; unfolded, or folded
        // without that status, gives GONE.
        if (foldFlags != 0L) {
            if (!folded) {
                dividerVisible = false;
            }

            if (foldFlags != 0L) {
                dirtyFlags |= dividerVisible ? 8388608L : 4194304L;
            }

            dividerVisibility = dividerVisible ? 0 : gone;
        } else {
            // This VISIBLE is never applied, since the divider is written only when a bit from
            // 0xe0 is set.
            dividerVisibility = View.VISIBLE;
        }

        // Only a profile, view model or full invalidate change rewrites the header views; the
        // new-flag and choice bits alone leave them as they are.
        if ((dirtyFlags & 0xe0L) != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatar, foldIcon);
            this.nameBlock.getRoot().setVisibility(nameBlockVisibility);
            this.menu.getRoot().setVisibility(menuVisibility);
            this.divider.setVisibility(dividerVisibility);
            this.nameText.setSelected(choice);
            this.nameText.setVisibility(nameTextVisibility);
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
        }

        // 192 is 0xc0, view model or full invalidate: the includes receive the model only when it
        // may have changed.
        if ((192L & dirtyFlags) != 0L) {
            this.nameBlock.setViewModel(viewModel);
            this.menu.setProfileViewModel(viewModel);
            this.actions.setProfile(viewModel);
        }

        // 242 is 0xf2, the same mask as the actions decision above, so actionsVisibility was
        // computed whenever this write runs.
        if ((dirtyFlags & 242L) != 0L) {
            this.actions.getRoot().setVisibility(actionsVisibility);
        }

        // Runs each include's pending bindings now, so they catch up in the same pass as this
        // binding.
        ViewDataBinding.executeBindingsOn(this.menu);
        ViewDataBinding.executeBindingsOn(this.actions);
        ViewDataBinding.executeBindingsOn(this.nameBlock);
    }
}
