/*
 * Binds the profile settings screen to MyProfileViewModel. The view model's LiveData of the user
 * profile decides whether the folded state is shown. executeBindings reads the profile's status,
 * swaps the icon in avatarView, and shows one of the two included sections while hiding the other.
 * The same view model is passed to both included bindings. Changes reach this binding through
 * three tracked local fields (the two includes and the LiveData), each setting its own bit in
 * mDirtyFlags that the masks in executeBindings test.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.my.UserProfile;
import jp.quatenex.linefortune.android.page.my.profile.MyProfileViewModel;

/**
 * プロフィール設定画面クラス。
 */
public class ProfileSettingsBinding extends ProfileBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final ConstraintLayout mBoundView1;
    private long mDirtyFlags;

    static {
        // Six slots in total. Slot 1 (mBoundView1) holds two includes: the me-settings layout in
        // slot 3 and the fold-settings layout in slot 4. tv_type is found by id in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"include_profile_setting_me", "include_zenbevia_profile_setting_fold"}
                , new int[]{3, 4}
                , new int[]{R.layout.include_profile_setting_me
                , R.layout.include_zenbevia_profile_setting_fold});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_type, 5);
    }

    public ProfileSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProfileSettingsBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Three local fields are observed: 0 for the me-settings include, 1 for the profile
        // LiveData and 2 for the fold-settings include. These match the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (ImageView) bindings[2]
                , (ProfileBinding2) bindings[4]
                , (ProfileSettingBinding) bindings[3]
                , (TextView) bindings[5]
        );
        this.mDirtyFlags = -1L;
        this.avatarView.setTag(null);
        setContainedBinding(this.infoSection);
        setContainedBinding(this.statsSection);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mBoundView1 = (ConstraintLayout) bindings[1];
        this.mBoundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending.
        if (statsSection.hasPendingBindings()) {
            return true;
        }
        return infoSection.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 marks a full refresh, and both masks in executeBindings (0x1a and 0x18)
            // contain it.
            mDirtyFlags = 16L;
        }
        statsSection.invalidateAll();
        infoSection.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMeSettings((ProfileSettingBinding) object, fieldId);
            case 1:
                return onChangeProfile((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeFoldSettings((ProfileBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is also passed to both includes. Data binding only observes LiveData, such as
        // the profile, when a lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        statsSection.setLifecycleOwner(lifecycleOwner);
        infoSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (183 == variableId) {
            setProfile((MyProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(@Nullable MyProfileViewModel profile) {
        this.profile = profile;
        synchronized (this) {
            // Bit 8 marks a new view model. It matches both masks, so the icon, the visibilities
            // and the includes' view models are all updated.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MyProfileViewModel profile = this.profile;
        int foldSettingsVisibility = 0;
        int meSettingsVisibility = 0;
        Drawable foldIcon = null;

        // Mask 0x1a covers bits 2, 8 and 16: a LiveData change, a new view model or a full
        // refresh. Example: a LiveData update sets only bit 2, so the icon and visibilities are
        // recomputed here. But 2 & 0x18 is 0, so the includes keep their current view model.
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<UserProfile> profileUserProfile = null;
            if (profile != null) {
                profileUserProfile = profile.getProfile();
            }
            // Registering under local field 1 moves observation to the current view model's
            // LiveData, or drops it when that is null. After this, each value update calls
            // onChangeProfile.
            updateLiveDataRegistration(1, profileUserProfile);

            UserProfile profileUserProfileValue = null;
            if (profileUserProfile != null) {
                profileUserProfileValue = profileUserProfile.getValue();
            }

            UserProfile.Status profileStatus = null;
            if (profileUserProfileValue != null) {
                profileStatus = profileUserProfileValue.getStatus();
            }

            Boolean profileStatusIsFold = null;
            if (profileStatus != null) {
                profileStatusIsFold = profileStatus.isFold();
            }
            // safeUnbox turns a missing view model, value, status or flag into false, so the
            // unfolded layout is the default.
            boolean isFold = ViewDataBinding.safeUnbox(profileStatusIsFold);

            if ((dirtyFlags & 0x1aL) != 0) {
                if (isFold) {
                    dirtyFlags |= 64;
                    dirtyFlags |= 256;
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
                    dirtyFlags |= 512;
                }
            }

            foldIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), isFold ? R.drawable.ic_btn_cst_unfold : R.drawable.ic_btn_cst_fold);
            // Example: when isFold is true, avatarView gets the unfold icon, me-settings is GONE
            // and fold-settings stays at 0 (VISIBLE). When isFold is false, avatarView gets the
            // fold icon, me-settings is VISIBLE and fold-settings is GONE.
            meSettingsVisibility = isFold ? View.GONE : View.VISIBLE;
            if (!isFold) {
                foldSettingsVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarView, foldIcon);
            this.infoSection.getRoot().setVisibility(foldSettingsVisibility);
            this.statsSection.getRoot().setVisibility(meSettingsVisibility);
        }

        // Mask 0x18 covers bits 8 and 16, so only a new view model or a full refresh pushes the
        // view model to the includes again.
        if ((dirtyFlags & 0x18L) != 0) {
            this.infoSection.setViewModel(profile);
            this.statsSection.setProfileViewModel(profile);
        }
        // The included bindings run their own pending bindings within this same pass.
        executeBindingsOn(this.statsSection);
        executeBindingsOn(this.infoSection);
    }

    private boolean onChangeFoldSettings(ProfileBinding2 foldSettings, int localFieldId) {
        // Only field id 0, data binding's catch-all change id, is handled. Bit 4 is in neither
        // mask of executeBindings, so the rebind it triggers only runs the includes' pending
        // bindings.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMeSettings(ProfileSettingBinding meSettings, int localFieldId) {
        // Only the catch-all id 0 is handled. Bit 1 is in neither mask of executeBindings, so the
        // resulting pass only runs the includes' pending bindings.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProfile(androidx.lifecycle.MutableLiveData<UserProfile> profileUserProfile, int localFieldId) {
        // Bit 2 is in mask 0x1a, so a new profile value recomputes the icon and visibilities
        // without pushing the view model to the includes again.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
