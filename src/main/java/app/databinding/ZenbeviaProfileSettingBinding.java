package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.ui.AppBarHeaderItem;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.my.UserProfile;
import jp.quatenex.linefortune.android.page.my.profile.ProfileListItem;
import jp.quatenex.linefortune.android.page.my.profile.MyProfileViewModel;
import jp.quatenex.linefortune.android.page.my.profile.ZenbeviaProfileSettingActivity;

/**
 * Binding for the profile setting screen, with an app bar header included from include_appbar_sub.
 * mDirtyFlags bits: 0x1 isLoading, 0x2 userProfiles, 0x4 profileType, 0x8 isSaving, 0x10 header
 * binding, 0x20 user, 0x40 profile and 0x80 full rebind. Bits from 0x100 up only record which way
 * a branch went inside executeBindings.
 */
public class ZenbeviaProfileSettingBinding extends ProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Eight slots: 0 to 5 are tagged views, 6 is the included header and 7 is the progress bar
        // found by id. The size passed to mapBindings must match.
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The header include sits inside slot 1, the container, and its binding is stored in slot
        // 6.
        includes.setIncludes(1,
            new String[] {"include_appbar_sub"},
            new int[] {6},
            new int[] { R.layout.include_appbar_sub});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.progress, 7);
    }
    // views
    @NonNull
    private final View footer;
    // mDirtyFlags
    private long mDirtyFlags = -1L;

    public ZenbeviaProfileSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 8 must equal the size of the included-layouts table, or the array
        // indexes below go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private ZenbeviaProfileSettingBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings
             ) {
        // The 5 is the number of observed local fields: ids 0 to 4, as handled in onFieldChange.
        super(bindingComponent, root, 5
            , (IncludeAppBarBinding) bindings[6]
            , (FrameLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (ProgressBar) bindings[7]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[5]
            , (View) bindings[3]
            );
        // Registers the header as a child, so its pending state and lifecycle owner follow this
        // binding.
        setContainedBinding(this.headerBinding);
        this.frame.setTag(null);
        this.container.setTag(null);
        this.footer = (View) bindings[4];
        this.footer.setTag(null);
        this.recycler.setTag(null);
        this.saveButton.setTag(null);
        this.divider.setTag(null);
        this.setRootTag(root);
        // Sets the full-rebind bit so the first pass binds every view, including the one-time
        // setup under 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x80, not OR, because every mask tested in executeBindings contains
                // 0x80.
                mDirtyFlags = 0x80L;
        }
        // The header is invalidated too, because its own bindings are kept apart from this
        // binding's flags.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A header that is still dirty counts as pending, even when this binding is clean.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 2 and 183 come from the generated BR table. Any other id returns false so
        // the caller knows it was not taken.
        if (2 == variableId) {
            setUser((AppBarHeaderItem) variable);
        }
        else if (183 == variableId) {
            setProfile((MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable AppBarHeaderItem User) {
        this.mDetail = User;
        synchronized(this) {
            // Marks only the user bit; executeBindings passes it to the header under mask 0xa0.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setProfile(@Nullable MyProfileViewModel Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            // Marks the profile bit, 0x40, which is in every profile-derived mask, so all LiveData
            // reads and registrations are redone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header needs the same owner, or its LiveData observers would never become active.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration: 0 loading, 1
        // profiles, 2 type, 3 saving. 4 is the header.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeProfileUserProfiles((MutableLiveData<ArrayList<UserProfile>>) object, fieldId);
            case 2 :
                return onChangeProfileProfileType((MutableLiveData<ZenbeviaProfileSettingActivity.ProfileType>) object, fieldId);
            case 3 :
                return onChangeProfileIsSaving((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeHeaderBinding((IncludeAppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileIsLoading(MutableLiveData<Boolean> ProfileIsLoading, int fieldId) {
        // fieldId 0 means the whole observed value changed; other property ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileUserProfiles(MutableLiveData<ArrayList<UserProfile>> ProfileUserProfiles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileProfileType(MutableLiveData<ZenbeviaProfileSettingActivity.ProfileType> ProfileProfileType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileIsSaving(MutableLiveData<Boolean> ProfileIsSaving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(IncludeAppBarBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that setters use, so a change arriving
        // during binding is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppBarHeaderItem user = mDetail;
        MyProfileViewModel profile = mProfile;
        BindingItem profileUserProfilesItems;
        RecyclerView.Adapter profileAdapter;
        Function1<View, Unit> profileEmptyClick;
        boolean profileIsSavingValue;
        int profileLoadingVisibility;
        String profileButtonText;

        // 0xcf is the union of every profile-derived mask (0xc1, 0xc2, 0xc4, 0xc8, 0xc0). For
        // example, a user-only change, 0x20, skips this whole block.
        if ((dirtyFlags & 0xcfL) != 0) {
            long loadingFlags = dirtyFlags & 0xc1L;
            if (loadingFlags != 0) {
                    LiveData<Boolean> profileIsLoading;
                    if (profile != null) {
                        profileIsLoading = profile.isLoading();
                    } else {
                        profileIsLoading = null;
                    }
                    // Re-registers slot 0 each time, so a new view model moves observation to its
                    // LiveData and a null profile stops it.
                    updateLiveDataRegistration(0, profileIsLoading);

                    // A null LiveData or a null value unboxes to false.
                    boolean profileIsLoadingValue = safeUnbox((profileIsLoading != null) ? profileIsLoading.getValue() : null);
                if (loadingFlags != 0) {
                    dirtyFlags |= profileIsLoadingValue ? 0x200L : 0x100L;
                }
                // hidden but still laid out while loading
                if (profileIsLoadingValue) {
                    profileLoadingVisibility = View.INVISIBLE;
                } else {
                    profileLoadingVisibility = View.VISIBLE;
                }
            } else {
                profileLoadingVisibility = 0;
            }
            // A profile or profiles change rebuilds the items. A null list is passed on to
            // fromUserProfiles as it stands.
            if ((dirtyFlags & 0xc2L) != 0) {
                    LiveData<ArrayList<UserProfile>> profileUserProfiles;
                    ProfileListItem.Listener profileItemListener;
                    if (profile != null) {
                        profileUserProfiles = profile.getUserProfiles();
                        profileItemListener = profile.getItemListener();
                    } else {
                        profileUserProfiles = null;
                        profileItemListener = null;
                    }
                    updateLiveDataRegistration(1, profileUserProfiles);

                    profileUserProfilesItems = BindingItem.fromUserProfiles((profileUserProfiles != null) ? profileUserProfiles.getValue() : null, profileItemListener);
            } else {
                profileUserProfilesItems = null;
            }
            // Adapter and click come straight from the view model and are not observed, so they
            // refresh only on a profile change or a full rebind.
            if ((dirtyFlags & 0xc0L) != 0 && profile != null) {
                    profileAdapter = profile.getAdapter();
                    profileEmptyClick = profile.getEmptyClick();
            } else {
                profileAdapter = null;
                profileEmptyClick = null;
            }
            long profileTypeFlags = dirtyFlags & 0xc4L;
            if (profileTypeFlags != 0) {
                    LiveData<ZenbeviaProfileSettingActivity.ProfileType> profileProfileType;
                    if (profile != null) {
                        profileProfileType = profile.getProfileType();
                    } else {
                        profileProfileType = null;
                    }
                    updateLiveDataRegistration(2, profileProfileType);

                    // Compares by reference with the ZENBEVIA enum constant. A null type picks the
                    // save label.
                    boolean profileIsZenbevia = ((profileProfileType != null) ? profileProfileType.getValue() : null)
                            == ZenbeviaProfileSettingActivity.ProfileType.ZENBEVIA;
                if (profileTypeFlags != 0) {
                    dirtyFlags |= profileIsZenbevia ? 0x800L : 0x400L;
                }
                if (profileIsZenbevia) {
                    profileButtonText = saveButton.getResources().getString(R.string.menudetailprofilesetting_button_seeresult);
                } else {
                    profileButtonText = saveButton.getResources().getString(R.string.menudetail_button_save);
                }
            } else {
                profileButtonText = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    LiveData<Boolean> profileIsSaving;
                    if (profile != null) {
                        profileIsSaving = profile.isSaving();
                    } else {
                        profileIsSaving = null;
                    }
                    updateLiveDataRegistration(3, profileIsSaving);

                    profileIsSavingValue = safeUnbox((profileIsSaving != null) ? profileIsSaving.getValue() : null);
            } else {
                profileIsSavingValue = false;
            }
        } else {
            profileIsSavingValue = false;
            profileButtonText = null;
            profileLoadingVisibility = 0;
            profileUserProfilesItems = null;
            profileAdapter = null;
            profileEmptyClick = null;
        }
        // 0xa0 covers a user change or a full rebind.
        if ((dirtyFlags & 0xa0L) != 0) {
                headerBinding.setUser(user);
        }
        // Runs only on a full rebind. The title and item decoration are fixed, and doing this on
        // every pass would stack decorations.
        if ((dirtyFlags & 0x80L) != 0) {
                headerBinding.setTitle(getRoot().getContext().getString(R.string.menudetailprofilesetting_title_profilesetting));
                RecyclerBindingAdapters.addItemDecoration(recycler, AppCompatResources.getDrawable(recycler.getContext(), R.drawable.shape_divider_recommendation_talk_list), null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                footer.setVisibility(profileLoadingVisibility);
                divider.setVisibility(profileLoadingVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                RecyclerBindingAdapters.setItems(recycler, profileUserProfilesItems);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                recycler.setAdapter(profileAdapter);
                app.ui.dimen.ViewBindingAdapter.setOnClickAction(saveButton, profileEmptyClick);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                saveButton.setEnabled(profileIsSavingValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                TextViewBindingAdapter.setText(saveButton, profileButtonText);
        }
        // Run last, after setUser and setTitle, so the header binds the values pushed in this
        // pass.
        executeBindingsOn(headerBinding);
    }
}
