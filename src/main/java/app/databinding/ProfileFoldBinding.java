/*
 * Shows four profile strings from a MyProfileViewModel's profile LiveData. Three of them are
 * hidden when their text equals the value_empty string resource. A view-model change or a profile
 * update sets a dirty bit, and executeBindings takes and clears the flags and re-registers the
 * observer on the current profile LiveData. It then reads the UserProfile, derives the strings
 * (three of them using the root Context) and applies text and visibility. The four text views are
 * held by the superclass and picked from five mapped bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.my.UserProfile;
import jp.quatenex.linefortune.android.page.my.profile.MyProfileViewModel;

public class ProfileFoldBinding extends ProfileBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    // bit 0: profile, bit 1: view model, bit 2: full rebind
    private long dirtyFlags = -1;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public ProfileFoldBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }


    private ProfileFoldBinding(DataBindingComponent bindingComponent, View view,
                               Object[] bindings) {
        // Order matters: bindings[2] becomes firstText, [3] secondText, [1] thirdText and [4]
        // fourthText. The 1 is the single observed slot for the profile.
        super(bindingComponent, view, 1, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit, which passes the 0x7 mask.
            dirtyFlags = 4;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, namely the profile LiveData registered in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onProfileChanged((MutableLiveData<UserProfile>) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 183 is accepted. Other ids return false.
        if (183 == variableId) {
            setViewModel((MyProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setViewModel(@Nullable MyProfileViewModel ProfileViewModel) {
        this.viewModel = ProfileViewModel;
        synchronized (this) {
            // Bit 1 marks the view model as changed, so the next pass re-reads getProfile and
            // re-registers slot 0.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are taken and zeroed in one locked step, so updates during binding schedule
            // another pass.
            this.dirtyFlags = 0;
        }
        LiveData<UserProfile> profile = null;
        UserProfile profileGetValue = null;
        MyProfileViewModel mProfileViewModel = this.viewModel;
        String profileGetFlodRelationRootGetContextJavaLangString = null;
        String profileGetFoldNameRootGetContextJavaLangString = null;
        String profileGetFoldInfoRootGetContextJavaLangString = null;
        String profileGetFoldBirthRootGetContextJavaLangString = null;
        boolean profileGetFoldInfoEmpty = false;
        boolean profileGetFoldNameEmpty = false;
        boolean profileGetFoldBirthEmpty = false;
        int profileGetFoldBirthEmptyInfoTextVISIBLEInfoTextGONE = 0;
        int profileGetFoldNameEmptyNameTextVISIBLENameTextGONE = 0;
        int profileGetFoldInfoEmptyInfoTextVISIBLEInfoTextGONE = 0;

        // Any of the three bits recomputes all four views together.
        if ((dirtyFlags & 0x7L) != 0) {


                if (mProfileViewModel != null) {
                    // read mProfileViewModel.profile
                    profile = mProfileViewModel.getProfile();
                }
                // A null view model registers null in slot 0, so no profile is observed.
                updateLiveDataRegistration(0, profile);


                if (profile != null) {
                    // read mProfileViewModel.profile.getValue()
                    profileGetValue = profile.getValue();
                }


            // With no profile value, all four strings stay null.
            if(profileGetValue != null) {


                    profileGetFoldBirthRootGetContextJavaLangString = profileGetValue.getFoldBirth(getRoot().getContext());
                    profileGetFoldNameRootGetContextJavaLangString = profileGetValue.getFoldName();
                    profileGetFlodRelationRootGetContextJavaLangString = profileGetValue.getFlodRelation(getRoot().getContext());
                    profileGetFoldInfoRootGetContextJavaLangString = profileGetValue.getFlodInfo(getRoot().getContext());
            }
                // A null string does not count as empty. So with no profile, the first three views
                // are VISIBLE with null text.
                if (profileGetFoldBirthRootGetContextJavaLangString != null) {
                    // Only an exact match with the value_empty text hides the view. For example, a
                    // birth string equal to it sets firstText to GONE.
                    profileGetFoldBirthEmpty = profileGetFoldBirthRootGetContextJavaLangString.equals(getRoot().getContext().getString(R.string.value_empty));
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(profileGetFoldBirthEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if (profileGetFoldNameRootGetContextJavaLangString != null) {
                    profileGetFoldNameEmpty = profileGetFoldNameRootGetContextJavaLangString.equals(getRoot().getContext().getString(R.string.value_empty));
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(profileGetFoldNameEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if (profileGetFoldInfoRootGetContextJavaLangString != null) {
                    profileGetFoldInfoEmpty = profileGetFoldInfoRootGetContextJavaLangString.equals(getRoot().getContext().getString(R.string.value_empty));
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(profileGetFoldInfoEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // An empty value hides its own view.
                profileGetFoldBirthEmptyInfoTextVISIBLEInfoTextGONE = ((profileGetFoldBirthEmpty) ? (View.GONE) : (View.VISIBLE));
                profileGetFoldNameEmptyNameTextVISIBLENameTextGONE = ((profileGetFoldNameEmpty) ? (View.GONE) : (View.VISIBLE));
                profileGetFoldInfoEmptyInfoTextVISIBLEInfoTextGONE = ((profileGetFoldInfoEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Pairing used below: birth goes to firstText, info to secondText, name to thirdText
            // and relation to fourthText.
            TextViewBindingAdapter.setText(this.firstText, profileGetFoldBirthRootGetContextJavaLangString);
            this.firstText.setVisibility(profileGetFoldBirthEmptyInfoTextVISIBLEInfoTextGONE);
            TextViewBindingAdapter.setText(this.secondText, profileGetFoldInfoRootGetContextJavaLangString);
            this.secondText.setVisibility(profileGetFoldInfoEmptyInfoTextVISIBLEInfoTextGONE);
            TextViewBindingAdapter.setText(this.thirdText, profileGetFoldNameRootGetContextJavaLangString);
            this.thirdText.setVisibility(profileGetFoldNameEmptyNameTextVISIBLENameTextGONE);
            // The relation text has no emptiness check, so fourthText keeps the visibility it has
            // from the layout.
            TextViewBindingAdapter.setText(this.fourthText, profileGetFlodRelationRootGetContextJavaLangString);
        }
    }


    private boolean onProfileChanged(MutableLiveData<UserProfile> Profile, int fieldId) {
        // Only fieldId 0, the value change of the profile LiveData, sets bit 0 and asks for a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
