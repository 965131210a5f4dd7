/*
 * Binds the profile setting screen to a view model and a header item. The view model's LiveData
 * for the profile list, profile type, position validity and at-bottom state drive the recycler
 * items, the save button's label and enabled state, and the footer divider. The header item and a
 * fixed title go to the included app bar. Setters and LiveData callbacks only set dirty bits and
 * request a rebind. executeBindings reads the bits, re-registers each LiveData it reads at its
 * local id, applies the changes and finally runs the header's own pass.
 */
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
import jp.quatenex.linefortune.android.page.my.profile.ZenbeviaProfileSettingViewModel;
import jp.quatenex.linefortune.android.page.my.profile.ZenbeviaProfileSettingActivity;

/**
 * Binding for the profile setting screen, with an app bar header included from include_appbar_sub.
 * mDirtyFlags bits: 0x1 profileList, 0x2 profileType, 0x4 positionValid, 0x8 atBottom, 0x10 header
 * binding, 0x20 user, 0x40 profile and 0x80 full rebind. Bits from 0x100 up only record which way
 * a branch went inside executeBindings.
 */
public class ZenbeviaProfileSettingBinding extends ProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The container in slot 1 includes the app bar layout, which lands in slot 6 and becomes
        // headerBinding.
        includes.setIncludes(1,
            new String[] {"include_appbar_sub"},
            new int[] {6},
            new int[] { R.layout.include_appbar_sub});
        viewIds = new SparseIntArray();
        // Only the progress bar, slot 7, is found by id; it is the one mapped view whose tag is
        // not cleared below.
        viewIds.put(R.id.progress, 7);
    }
    // views
    @NonNull
    private final View footer;
    // mDirtyFlags
    private long mDirtyFlags = -1L;

    public ZenbeviaProfileSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private ZenbeviaProfileSettingBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings
             ) {
        // The 5 reserves field slots 0 to 4, matching the cases in onFieldChange; the 8 passed to
        // mapBindings covers binding slots 0 to 7.
        super(bindingComponent, root, 5
            , (IncludeAppBarBinding) bindings[6]
            , (FrameLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (ProgressBar) bindings[7]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[5]
            , (View) bindings[3]
            );
        // Marks this binding as the parent of the included header, whose pending work then runs
        // through executeBindingsOn at the end of each pass.
        setContainedBinding(this.headerBinding);
        this.frame.setTag(null);
        this.container.setTag(null);
        this.footer = (View) bindings[4];
        this.footer.setTag(null);
        this.recycler.setTag(null);
        this.saveButton.setTag(null);
        this.divider.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x80. The first pass therefore applies
                // all values, plus the title and the list divider drawable.
                mDirtyFlags = 0x80L;
        }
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
        // Pending header work counts here too, since this binding's pass is what runs it.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 selects the header item and 183 the view model; any other id returns false.
        if (2 == variableId) {
            setUser((AppBarHeaderItem) variable);
        }
        else if (183 == variableId) {
            setProfile((ZenbeviaProfileSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable AppBarHeaderItem User) {
        // Stored in mDetail; executeBindings passes it to the header when this bit or the
        // full-rebind bit is set.
        this.mDetail = User;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setProfile(@Nullable ZenbeviaProfileSettingViewModel Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            // 0x40 is in every view model mask, so a new view model re-reads and re-registers all
            // four LiveData fields and both listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes its LiveData with the same owner as this binding.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration: 0 profile list, 1
        // type, 2 position valid, 3 at bottom. 4 is the header.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileField(0x1L, fieldId);
            case 1 :
                return onChangeProfileField(0x2L, fieldId);
            case 2 :
                return onChangeProfileField(0x4L, fieldId);
            case 3 :
                return onChangeProfileField(0x8L, fieldId);
            case 4 :
                return onChangeHeaderBinding((IncludeAppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileField(long flag, int fieldId) {
        // LiveData changes arrive with fieldId 0. The flag passed in is the bit for the matching
        // local id, so list changes set 0x1 and at-bottom changes set 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(IncludeAppBarBinding HeaderBinding, int fieldId) {
        // Only fieldId 0 marks the header dirty; the header's own pass still runs through
        // executeBindingsOn.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppBarHeaderItem user = mDetail;
        ZenbeviaProfileSettingViewModel profile = mProfile;
        BindingItem profileListItems = null;
        RecyclerView.OnScrollListener profileScrollListener = null;
        Function1<View, Unit> profileClickHandler = null;
        boolean profilePositionValidValue = false;
        int profileDividerVisibility = 0;
        String profileButtonText = null;

        // 0xcf leaves out the header bit 0x10 and the user bit 0x20, so those changes skip every
        // view model read.
        if ((dirtyFlags & 0xcfL) != 0) {
            // A profile or list change rebuilds the items; a null list leaves the adapter as it is.
            if ((dirtyFlags & 0xc1L) != 0) {
                    MutableLiveData<ArrayList<UserProfile>> profileList = (profile != null) ? profile.getProfileList() : null;
                    // Registering at slot 0 on each such pass moves the observer to the current
                    // list LiveData; a null view model registers null.
                    updateLiveDataRegistration(0, profileList);
                    ArrayList<UserProfile> profileListValue = (profileList != null) ? profileList.getValue() : null;
                    if (profileListValue != null) {
                        // profile is non-null here, since a list value can only come from a
                        // non-null view model.
                        profileListItems = BindingItem.fromUserProfilesWithInterface(profileListValue, profile.getPositionListener());
                    }
            }
            // Listeners come straight from the view model and are not observed, so they refresh
            // only on a profile change or a full rebind.
            if ((dirtyFlags & 0xc0L) != 0 && profile != null) {
                    profileScrollListener = profile.getScrollListener();
                    profileClickHandler = profile.getProfileClickHandler();
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    MutableLiveData<ZenbeviaProfileSettingActivity.ProfileType> profileProfileType = (profile != null) ? profile.getProfileType() : null;
                    updateLiveDataRegistration(1, profileProfileType);

                    // Compares by reference with the ZENBEVIA enum constant. A null type picks the
                    // save label.
                    boolean profileIsZenbevia = ((profileProfileType != null) ? profileProfileType.getValue() : null)
                            == ZenbeviaProfileSettingActivity.ProfileType.ZENBEVIA;
                if (profileIsZenbevia) {
                    // Example: type ZENBEVIA gives the see-result label; any other type gives the
                    // save label.
                    profileButtonText = saveButton.getResources().getString(R.string.menudetailprofilesetting_button_seeresult);
                } else {
                    profileButtonText = saveButton.getResources().getString(R.string.menudetail_button_save);
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    MutableLiveData<Boolean> profilePositionValid = (profile != null) ? profile.getPositionValid() : null;
                    updateLiveDataRegistration(2, profilePositionValid);

                    // safeUnbox maps a missing value to false, so the save button stays disabled
                    // until validity is reported as true.
                    profilePositionValidValue = safeUnbox((profilePositionValid != null) ? profilePositionValid.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    MutableLiveData<Boolean> profileAtBottom = (profile != null) ? profile.getAtBottom() : null;
                    updateLiveDataRegistration(3, profileAtBottom);

                    // The divider above the footer shows while more of the list lies below.
                    boolean profileAtBottomValue = safeUnbox((profileAtBottom != null) ? profileAtBottom.getValue() : null);
                    // INVISIBLE keeps the divider's space in the layout while the list sits at its
                    // bottom.
                    profileDividerVisibility = profileAtBottomValue ? View.INVISIBLE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                // The header receives the user on a user change or a full rebind; the header's own
                // pass at the end applies it.
                headerBinding.setUser(user);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // The title and the list divider come from fixed resources, so they are set only
                // on a full rebind.
                headerBinding.setTitle(getRoot().getContext().getString(R.string.menudetailprofilesetting_title_profilesetting));
                RecyclerBindingAdapters.setDivider(recycler, AppCompatResources.getDrawable(recycler.getContext(), R.drawable.shape_divider_recommendation_talk_list), null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                RecyclerBindingAdapters.setItems(recycler, profileListItems);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                // Both listeners are applied together, on a view model change or a full rebind,
                // even when they are null.
                RecyclerBindingAdapters.setScrollListener(recycler, profileScrollListener);
                app.ui.dimen.ViewBindingAdapter.setOnClickAction(saveButton, profileClickHandler);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                saveButton.setEnabled(profilePositionValidValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                divider.setVisibility(profileDividerVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                // The label is applied on a type change, a view model change or a full rebind.
                TextViewBindingAdapter.setText(saveButton, profileButtonText);
        }
        // The header's pass runs last, so the user and title set above reach its views in this
        // same pass.
        executeBindingsOn(headerBinding);
    }
}
