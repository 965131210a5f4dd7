/*
 * Concrete binding that maps fourteen view slots from the inflated layout, four of them included
 * layouts, and keeps them in step with an AppBarHeaderItem and a MyProfileViewModel. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock and updates only the views whose masks match. Included
 * bindings receive their variables first and are executed last, after the parent's own views.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.dimen.ViewBindingAdapter;
import app.profile.ui.AppBarHeaderItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.quatenex.linefortune.android.model.remote.my.UserProfile;
import jp.quatenex.linefortune.android.page.my.profile.MyProfileViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ProfileSettingBindingImpl extends ProfileActivityBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots. Slot 1 holds include_appbar_sub bound at index 10, and slot 3 holds
        // three layouts bound at indexes 11, 12 and 13, which are the indexes the private
        // constructor casts to binding types.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"include_appbar_sub"},
            new int[] {10},
            new int[] {jp.quatenex.linefortune.android.R.layout.include_appbar_sub});
        sIncludes.setIncludes(3, 
            new String[] {"include_profile_setting_me", "include_profile_setting_other", "include_profile_setting_guide"},
            new int[] {11, 12, 13},
            new int[] {jp.quatenex.linefortune.android.R.layout.include_profile_setting_me,
                jp.quatenex.linefortune.android.R.layout.include_profile_setting_other,
                jp.quatenex.linefortune.android.R.layout.include_profile_setting_guide});
        // No view is found by id alone; mapBindings locates every view through binding tags and
        // the includes above.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * bindings[3], the parent of the three included sections; rootLayout is bindings[1], the
     * parent of the app bar include.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    private final android.view.View divider;

    public ProfileSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills a 14-entry array indexed as in sIncludes, which
        // the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ProfileSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the local field count, giving the ids 0 to 7 that onFieldChange switches on and
        // that updateLiveDataRegistration uses in executeBindings.
        super(bindingComponent, root, 8
            , (app.databinding.IncludeAppBarBinding) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (app.databinding.ToggleViewsBinding) bindings[13]
            , (app.databinding.ProfileSettingBinding) bindings[11]
            , (app.databinding.ProfileSettingOtherBinding) bindings[12]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            );
        // setContainedBinding links each include to this binding, so a rebind requested by an
        // include is routed through this parent.
        this.setContainedBinding(this.headerBar);
        // setTag(null) drops the binding tags that mapBindings used to find each view.
        this.container.setTag(null);
        this.setContainedBinding(this.emptyState);
        this.setContainedBinding(this.listSection);
        this.setContainedBinding(this.footerSection);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.divider = (android.view.View) bindings[6];
        this.divider.setTag(null);
        this.progressBar.setTag(null);
        this.scrollView.setTag(null);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding can look it up.
        setRootTag(root);
        // Must come after every field is assigned, since invalidateAll reaches into the four
        // included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x400. That bit is in every mask executeBindings tests,
                // so a full pass runs; for example, 0x400 & 0x64e is nonzero, so every branch
                // computes.
                mDirtyFlags = 0x400L;
        }
        // Each include keeps its own flags apart from mDirtyFlags, so each must be invalidated
        // separately.
        headerBar.invalidateAll();
        listSection.invalidateAll();
        footerSection.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then each include; one pending include is enough to
            // report that the tree needs a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        if (listSection.hasPendingBindings()) {
            return true;
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives each include the same owner, so LiveData bound in the nested layouts is observed
        // with this lifecycle too.
        headerBar.setLifecycleOwner(lifecycleOwner);
        listSection.setLifecycleOwner(lifecycleOwner);
        footerSection.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 183 select viewModel and profile. Any other id returns false, and a value of
        // the wrong type for 2 or 183 fails the cast with a ClassCastException.
        if (2 == variableId) {
            setViewModel((app.profile.ui.AppBarHeaderItem) variable);
        }
        else if (183 == variableId) {
            setProfile((jp.quatenex.linefortune.android.page.my.profile.MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(app.profile.ui.AppBarHeaderItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 feeds only the 0x500 mask, so a new header item reruns headerBar.setUser and
            // nothing else.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setProfile(jp.quatenex.linefortune.android.page.my.profile.MyProfileViewModel Profile) {
        this.profile = Profile;
        synchronized(this) {
            // 0x200 is in every profile mask (0x600, 0x602, 0x604, 0x608, 0x640), so a new view
            // model recomputes every profile-derived view and re-registers each LiveData.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a registration was made under; ids without a case return false
        // and leave the flags unchanged.
        switch (localFieldId) {
            case 0 :
                // Slots 0, 4, 5 and 7 are cast to included binding types, and slots 1, 2, 3 and 6
                // to LiveData, matching the ids registered in executeBindings.
                return onChangeProfileViewModel((app.databinding.ProfileSettingOtherBinding) object, fieldId);
            case 1 :
                return onChangeFollowingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBlockingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVisibleState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeProfileTabs((app.databinding.ProfileSettingBinding) object, fieldId);
            case 5 :
                return onChangeMeterModel((app.databinding.IncludeAppBarBinding) object, fieldId);
            case 6 :
                return onChangeUserProfile((androidx.lifecycle.MutableLiveData<jp.quatenex.linefortune.android.model.remote.my.UserProfile>) object, fieldId);
            case 7 :
                return onChangeHeaderModel((app.databinding.ToggleViewsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileViewModel(app.databinding.ProfileSettingOtherBinding ProfileViewModel, int fieldId) {
        // A LiveData change arrives with fieldId 0, meaning the whole value changed. Any other
        // fieldId returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFollowingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FollowingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 pairs with slot 1; each helper sets the bit for its slot, from 0x1
                    // for slot 0 up to 0x80 for slot 7.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlockingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BlockingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VisibleState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileTabs(app.databinding.ProfileSettingBinding ProfileTabs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeterModel(app.databinding.IncludeAppBarBinding MeterModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserProfile(androidx.lifecycle.MutableLiveData<jp.quatenex.linefortune.android.model.remote.my.UserProfile> UserProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderModel(app.databinding.ToggleViewsBinding HeaderModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppBarHeaderItem viewModel = this.viewModel;
        MyProfileViewModel profile = this.profile;
        // Declared outside the 0x640 branch; it stays null when no user profile value is read.
        UserProfile.Status status = null;
        int topVisibility;
        int listVisibility;
        Function1<View, Unit> clickListener;
        String subtitle;
        NestedScrollView.OnScrollChangeListener scrollListener;
        boolean followEnabled;
        int otherProfileVisibility;

        // 0x64e is the union of every profile-dependent mask. When none of its bits is set, the
        // later profile blocks are skipped too, because each of their masks is a subset of it.
        if ((dirtyFlags & 0x64eL) != 0) {
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<Boolean> profileTopVisible;
                if (profile != null) {
                    profileTopVisible = profile.getAtBottom();
                } else {
                    profileTopVisible = null;
                }
                // Registering the current LiveData moves the observer when the view model is
                // replaced; passing null drops the old registration.
                updateLiveDataRegistration(1, profileTopVisible);
                // safeUnbox turns a null value, or a missing LiveData, into false.
                boolean topVisibleValue = safeUnbox(profileTopVisible != null ? profileTopVisible.getValue() : null);
                if ((dirtyFlags & 0x602L) != 0) {
                    dirtyFlags |= topVisibleValue ? 0x1000L : 0x800L;
                }
                // getAtBottom true hides both dividers with INVISIBLE, which keeps their space;
                // false shows them.
                topVisibility = topVisibleValue ? View.INVISIBLE : View.VISIBLE;
            } else {
                topVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<Boolean> profileFollowEnabled;
                if (profile != null) {
                    profileFollowEnabled = profile.getAllFilled();
                } else {
                    profileFollowEnabled = null;
                }
                updateLiveDataRegistration(2, profileFollowEnabled);
                // getAllFilled decides whether nameText is enabled; with no view model this is
                // false.
                followEnabled = safeUnbox(profileFollowEnabled != null ? profileFollowEnabled.getValue() : null);
            } else {
                followEnabled = false;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<Boolean> profileListVisible;
                if (profile != null) {
                    profileListVisible = profile.getLoading();
                } else {
                    profileListVisible = null;
                }
                updateLiveDataRegistration(3, profileListVisible);
                boolean listVisibleValue = safeUnbox(profileListVisible != null ? profileListVisible.getValue() : null);
                if ((dirtyFlags & 0x608L) != 0) {
                    dirtyFlags |= listVisibleValue ? 0x10000L : 0x8000L;
                }
                // getLoading true shows the progress bar; false removes it with GONE, which frees
                // its space.
                listVisibility = listVisibleValue ? View.VISIBLE : View.GONE;
            } else {
                listVisibility = View.VISIBLE;
            }
            // The listeners come from plain getters, not LiveData, so they refresh only when the
            // view model is replaced or on a full invalidation; with no view model, both are null.
            if ((dirtyFlags & 0x600L) != 0 && profile != null) {
                scrollListener = profile.getScrollListener();
                clickListener = profile.getOnClickSubmit();
            } else {
                scrollListener = null;
                clickListener = null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<UserProfile> profileUserProfile;
                if (profile != null) {
                    profileUserProfile = profile.getProfile();
                } else {
                    profileUserProfile = null;
                }
                updateLiveDataRegistration(6, profileUserProfile);
                UserProfile userProfile;
                if (profileUserProfile != null) {
                    userProfile = profileUserProfile.getValue();
                } else {
                    userProfile = null;
                }
                // A missing profile, value or status all give isMe false. For example,
                // status.isMe() true picks the myprofile subtitle and hides footerSection, while a
                // null view model picks the targetprofile subtitle and leaves footerSection
                // visible.
                if (userProfile != null) {
                    status = userProfile.getStatus();
                }
                boolean isMe;
                if (status != null) {
                    isMe = status.isMe();
                } else {
                    isMe = false;
                }
                if ((dirtyFlags & 0x640L) != 0) {
                    dirtyFlags |= isMe ? 0x40000L : 0x20000L;
                }
                boolean notMe = !isMe;
                Resources resources;
                int subtitleRes;
                if (isMe) {
                    // The string is read through emailText's resources, the same resources the
                    // text is shown with.
                    resources = emailText.getResources();
                    subtitleRes = jp.quatenex.linefortune.android.R.string.profile_subtitle_myprofile;
                } else {
                    resources = emailText.getResources();
                    subtitleRes = jp.quatenex.linefortune.android.R.string.profile_subtitle_targetprofile;
                }
                subtitle = resources.getString(subtitleRes);
                if ((dirtyFlags & 0x640L) != 0) {
                    dirtyFlags |= notMe ? 0x4000L : 0x2000L;
                }
                otherProfileVisibility = notMe ? View.VISIBLE : View.GONE;
            } else {
                subtitle = null;
                otherProfileVisibility = View.VISIBLE;
            }
        } else {
            scrollListener = null;
            clickListener = null;
            subtitle = null;
            topVisibility = View.VISIBLE;
            listVisibility = View.VISIBLE;
            followEnabled = false;
            otherProfileVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x500L) != 0) {
            // Only the header item reaches headerBar; 0x400 is in the mask, so a full invalidation
            // rebinds it too.
            headerBar.setUser(viewModel);
        }
        // These values never change, so they are set only on the full pass that invalidateAll
        // triggers, the only method here that sets 0x400.
        if ((dirtyFlags & 0x400L) != 0) {
            headerBar.setTitle(getRoot().getContext().getString(jp.quatenex.linefortune.android.R.string.profile_title_profilesetting));
            emptyState.setSecondFlag(Boolean.TRUE);
            ViewBindingAdapter.bindTouchPerformClick(bottomDivider, true);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Pushes the view model into two includes; they bind it when executeBindingsOn runs at
            // the end of this method.
            listSection.setProfileViewModel(profile);
            footerSection.setProfile(profile);
            // When no view model is set, the adapters receive null listeners.
            ViewBindingAdapter.setOnScrollChangeListener(scrollView, scrollListener);
            ViewBindingAdapter.setOnClickAction(nameText, clickListener);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // Visibility is set on the include's root view, so the whole section appears or
            // disappears.
            footerSection.getRoot().setVisibility(otherProfileVisibility);
            TextViewBindingAdapter.setText(emailText, subtitle);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            divider.setVisibility(topVisibility);
            topDivider.setVisibility(topVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            progressBar.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            nameText.setEnabled(followEnabled);
        }
        // Includes run after the parent has pushed their variables, so each one binds with this
        // pass's values.
        executeBindingsOn(headerBar);
        executeBindingsOn(listSection);
        executeBindingsOn(footerSection);
        executeBindingsOn(emptyState);
    }
    // bits 0x1-0x80: observed fields, 0x100: viewModel, 0x200: profile, 0x400: constant bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
