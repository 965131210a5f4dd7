/*
 * Binds a profile settings section to a MyProfileViewModel: two included input forms, a first-meet
 * time input (leftView) and a relation input (rightView), plus a label. onFieldChange handles six
 * local ids, each setting one dirty bit; setProfile sets bit 64, and invalidateAll sets bit 128
 * and invalidates both includes. executeBindings reads the view model's LiveData, re-registers
 * them under their local ids and computes visibilities, styling, placeholders and errors. It then
 * pushes these into the includes and runs their bindings. Text edited in the relation input flows
 * back into the profile through mRelationListener.
 */
package app.databinding;

import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.my.AbstractProfile;
import jp.quatenex.linefortune.android.model.remote.my.ProfileRelationStartTime;
import jp.quatenex.linefortune.android.model.remote.my.UserProfile;
import jp.quatenex.linefortune.android.page.my.profile.MyProfileViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ProfileSettingBinding3 extends ProfileSettingOtherBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds the inverse listener last attached to rightView, null at first, so the next attachment
     * receives it as the previous one.
     */
    private InverseBindingListener mIncludeInputBinding;
    private final ConstraintLayout mRoot;
    // Writes the relation edited in the included input back to the profile
    private ViewDataBinding.PropertyChangedInverseListener mRelationListener = new ViewDataBinding.PropertyChangedInverseListener(21) {
        @Override
        public void onChange() {
            // Runs when rightView reports a change to property 21; it reads rightView's
            // placeholder and stores it as the relation only when the view model, its profile
            // LiveData and the profile are all non-null. Nothing is marked dirty here.
            String relation = ProfileSettingBinding3.this.rightView.getPlaceholder();
            MyProfileViewModel pageViewModel = ProfileSettingBinding3.this.profile;
            if (pageViewModel != null) {
                LiveData userProfileData = pageViewModel.getProfile();
                if (userProfileData != null) {
                    AbstractProfile profile = (UserProfile) userProfileData.getValue();
                    if (profile != null) {
                        profile.setRelation(relation);
                    }
                }
            }
        }
    };
    private final TextView mLabel;
    /**
     * All bits are set until invalidateAll replaces them with 128. Bits 1 to 32 come from the six
     * observed fields and 64 from setProfile; bits from 256 up are set inside executeBindings to
     * record branch outcomes.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes share one layout; indices 2 and 3 become rightView and leftView,
        // in that order as passed to the base constructor.
        sIncludes.setIncludes(0, new String[]{"include_profile_setting_input", "include_profile_setting_input"}, new int[]{2, 3},
            new int[]{R.layout.include_profile_setting_input, R.layout.include_profile_setting_input});
        sViewsWithIds = null;
    }

    public ProfileSettingBinding3(DataBindingComponent bindingComponent, View view) {
        // Four slots: 0 the root layout, 1 the label, 2 and 3 the included input bindings.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ProfileSettingBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 6 is the number of local field ids, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, view, 6, (InputFormBinding) bindings[3], (InputFormBinding) bindings[2]);
        setContainedBinding(this.leftView);
        setContainedBinding(this.rightView);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mLabel = (TextView) bindings[1];
        this.mLabel.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Each change handler accepts only field id 0, the whole-object change, and sets its own dirty
     * bit; any other field id returns false and causes no rebind.
     */
    private boolean onChangeInputSubViewModel(InputFormBinding inputBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeInputViewModel(InputFormBinding inputBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 4, which executeBindings registers for getRelationRequired; bit 16 appears
     * in masks 0xd4, 0xd5 and 0xf5.
     */
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 0, the getRelationTimeRequired data; bit 1 appears only in masks 0xc5, 0xd5
     * and 0xf5, so it affects only first-meet visibility.
     */
    private boolean onChangeViewModelVisible(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 2, the getEditable data; bit 4 is in every mask that depends on zenbevia
     * mode, so styling, both visibilities and the label all refresh.
     */
    private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 5, the profile LiveData; bit 32 drives placeholders, errors and label
     * visibility through masks 0xe0 and 0xe4.
     */
    private boolean onChangeViewModelUserProfile(MutableLiveData<UserProfile> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either include also counts, because their bindings run only at the end
        // of this binding's executeBindings.
        if (this.rightView.hasPendingBindings()) {
            return true;
        } else if (this.leftView.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }

        // Both includes are invalidated first, so the executeBindingsOn calls at the end of the
        // next pass redo all their views.
        this.rightView.invalidateAll();
        this.leftView.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // These local field ids must match the indices given to updateLiveDataRegistration in
        // executeBindings: 0 show first meet, 2 zenbevia mode, 4 show relation, 5 user profile.
        switch (localFieldId) {
            case 0:
                changed = this.onChangeViewModelVisible((MutableLiveData<Boolean>) object, fieldId);
                break;
            case 1:
                changed = this.onChangeInputSubViewModel((InputFormBinding) object, fieldId);
                break;
            case 2:
                changed = this.onChangeViewModelEnabled((MutableLiveData<Boolean>) object, fieldId);
                break;
            case 3:
                changed = this.onChangeInputViewModel((InputFormBinding) object, fieldId);
                break;
            case 4:
                changed = this.onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
                break;
            case 5:
                changed = this.onChangeViewModelUserProfile((MutableLiveData<UserProfile>) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed down so both includes use the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.rightView.setLifecycleOwner(lifecycleOwner);
        this.leftView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only the profile view model id is accepted; other ids return false.
        if (183 == variableId) {
            this.setProfile((MyProfileViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setProfile(MyProfileViewModel pageViewModel) {
        this.profile = pageViewModel;
        synchronized (this) {
            // Bit 64 is in every view mask except the initial-binding check, so a new view model
            // recomputes every value and re-registers all LiveData.
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under the lock means changes arriving during this pass set bits
            // again and schedule another pass.
            this.mDirtyFlags = 0L;
        }
        MyProfileViewModel pageViewModel = this.profile;
        float textSize = 0.0F;
        Boolean zenbeviaModeValue;
        boolean zenbeviaMode;
        boolean inputRequired;
        int textColor;
        int firstMeetVisibility;
        ProfileRelationStartTime relationTime;
        boolean hasRelationTime;
        boolean showRelationTimeError;
        String relationTimeError;
        boolean showRelationError;
        String relationError;
        boolean isNew;
        Function1<View, Unit> clickAction;
        View.OnTouchListener touchListener;
        String relation;
        int relationVisibility;
        LiveData zenbeviaModeData;
        // 0xf5 covers every input bit that needs the view model; when only bit 2 or 8 is dirty no
        // view update below runs, and only the includes' own bindings execute.
        if ((0xf5L & dirtyFlags) != 0L) {
            boolean showFirstMeet;
            if ((dirtyFlags & 0xc5L) != 0L) {
                LiveData showFirstMeetData;
                if (pageViewModel != null) {
                    showFirstMeetData = pageViewModel.getRelationTimeRequired();
                } else {
                    showFirstMeetData = null;
                }
                // Registering under local id 0 switches observation to whatever LiveData the
                // current view model returns; a null value unboxes to false.
                updateLiveDataRegistration(0, showFirstMeetData);
                showFirstMeet = ViewDataBinding.safeUnbox(showFirstMeetData != null ? (Boolean) showFirstMeetData.getValue() : null);
            } else {
                showFirstMeet = false;
            }
            // The delete action and touch listener are plain getters, read only when the view
            // model itself changed or on a full rebind.
            if ((dirtyFlags & 0xc0L) != 0L && pageViewModel != null) {
                clickAction = pageViewModel.getOnClickDelete();
                touchListener = pageViewModel.getMeetTouchListener();
            } else {
                clickAction = null;
                touchListener = null;
            }
            boolean notZenbeviaMode;
            if ((dirtyFlags & 0xd5L) != 0L) {
                if (pageViewModel != null) {
                    zenbeviaModeData = pageViewModel.getEditable();
                } else {
                    zenbeviaModeData = null;
                }
                updateLiveDataRegistration(2, zenbeviaModeData);
                if (zenbeviaModeData != null) {
                    zenbeviaModeValue = (Boolean) zenbeviaModeData.getValue();
                } else {
                    zenbeviaModeValue = null;
                }
                zenbeviaMode = ViewDataBinding.safeUnbox(zenbeviaModeValue);
                if ((dirtyFlags & 0xc4L) != 0L) {
                    if (zenbeviaMode) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x200000L | 0x8000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x100000L | 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0L) {
                    // Text size, required flag and text color all follow zenbevia mode; required is
                    // true only outside zenbevia mode.
                    textSize = zenbeviaMode ? this.getRoot().getResources().getDimension(R.dimen.ZenbeviaProfileSettingTextSize)
                            : this.getRoot().getResources().getDimension(R.dimen.profileSettingTextSize);
                    inputRequired = !zenbeviaMode;
                    if (zenbeviaMode) {
                        textColor = R.color.monoGray2;
                    } else {
                        textColor = R.color.monoGray6;
                    }
                } else {
                    inputRequired = false;
                    textColor = 0;
                }
                notZenbeviaMode = !zenbeviaMode;
                long firstMeetFlags = dirtyFlags & 0xc5L;
                if (firstMeetFlags != 0L) {
                    // The first-meet input stays visible when the view model asks for it or
                    // whenever zenbevia mode is off; for example showFirstMeet false with zenbevia
                    // mode on gives visibility 8.
                    boolean firstMeetShown = showFirstMeet | notZenbeviaMode;
                    if (firstMeetFlags != 0L) {
                        dirtyFlags |= firstMeetShown ? 131072L : 65536L;
                    }
                    if (!firstMeetShown) {
                        firstMeetVisibility = View.GONE;
                    } else {
                        firstMeetVisibility = View.VISIBLE;
                    }
                } else {
                    firstMeetVisibility = View.VISIBLE;
                }
            } else {
                zenbeviaModeData = null;
                zenbeviaModeValue = null;
                firstMeetVisibility = View.VISIBLE;
                inputRequired = false;
                textColor = 0;
                notZenbeviaMode = false;
                zenbeviaMode = false;
            }
            // Mask 0xd4 adds bit 16 to the zenbevia-mode inputs; with a null view model both
            // values unbox to false, notZenbeviaMode is true and the relation input stays visible.
            long relationFlags = dirtyFlags & 0xd4L;
            if (relationFlags != 0L) {
                LiveData showRelationData;
                if (pageViewModel != null) {
                    showRelationData = pageViewModel.getRelationRequired();
                } else {
                    showRelationData = null;
                }
                updateLiveDataRegistration(4, showRelationData);
                // The relation input uses the same rule: shown if requested or whenever zenbevia
                // mode is off.
                boolean relationShown = ViewDataBinding.safeUnbox(showRelationData != null ? (Boolean) showRelationData.getValue() : null) | notZenbeviaMode;
                if (relationFlags != 0L) {
                    dirtyFlags |= relationShown ? 32768L : 16384L;
                }
                if (!relationShown) {
                    relationVisibility = View.GONE;
                } else {
                    relationVisibility = View.VISIBLE;
                }
            } else {
                relationVisibility = View.VISIBLE;
            }
            // Profile data is needed for placeholders and errors (0xe0) and for the label's new
            // check (0xe4); registering it under id 5 makes later profile updates set bit 32.
            if ((dirtyFlags & 0xe4L) != 0L) {
                LiveData userProfileData;
                if (pageViewModel != null) {
                    userProfileData = pageViewModel.getProfile();
                } else {
                    userProfileData = null;
                }
                updateLiveDataRegistration(5, userProfileData);
                UserProfile userProfile;
                if (userProfileData != null) {
                    userProfile = (UserProfile) userProfileData.getValue();
                } else {
                    userProfile = null;
                }
                // hasRelationTime chooses bit 0x800, which later makes the relation time text be
                // resolved from its resource id.
                long profileFlags = dirtyFlags & 0xe0L;
                if (profileFlags != 0L) {
                    if (userProfile != null) {
                        relationTime = userProfile.getRelationTime();
                        relation = userProfile.getRelation();
                    } else {
                        relationTime = null;
                        relation = null;
                    }
                    hasRelationTime = relationTime != null;
                    if (profileFlags != 0L) {
                        if (hasRelationTime) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                } else {
                    relationTime = null;
                    relation = null;
                    hasRelationTime = false;
                }
                UserProfile.Status status;
                if (userProfile != null) {
                    status = userProfile.getStatus();
                } else {
                    status = null;
                }
                long statusFlags = dirtyFlags & 0xe0L;
                if (statusFlags != 0L) {
                    int errorRelationTime;
                    int errorRelation;
                    if (status != null) {
                        errorRelationTime = status.getErrorRelationTime();
                        errorRelation = status.getErrorRelation();
                    } else {
                        errorRelationTime = R.string.value_empty;
                        errorRelation = R.string.value_empty;
                    }
                    // An error resource equal to value_empty means no error; a null status is
                    // treated the same way, as no error.
                    showRelationTimeError = errorRelationTime != R.string.value_empty;
                    // With no status, the value_empty string itself is fetched, but
                    // showRelationTimeError stays false, so the include is told not to show an
                    // error.
                    relationTimeError = this.getRoot().getContext().getString(errorRelationTime);
                    showRelationError = errorRelation != R.string.value_empty;
                    relationError = this.getRoot().getContext().getString(errorRelation);
                    if (statusFlags != 0L) {
                        dirtyFlags |= showRelationTimeError ? 512L : 256L;
                    }
                    if ((dirtyFlags & 0xe0L) != 0L) {
                        dirtyFlags |= showRelationError ? 524288L : 262144L;
                    }
                } else {
                    relationTimeError = null;
                    relationError = null;
                    showRelationError = false;
                    showRelationTimeError = false;
                }
                // isNew is read outside the 0xe0 check because the label also needs it when only
                // zenbevia mode (bit 4) changed.
                if (status != null) {
                    isNew = status.isNew();
                } else {
                    isNew = false;
                }
                // Bit 0x1000000 marks a profile that is not new and triggers the second read of
                // zenbevia mode below.
                if ((dirtyFlags & 0xe4L) != 0L) {
                    if (isNew) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                relationTimeError = null;
                relationError = null;
                relation = null;
                relationTime = null;
                showRelationError = false;
                isNew = false;
                hasRelationTime = false;
                showRelationTimeError = false;
            }
        } else {
            relationTimeError = null;
            relationError = null;
            clickAction = null;
            touchListener = null;
            zenbeviaModeData = null;
            relation = null;
            relationTime = null;
            zenbeviaModeValue = null;
            showRelationError = false;
            firstMeetVisibility = View.VISIBLE;
            inputRequired = false;
            textColor = 0;
            relationVisibility = View.VISIBLE;
            isNew = false;
            zenbeviaMode = false;
            hasRelationTime = false;
            showRelationTimeError = false;
        }

        String relationTimeText;
        // Runs only when the profile block found a relation time, so the text is resolved from
        // that time's resource id.
        if ((dirtyFlags & 0x800L) != 0L) {
            int resId;
            if (relationTime != null) {
                resId = relationTime.getResId();
            } else {
                resId = 0;
            }
            relationTimeText = this.getRoot().getContext().getString(resId);
        } else {
            relationTimeText = null;
        }

        // The zenbevia mode is still needed for the label when the profile is not new
        if ((dirtyFlags & 0x1000000L) != 0L) {
            // For example, with only bit 32 dirty the 0xd5 block is skipped and zenbeviaMode would
            // otherwise stay false; reading getEditable here and registering it under id 2 gives
            // the label the real mode.
            if (pageViewModel != null) {
                zenbeviaModeData = pageViewModel.getEditable();
            }
            updateLiveDataRegistration(2, zenbeviaModeData);
            zenbeviaMode = ViewDataBinding.safeUnbox(zenbeviaModeData != null ? (Boolean) zenbeviaModeData.getValue() : zenbeviaModeValue);
            if ((dirtyFlags & 0xc4L) != 0L) {
                if (zenbeviaMode) {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x200000L | 0x8000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x100000L | 0x4000000L;
                }
            }
        }

        // The resolved text is used when a time exists, otherwise the value_empty string; the
        // value is null when none of bits 0x20, 0x40 or 0x80 is dirty, and then it is not applied.
        String relationTimeValue = (dirtyFlags & 0xe0L) != 0L
                ? (hasRelationTime ? relationTimeText : this.getRoot().getResources().getString(R.string.value_empty))
                : null;

        long labelFlags = dirtyFlags & 0xe4L;
        int labelVisibility;
        if (labelFlags != 0L) {
            // A new profile is treated like zenbevia mode for the label, so the label is hidden for
            // new profiles whatever the mode is.
            if (isNew) {
                zenbeviaMode = true;
            }
            if (labelFlags != 0L) {
                dirtyFlags |= zenbeviaMode ? 8388608L : 4194304L;
            }
            // For example, a profile that is not new with zenbevia mode off leaves the label
            // visible (0), and zenbevia mode on hides it (8).
            if (zenbeviaMode) {
                labelVisibility = View.GONE;
            } else {
                labelVisibility = View.VISIBLE;
            }
        } else {
            labelVisibility = View.VISIBLE;
        }

        // Bit 0x80 is set only by invalidateAll, so this block runs on the first pass and after
        // any full invalidation; it sets fixed labels, helper texts and input types, caps the
        // relation input at 10 characters, attaches the inverse listener and enables the relation
        // input.
        boolean initialBinding = (0x80L & dirtyFlags) != 0L;
        if (initialBinding) {
            this.leftView.setText(this.getRoot().getResources().getString(R.string.profile_desc_firstmeet));
            this.leftView.setHelperText(this.getRoot().getResources().getString(R.string.profilepicker_placeholder_selectitem));
            this.leftView.setInputType(InputType.TYPE_CLASS_TEXT);
            this.rightView.setText(this.getRoot().getResources().getString(R.string.profile_desc_relation));
            this.rightView.setHelperText(this.getRoot().getResources().getString(R.string.profile_placeholder_example));
            this.rightView.setMaxLength(10);
            this.rightView.setInputType(InputType.TYPE_CLASS_TEXT);
            // Passes the previously attached listener so it can be replaced; mIncludeInputBinding
            // is updated only at the end of this pass.
            ViewDataBinding.setBindingInverseListener(this.rightView, this.mIncludeInputBinding, this.mRelationListener);
            this.rightView.setEnabled(Boolean.TRUE);
        }

        // Both inputs get the same styling from the zenbevia-mode values computed above; the mask
        // matches the one that computed them, so the zero defaults are never applied.
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.leftView.setWeight(textSize);
            this.leftView.setRequired(inputRequired);
            this.leftView.setMinLength(textColor);
            this.rightView.setWeight(textSize);
            this.rightView.setRequired(inputRequired);
            this.rightView.setMinLength(textColor);
        }

        // The touch listener goes to the first-meet input and the delete action becomes the
        // label's click action.
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.leftView.setTouchListener(touchListener);
            app.ui.dimen.ViewBindingAdapter.setOnClickAction(this.mLabel, clickAction);
        }

        // Placeholder, error text and error flag are set together for each input so they always
        // come from the same profile value.
        if ((dirtyFlags & 0xe0L) != 0L) {
            this.leftView.setPlaceholder(relationTimeValue);
            this.leftView.setErrorMessage(relationTimeError);
            this.leftView.setShowError(showRelationTimeError);
            this.rightView.setPlaceholder(relation);
            this.rightView.setErrorMessage(relationError);
            this.rightView.setShowError(showRelationError);
        }

        if ((dirtyFlags & 0xc5L) != 0L) {
            // Each visibility is applied under the same mask that computed it, so the VISIBLE
            // defaults never overwrite a computed value.
            this.leftView.getRoot().setVisibility(firstMeetVisibility);
        }

        if ((dirtyFlags & 0xd4L) != 0L) {
            this.rightView.getRoot().setVisibility(relationVisibility);
        }

        if ((dirtyFlags & 0xe4L) != 0L) {
            this.mLabel.setVisibility(labelVisibility);
        }

        if (initialBinding) {
            // Stored after the attachment above, so the next full rebind passes this listener as
            // the old one.
            this.mIncludeInputBinding = this.mRelationListener;
        }
        // The includes run last, so the values just set on them reach their views in this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.rightView);
        ViewDataBinding.executeBindingsOn(this.leftView);
    }
}
