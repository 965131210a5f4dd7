/*
 * Binds a review-writing view model and an app-bar header item to a review form built from its own
 * views and four included child bindings. Setters, observed LiveData changes and child changes
 * each set a bit in mDirtyFlags and request a rebind. executeBindings takes and clears those bits,
 * recomputes only the values whose masks they hit, writes the matching views and then runs each
 * child's pending bindings. User edits flow back through two inverse listeners, from reviewText
 * into the content LiveData and from the profile input into the nickname LiveData, and static
 * labels, listeners and input settings are applied only on the full-invalidate pass.
 */
package app.databinding;

import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.profile.ui.AppBarHeaderItem;
import app.ui.dimen.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.quatenex.linefortune.android.page.review.write.StartScoreView;
import jp.quatenex.linefortune.android.page.review.write.WriteReviewViewModel;
import kotlin.jvm.functions.Function1;

public class WriteReviewBinding extends ReviewWriteBinding {

    /**
     * Filled by the static block below; the indices it uses must match the casts in the private
     * constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mRootLayout;

    @NonNull
    private final ConstraintLayout mContentLayout;
    /**
     * Holds the listener handed to inputForm on the previous first-bind pass; it is null until
     * that pass finishes, so setBindingInverseListener can swap the old listener for the new one.
     */
    private InverseBindingListener mOldLastNameCallback;
    /**
     * Two-way binding from reviewText back into the view model's content LiveData. Nothing is
     * written when mWriteState or its content is null. Despite the field name, it feeds content,
     * not the nickname.
     */
    private InverseBindingListener mNicknameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(reviewText);
            WriteReviewViewModel writeReviewViewModel = mWriteState;
            if (writeReviewViewModel != null) {
                MutableLiveData<String> content = writeReviewViewModel.getContent();
                if (content != null) {
                    content.setValue(text);
                }
            }
        }
    };
    /**
     * Two-way binding from the included profile input back into the view model's nickname. 21 is
     * the property id that this listener watches on inputForm.
     */
    private ViewDataBinding.PropertyChangedInverseListener mLastNameCallback = new ViewDataBinding.PropertyChangedInverseListener(21) {
        @Override
        public void onChange() {
            String text = inputForm.getValue();
            WriteReviewViewModel writeReviewViewModel = mWriteState;
            if (writeReviewViewModel != null) {
                MutableLiveData<String> nickname = writeReviewViewModel.getNickname();
                if (nickname != null) {
                    nickname.setValue(text);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x1000 follow local slots 0 to 12 (observed LiveData and the four child
     * bindings), 0x2000 is reviewData, 0x4000 writeState and 0x8000 a full invalidate. Bits from
     * 0x10000 upward are set only on the local copy in executeBindings to record branch choices
     * and are never read back. Starting at -1 marks everything until the constructor's
     * invalidateAll replaces it with 0x8000.
     */
    private long mDirtyFlags = -1L;

    static {
        // Seventeen view slots: the view at index 1 holds the app-bar include at slot 10, and the
        // view at index 2 holds the profile input, service and guide includes at slots 11, 12 and
        // 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[]{"include_appbar_sub"}, new int[]{10}, new int[]{jp.quatenex.linefortune.android.R.layout.include_appbar_sub});
        sIncludes.setIncludes(2, new String[]{"include_profile_setting_input", "activity_write_review_service", "activity_write_review_guide"}, new int[]{11, 12, 13}, new int[]{jp.quatenex.linefortune.android.R.layout.include_profile_setting_input, jp.quatenex.linefortune.android.R.layout.activity_write_review_service, jp.quatenex.linefortune.android.R.layout.activity_write_review_guide});
        // Views found only by id take slots 14 to 16, after the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.quatenex.linefortune.android.R.id.tv_star_desc, 14);
        sViewsWithIds.put(jp.quatenex.linefortune.android.R.id.iv_required_star, 15);
        sViewsWithIds.put(jp.quatenex.linefortune.android.R.id.view_star, 16);
    }

    /**
     * mapBindings walks the root using the two tables and returns the 17-entry array the private
     * constructor reads.
     */
    public WriteReviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Each onChange handler below follows one pattern: only fieldId 0 counts, and it ORs its
     * slot's bit into mDirtyFlags and returns true so a rebind is requested.
     */
    private boolean onChangeIncludeAppBar(IncludeAppBarBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Child-binding bits 0x10, 0x40, 0x100 and 0x800 appear in no mask of executeBindings; they
     * only trigger a pass whose closing executeBindingsOn calls refresh the children.
     */
    private boolean onChangeIncludeProfile(InputFormBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangeIncludeGuide(UnitGridBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }

    private boolean onChangeIncludeService(ReviewWriteBinding2 binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    private boolean onChangeTitleText(MutableLiveData<String> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeHasNickname(MutableLiveData<Boolean> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeTextColor(MutableLiveData<Integer> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }

    private boolean onChangeNickname(MutableLiveData<String> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeTitleSize(MutableLiveData<Integer> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeDescription(MutableLiveData<String> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    private boolean onChangeReviewType(MutableLiveData<WriteReviewViewModel.ReviewType> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeReviewTypeLabel(MutableLiveData<WriteReviewViewModel.ReviewType> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }

    private boolean onChangeEditorHint(MutableLiveData<Integer> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Pending work in any child counts too, so a caller that checks this binding also sees
     * unfinished work in all four includes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedScoreBar.hasPendingBindings()) {
            return true;
        }
        if (inputForm.hasPendingBindings()) {
            return true;
        }
        if (ratingGroup.hasPendingBindings()) {
            return true;
        }
        return unitGrid.hasPendingBindings();
    }

    /**
     * 0x8000 lies in every mask executeBindings checks, and the children are invalidated as well,
     * so the first pass redraws the whole form.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32768L;
        }
        includedScoreBar.invalidateAll();
        inputForm.invalidateAll();
        ratingGroup.invalidateAll();
        unitGrid.invalidateAll();
        requestRebind();
    }

    /**
     * Slot numbers here must match the slots passed to updateLiveDataRegistration in
     * executeBindings; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeHasNickname((MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeReviewType((MutableLiveData<WriteReviewViewModel.ReviewType>) object, fieldId);
            }
            case 2: {
                return onChangeNickname((MutableLiveData<String>) object, fieldId);
            }
            case 3: {
                return onChangeTitleText((MutableLiveData<String>) object, fieldId);
            }
            case 4: {
                return onChangeIncludeAppBar((IncludeAppBarBinding) object, fieldId);
            }
            case 5: {
                return onChangeTitleSize((MutableLiveData<Integer>) object, fieldId);
            }
            case 6: {
                return onChangeIncludeProfile((InputFormBinding) object, fieldId);
            }
            case 7: {
                return onChangeDescription((MutableLiveData<String>) object, fieldId);
            }
            case 8: {
                return onChangeIncludeService((ReviewWriteBinding2) object, fieldId);
            }
            case 9: {
                return onChangeEditorHint((MutableLiveData<Integer>) object, fieldId);
            }
            case 10: {
                return onChangeReviewTypeLabel((MutableLiveData<WriteReviewViewModel.ReviewType>) object, fieldId);
            }
            case 11: {
                return onChangeIncludeGuide((UnitGridBinding) object, fieldId);
            }
            case 12: {
                return onChangeTextColor((MutableLiveData<Integer>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * The owner is passed down so LiveData observed by each child follows the same lifecycle as
     * this binding's own.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        includedScoreBar.setLifecycleOwner(owner);
        inputForm.setLifecycleOwner(owner);
        ratingGroup.setLifecycleOwner(owner);
        unitGrid.setLifecycleOwner(owner);
    }

    /**
     * Id 2 is reviewData and 183 is writeState; any other id returns false without touching state.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setReviewData((AppBarHeaderItem) variable);
        } else {
            if (183 != variableId) {
                return false;
            }
            setWriteState((WriteReviewViewModel) variable);
        }
        return true;
    }

    /**
     * Sets bit 0x2000, which only the 0xa000 mask uses, so a new header item reaches
     * includedScoreBar.setUser and nothing else.
     */
    @Override
    public void setReviewData(@Nullable AppBarHeaderItem reviewData) {
        this.reviewData = reviewData;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Bit 0x4000 is in every LiveData mask, so a new view model makes the next pass re-read and
     * re-register all its LiveData and rebind the rating group and submit action.
     */
    @Override
    public void setWriteState(@Nullable WriteReviewViewModel writeState) {
        mWriteState = writeState;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock so changes that arrive during the pass set
        // fresh bits for the next one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AppBarHeaderItem reviewData = this.reviewData;
        WriteReviewViewModel writeState = this.mWriteState;
        float titleTextSize = 0.0F;
        String nickname;
        String contentCount;
        Function1 onClickSubmit;
        int progressBarVisibility;
        int serviceVisibility;
        String titleText;
        String nicknameError;
        boolean submitEnabled;
        boolean showNicknameError;
        String content;
        int noticeVisibility;
        String noticeText;
        // 0xd6ad combines the observed LiveData bits read below with the writeState and
        // full-invalidate bits; when none is set, only reviewData or child changes are pending and
        // the derived values keep defaults that no later mask applies.
        if ((dirtyFlags & 0xd6adL) != 0L) {
            long hasNicknameDirty = dirtyFlags & 0xc001L;
            // serviceVisibility starts at GONE and becomes VISIBLE only for a TALK review type.
            serviceVisibility = View.GONE;
            if (hasNicknameDirty != 0L) {
                LiveData<Boolean> hasNicknameData;
                if (writeState != null) {
                    hasNicknameData = writeState.getLoading();
                } else {
                    hasNicknameData = null;
                }
                // Slot 0 observes the loading LiveData; a null value unboxes to false and hides
                // the progress bar.
                updateLiveDataRegistration(0, hasNicknameData);
                boolean hasNickname = ViewDataBinding.safeUnbox(hasNicknameData != null ? hasNicknameData.getValue() : null);
                if (hasNicknameDirty != 0L) {
                    dirtyFlags |= hasNickname ? 524288L : 262144L;
                }
                if (!hasNickname) {
                    progressBarVisibility = View.GONE;
                } else {
                    progressBarVisibility = View.VISIBLE;
                }
            } else {
                progressBarVisibility = View.VISIBLE;
            }
            // Nickname and rating share one mask because both feed isFormFilled, which decides
            // whether submitText is enabled; a null writeState leaves it disabled.
            if ((dirtyFlags & 0xc204L) != 0L) {
                LiveData<String> nicknameData;
                LiveData<Integer> editorHintData;
                if (writeState != null) {
                    nicknameData = writeState.getNickname();
                    editorHintData = writeState.getRating();
                } else {
                    nicknameData = null;
                    editorHintData = null;
                }
                updateLiveDataRegistration(2, nicknameData);
                updateLiveDataRegistration(9, editorHintData);
                if (nicknameData != null) {
                    nickname = nicknameData.getValue();
                } else {
                    nickname = null;
                }
                Integer editorHint = editorHintData != null ? editorHintData.getValue() : null;
                if (writeState != null) {
                    submitEnabled = writeState.isFormFilled(nickname, editorHint);
                } else {
                    submitEnabled = false;
                }
            } else {
                nickname = null;
                submitEnabled = false;
            }
            if ((dirtyFlags & 0xc008L) != 0L) {
                LiveData<String> titleTextData;
                if (writeState != null) {
                    titleTextData = writeState.getErrorText();
                } else {
                    titleTextData = null;
                }
                updateLiveDataRegistration(3, titleTextData);
                if (titleTextData != null) {
                    titleText = titleTextData.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            long noticeDirty = dirtyFlags & 0xc020L;
            if (noticeDirty != 0L) {
                LiveData<Integer> titleSizeData;
                if (writeState != null) {
                    titleSizeData = writeState.getReviewError();
                } else {
                    titleSizeData = null;
                }
                updateLiveDataRegistration(5, titleSizeData);
                // The value is a string resource id and is resolved with getString every time, so
                // it must name a real string; when it equals value_empty the header is hidden.
                int noticeResId = ViewDataBinding.safeUnbox(titleSizeData != null ? titleSizeData.getValue() : null);
                boolean noticeEmpty = noticeResId == jp.quatenex.linefortune.android.R.string.value_empty;
                noticeText = getRoot().getContext().getString(noticeResId);
                if (noticeDirty != 0L) {
                    dirtyFlags |= noticeEmpty ? 131072L : 65536L;
                }
                if (noticeEmpty) {
                    noticeVisibility = View.GONE;
                } else {
                    noticeVisibility = View.VISIBLE;
                }
            } else {
                noticeText = null;
                noticeVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc080L) != 0L) {
                LiveData<String> contentData;
                if (writeState != null) {
                    contentData = writeState.getContent();
                } else {
                    contentData = null;
                }
                updateLiveDataRegistration(7, contentData);
                if (contentData != null) {
                    content = contentData.getValue();
                } else {
                    content = null;
                }
                // Counter text is text_count formatted with the current length and the 3000 limit;
                // for content "hello" the arguments are 5 and 3000, and null content counts as 0.
                int contentLength = content != null ? content.length() : 0;
                contentCount = getRoot().getContext()
                        .getString(jp.quatenex.linefortune.android.R.string.text_count, Integer.valueOf(contentLength),
                        Integer.valueOf(3000));
            } else {
                contentCount = null;
                content = null;
            }
            long reviewTypeDirty = dirtyFlags & 0xc400L;
            if (reviewTypeDirty != 0L) {
                LiveData<WriteReviewViewModel.ReviewType> reviewTypeData;
                if (writeState != null) {
                    reviewTypeData = writeState.getReviewType();
                } else {
                    reviewTypeData = null;
                }
                updateLiveDataRegistration(10, reviewTypeData);
                // A null LiveData or value is not TALK, so the service section stays hidden and
                // the authentic title size is used.
                boolean isTalk = (reviewTypeData != null ? reviewTypeData.getValue() : null) == WriteReviewViewModel.ReviewType.TALK;
                if (reviewTypeDirty != 0L) {
                    if (isTalk) {
                        dirtyFlags = dirtyFlags | 0x200000L | 33554432L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000L | 16777216L;
                    }
                }
                if (isTalk) {
                    serviceVisibility = View.VISIBLE;
                }
                // The dimension is read from counterText's resources and later applied as
                // counterText's text size.
                titleTextSize = counterText.getResources()
                        .getDimension(isTalk ? jp.quatenex.linefortune.android.R.dimen.review_write_talk_title_size
                        : jp.quatenex.linefortune.android.R.dimen.review_write_authentic_title_size);
            } else {
                serviceVisibility = View.VISIBLE;
            }
            long nicknameErrorDirty = dirtyFlags & 0xd000L;
            if (nicknameErrorDirty != 0L) {
                LiveData<Integer> nicknameErrorData;
                if (writeState != null) {
                    nicknameErrorData = writeState.getNicknameError();
                } else {
                    nicknameErrorData = null;
                }
                updateLiveDataRegistration(12, nicknameErrorData);
                // Same resource-id rule as the notice: value_empty hides the error, any other id
                // shows its resolved text.
                int nicknameErrorResId = ViewDataBinding.safeUnbox(nicknameErrorData != null ? nicknameErrorData.getValue() : null);
                boolean nicknameErrorEmpty = nicknameErrorResId == jp.quatenex.linefortune.android.R.string.value_empty;
                nicknameError = getRoot().getContext().getString(nicknameErrorResId);
                if (nicknameErrorDirty != 0L) {
                    dirtyFlags |= nicknameErrorEmpty ? 8388608L : 4194304L;
                }
                showNicknameError = !nicknameErrorEmpty;
            } else {
                nicknameError = null;
                showNicknameError = false;
            }
            // Read only when writeState or the initial bind is dirty, which is the same mask under
            // which it is applied to submitText.
            onClickSubmit = (dirtyFlags & 0xc000L) != 0L && writeState != null ? writeState.getOnClickSubmit() : null;
        } else {
            titleTextSize = 0.0F;
            contentCount = null;
            onClickSubmit = null;
            serviceVisibility = View.VISIBLE;
            nickname = null;
            showNicknameError = false;
            progressBarVisibility = View.VISIBLE;
            noticeVisibility = View.VISIBLE;
            nicknameError = null;
            noticeText = null;
            content = null;
            submitEnabled = false;
            titleText = null;
        }
        // Runs for a new header item or the first bind; writeState changes do not touch the app
        // bar.
        if ((dirtyFlags & 0xa000L) != 0L) {
            includedScoreBar.setUser(reviewData);
        }
        // set only on the initial bind
        boolean initialBind = (dirtyFlags & 0x8000L) != 0L;
        if (initialBind) {
            includedScoreBar.setTitle(getRoot().getContext().getString(jp.quatenex.linefortune.android.R.string.review_title_review));
            // mNicknameCallback is attached as the text-change listener of reviewText, so typing
            // pushes the text into the content LiveData.
            TextViewBindingAdapter.setTextWatcher(reviewText, null, null, null, mNicknameCallback);
            inputForm.setLabel(getRoot().getResources().getString(jp.quatenex.linefortune.android.R.string.edit_tag_last_name));
            // mOldLastNameCallback is null on the first pass and is set to mLastNameCallback at
            // the end of it, letting this helper replace the old listener.
            ViewDataBinding.setBindingInverseListener(inputForm, mOldLastNameCallback, mLastNameCallback);
            inputForm.setHelperText(getRoot().getResources().getString(jp.quatenex.linefortune.android.R.string.review_placeholder_nickname));
            Boolean enabled = Boolean.TRUE;
            inputForm.setEnabled(enabled);
            inputForm.setRequired(enabled);
            inputForm.setClearable(enabled);
            // The profile input is fixed as a 20-character plain-text field with enabled, required
            // and clearable all on.
            inputForm.setMaxLength(20);
            inputForm.setTextColorRes(jp.quatenex.linefortune.android.R.color.monoGray3);
            inputForm.setInputType(InputType.TYPE_CLASS_TEXT);
            inputForm.setDescription(getRoot().getResources().getString(jp.quatenex.linefortune.android.R.string.review_desc_nickname));
            inputForm.setTextSize(getRoot().getResources().getDimension(jp.quatenex.linefortune.android.R.dimen.profileSettingTextSize));
            ViewBindingAdapter.bindTouchPerformClick(divider, true);
        }
        // Writing content back into reviewText after the inverse listener updated the LiveData
        // does not loop, because TextViewBindingAdapter.setText skips text equal to what the view
        // already shows.
        if ((dirtyFlags & 0xc080L) != 0L) {
            TextViewBindingAdapter.setText(reviewText, content);
            TextViewBindingAdapter.setText(subText, contentCount);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            inputForm.setValue(nickname);
        }
        if ((dirtyFlags & 0xd000L) != 0L) {
            inputForm.setErrorMessage(nicknameError);
            inputForm.setShowError(showNicknameError);
        }
        // Visibility and title size come from the review type; their defaults never reach the
        // views because those defaults exist only when this mask is clear.
        if ((dirtyFlags & 0xc400L) != 0L) {
            ratingGroup.getRoot().setVisibility(serviceVisibility);
            TextViewBindingAdapter.setTextSize(counterText, titleTextSize);
        }
        // The rating group receives the whole view model, and the submit action is rebound only
        // when the view model itself changes or on the first bind.
        if ((dirtyFlags & 0xc000L) != 0L) {
            ratingGroup.setReviewWriter(writeState);
            ViewBindingAdapter.setOnClickAction(submitText, onClickSubmit);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            TextViewBindingAdapter.setText(headerText, noticeText);
            headerText.setVisibility(noticeVisibility);
        }
        if ((dirtyFlags & 0xc008L) != 0L) {
            TextViewBindingAdapter.setText(counterText, titleText);
        }
        if ((dirtyFlags & 0xc204L) != 0L) {
            submitText.setEnabled(submitEnabled);
        }
        // Recorded after all views are set so the next call to setBindingInverseListener knows
        // which listener it is replacing.
        if (initialBind) {
            mOldLastNameCallback = mLastNameCallback;
        }
        // Children run last, after this pass has handed them new values, so those values are
        // applied in this same pass.
        ViewDataBinding.executeBindingsOn(includedScoreBar);
        ViewDataBinding.executeBindingsOn(inputForm);
        ViewDataBinding.executeBindingsOn(ratingGroup);
        ViewDataBinding.executeBindingsOn(unitGrid);
    }

    /**
     * 13 is the number of local observable slots, 0 to 12. Each included binding is linked as
     * contained so it reports to this binding, and the tags used by mapBindings are cleared before
     * invalidateAll schedules the first full pass.
     */
    private WriteReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13, (IncludeAppBarBinding) bindings[10], (EditText) bindings[4], (FrameLayout) bindings[0], (InputFormBinding) bindings[11], (ImageView) bindings[15], (UnitGridBinding) bindings[13], (ReviewWriteBinding2) bindings[12], (ProgressBar) bindings[9], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[14], (TextView) bindings[7], (View) bindings[8], (StartScoreView) bindings[16]);
        this.setContainedBinding(includedScoreBar);
        this.reviewText.setTag(null);
        this.reviewLayout.setTag(null);
        this.setContainedBinding(inputForm);
        this.setContainedBinding(unitGrid);
        this.setContainedBinding(ratingGroup);
        this.mRootLayout = (ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        this.mContentLayout = (ConstraintLayout) bindings[2];
        this.mContentLayout.setTag(null);
        this.progressBar.setTag(null);
        this.reviewLayout.setTag(null);
        this.subText.setTag(null);
        this.counterText.setTag(null);
        this.submitText.setTag(null);
        this.divider.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
