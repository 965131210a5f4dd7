/*
 * Binds a review-writing layout for one WriteReviewViewModel.ServiceType: a one-to-five rating
 * shown as selectable views, four dislike-reason checkboxes and a loading-dependent pair of views.
 * The item type and the view model are the two variables, and six LiveData fields (four reasons,
 * the rating and loading) are observed in slots 0 to 5. The setters and onFieldChange each mark a
 * bit in dirtyFlags and request a rebind. executeBindings takes the bits, recomputes only the
 * values whose inputs changed, re-registers the LiveData it reads and applies the results. The
 * checkboxes' inverse listeners write user toggles back into the matching reason LiveData.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.dimen.ViewBindingAdapter;
import jp.quatenex.linefortune.android.page.review.write.WriteReviewViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ReviewWriteBinding3 extends WriteReviewBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    private final ConstraintLayout rootLayout;
    /**
     * The checkboxes do not follow reason order: firstCheckBox stands for reason 3, secondCheckBox
     * for reason 4, thirdCheckBox for reason 1 and fourthCheckBox for reason 2, both for their
     * text and for the LiveData they read and write.
     */
    private final CheckBox firstCheckBox;
    private final CheckBox secondCheckBox;
    private final LinearLayout reasonsLayout;
    private final CheckBox thirdCheckBox;
    private final CheckBox fourthCheckBox;
    /**
     * Each inverse listener is the write-back half of a two-way checkbox binding: executeBindings
     * reads a reason LiveData into the box, and the listener stores the box's state into that same
     * LiveData.
     */
    private InverseBindingListener firstCheckListener;
    private InverseBindingListener secondCheckListener;
    private InverseBindingListener thirdCheckListener;
    private InverseBindingListener fourthCheckListener;
    /**
     * Bits 1, 2, 4, 8, 16 and 32 belong to observed slots 0 to 5 (reason 1, reason 2, rating,
     * reason 3, loading, reason 4), 64 to the item type, 128 to the view model and 256 to a full
     * rebind. executeBindings ORs higher bits only into its local copy, to record which branches
     * it took.
     */
    private long dirtyFlags;

    public ReviewWriteBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots with no included layouts and no id map; the private constructor takes views
        // 0 to 11 from the array and clears each one's tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIds));
    }

    /**
     * Static accessors through which the anonymous inverse listeners read the enclosing instance's
     * private checkboxes.
     */
    static CheckBox getFirstCheckBox(ReviewWriteBinding3 instance) {
        return instance.firstCheckBox;
    }

    static CheckBox getSecondCheckBox(ReviewWriteBinding3 instance) {
        return instance.secondCheckBox;
    }

    static CheckBox getThirdCheckBox(ReviewWriteBinding3 instance) {
        return instance.thirdCheckBox;
    }

    static CheckBox getFourthCheckBox(ReviewWriteBinding3 instance) {
        return instance.fourthCheckBox;
    }

    private ReviewWriteBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots 1 to 6 are the superclass TextViews; the 6 before them is the number of observed
        // LiveData slots, which are the cases 0 to 5 handled in onFieldChange.
        super(bindingComponent, root, 6, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        // When the user toggles firstCheckBox, its checked state is written into reason 3 for the
        // current item type. The item type and view model are read at that moment, and nothing is
        // written while the view model or the looked-up LiveData is null.
        this.firstCheckListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = ReviewWriteBinding3.getFirstCheckBox(ReviewWriteBinding3.this).isChecked();
                WriteReviewViewModel.ServiceType itemViewModel = ReviewWriteBinding3.this.mItemViewModel;
                WriteReviewViewModel viewModel = ReviewWriteBinding3.this.mViewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    MutableLiveData<Boolean> reason = viewModel.getDislikeReasonFor(itemViewModel, 3);
                    if ((reason == null ? 0 : 1) != 0) {
                        reason.setValue(checked);
                    }
                }

            }
        };
        // Same write-back for secondCheckBox, into reason 4.
        this.secondCheckListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = ReviewWriteBinding3.getSecondCheckBox(ReviewWriteBinding3.this).isChecked();
                WriteReviewViewModel.ServiceType itemViewModel = ReviewWriteBinding3.this.mItemViewModel;
                WriteReviewViewModel viewModel = ReviewWriteBinding3.this.mViewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    MutableLiveData<Boolean> reason = viewModel.getDislikeReasonFor(itemViewModel, 4);
                    if ((reason == null ? 0 : 1) != 0) {
                        reason.setValue(checked);
                    }
                }

            }
        };
        // Same write-back for thirdCheckBox, into reason 1.
        this.thirdCheckListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = ReviewWriteBinding3.getThirdCheckBox(ReviewWriteBinding3.this).isChecked();
                WriteReviewViewModel.ServiceType itemViewModel = ReviewWriteBinding3.this.mItemViewModel;
                WriteReviewViewModel viewModel = ReviewWriteBinding3.this.mViewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    MutableLiveData<Boolean> reason = viewModel.getDislikeReasonFor(itemViewModel, 1);
                    if ((reason != null ? 1 : 0) != 0) {
                        reason.setValue(checked);
                    }
                }

            }
        };
        // Same write-back for fourthCheckBox, into reason 2.
        this.fourthCheckListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = ReviewWriteBinding3.getFourthCheckBox(ReviewWriteBinding3.this).isChecked();
                WriteReviewViewModel.ServiceType itemViewModel = ReviewWriteBinding3.this.mItemViewModel;
                WriteReviewViewModel viewModel = ReviewWriteBinding3.this.mViewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    MutableLiveData<Boolean> reason = viewModel.getDislikeReasonFor(itemViewModel, 2);
                    if ((reason == null ? 0 : 1) != 0) {
                        reason.setValue(checked);
                    }
                }

            }
        };
        // -1 marks every bit until invalidateAll at the end of the constructor replaces it with
        // the full-rebind bit 256.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstCheckBox = (CheckBox) bindings[10];
        this.firstCheckBox.setTag(null);
        this.secondCheckBox = (CheckBox) bindings[11];
        this.secondCheckBox.setTag(null);
        this.reasonsLayout = (LinearLayout) bindings[7];
        this.reasonsLayout.setTag(null);
        this.thirdCheckBox = (CheckBox) bindings[8];
        this.thirdCheckBox.setTag(null);
        this.fourthCheckBox = (CheckBox) bindings[9];
        this.fourthCheckBox.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.ratingLabelView.setTag(null);
        this.submitView.setTag(null);
        this.cancelView.setTag(null);
        this.errorView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Slot 0 is the reason 1 LiveData. Only field id 0 marks its bit 1; any other id returns false
     * and asks for no rebind. The lock keeps the OR from racing the read-and-clear in
     * executeBindings.
     */
    private boolean onChangeFirstFlag(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1, the reason 2 LiveData, marks bit 2.
     */
    private boolean onChangeSecondFlag(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3, the reason 3 LiveData, marks bit 8.
     */
    private boolean onChangeThirdFlag(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 5, the reason 4 LiveData, marks bit 32.
     */
    private boolean onChangeFourthFlag(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2, the rating LiveData, marks bit 4.
     */
    private boolean onChangeTypeFlag(MutableLiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4, the loading LiveData, marks bit 16.
     */
    private boolean onChangeFifthFlag(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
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
            // 256 lies in every mask that executeBindings tests on stored bits, so the next pass
            // recomputes and applies all views. It is also the only pass that attaches the
            // checkbox listeners.
            dirtyFlags = 256L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // reason 1, 1 reason 2, 2 rating, 3 reason 3, 4 loading, 5 reason 4. A true result makes
        // the caller request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeFirstFlag((MutableLiveData) object, fieldId);
            case 1:
                return onChangeSecondFlag((MutableLiveData) object, fieldId);
            case 2:
                return onChangeTypeFlag((MutableLiveData) object, fieldId);
            case 3:
                return onChangeThirdFlag((MutableLiveData) object, fieldId);
            case 4:
                return onChangeFifthFlag((MutableLiveData) object, fieldId);
            case 5:
                return onChangeFourthFlag((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // 166 and 183 are the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false without changing anything.
        if (166 == variableId) {
            this.setItemViewModel((WriteReviewViewModel.ServiceType) variable);
        } else {
            if (183 != variableId) {
                handled = false;
                return handled;
            }

            this.setViewModel((WriteReviewViewModel) variable);
        }

        return true;
    }

    @Override
    public void setItemViewModel(@Nullable WriteReviewViewModel.ServiceType itemViewModel) {
        this.mItemViewModel = itemViewModel;
        synchronized (this) {
            // Bit 64 lies in every mask except the loading one (0x190), so a new item type redoes
            // the texts, the reason and rating lookups and the click actions.
            this.dirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable WriteReviewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 128 reaches the same lookups plus loading, but not the checkbox texts under
            // 0x140, which depend only on the item type.
            this.dirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // this pass sets a fresh bit and schedules another pass instead of being wiped.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        WriteReviewViewModel.ServiceType itemViewModel = this.mItemViewModel;
        WriteReviewViewModel viewModel = this.mViewModel;
        String firstCheckBoxText;
        String secondCheckBoxText;
        String thirdCheckBoxText;
        int notPrice;
        String fourthCheckBoxText;
        // 0x1ef is every stored bit except loading (16), because neither the texts nor the Price
        // test depend on loading.
        if ((0x1efL & dirty) != 0L) {
            // 0x140 is full rebind or item type, the only inputs of the checkbox texts.
            long teacherDirty = dirty & 0x140L;
            if (teacherDirty != 0L) {
                int isTeacher;
                // Any other type, null included, selects the usability set of strings.
                if (itemViewModel == WriteReviewViewModel.ServiceType.Teacher) {
                    isTeacher = 1;
                } else {
                    isTeacher = 0;
                }
                if (teacherDirty != 0L) {
                    long flags;
                    long extraFlag;
                    if (isTeacher != 0) {
                        flags = dirty | 0x10000L | 0x40000L | 0x400000L;
                        extraFlag = 4294967296L;
                    } else {
                        flags = dirty | 0x8000L | 0x20000L | 0x200000L;
                        extraFlag = 2147483648L;
                    }
                    dirty = flags | extraFlag;
                }
                // Each text comes from its own checkbox's resources, in the Teacher variant or the
                // other variant of the reason that box stands for.
                firstCheckBoxText = this.firstCheckBox.getResources()
                        .getString(isTeacher != 0
                        ? jp.quatenex.linefortune.android.R.string.review_radiobutton_fortunetellerreasonthree
                        : jp.quatenex.linefortune.android.R.string.review_radiobutton_usabilityreasonthree);
                fourthCheckBoxText = this.fourthCheckBox.getResources()
                        .getString(isTeacher != 0
                        ? jp.quatenex.linefortune.android.R.string.review_radiobutton_fortunetellerreasontwo
                        : jp.quatenex.linefortune.android.R.string.review_radiobutton_usabilityreasontwo);
                secondCheckBoxText = isTeacher != 0
                        ? this.secondCheckBox.getResources()
                        .getString(jp.quatenex.linefortune.android.R.string.review_radiobutton_fortunetellerreasonfour)
                        : this.secondCheckBox.getResources()
                        .getString(jp.quatenex.linefortune.android.R.string.review_radiobutton_usabilityreasonfour);
                Resources resources;
                int textId;
                if (isTeacher != 0) {
                    resources = this.thirdCheckBox.getResources();
                    textId = jp.quatenex.linefortune.android.R.string.review_radiobutton_fortunetellerreasonone;
                } else {
                    resources = this.thirdCheckBox.getResources();
                    textId = jp.quatenex.linefortune.android.R.string.review_radiobutton_usabilityreasonone;
                }
                thirdCheckBoxText = resources.getString(textId);
            } else {
                // Texts stay null when only the view model or a LiveData changed. They are applied
                // only under 0x140, which is exactly when they were computed.
                firstCheckBoxText = null;
                thirdCheckBoxText = null;
                fourthCheckBoxText = null;
                secondCheckBoxText = null;
            }
            // notPrice also needs the rating bit 4 (0x1c4), because the reasons visibility it
            // feeds is redone on each rating change.
            long priceDirty = dirty & 0x1c4L;
            if (priceDirty != 0L) {
                // A null item type counts as not Price.
                if (itemViewModel != WriteReviewViewModel.ServiceType.Price) {
                    notPrice = 1;
                } else {
                    notPrice = 0;
                }
                if (priceDirty != 0L) {
                    if (notPrice != 0) {
                        // 0x40000000 records a non-Price item for the reasons logic further down.
                        dirty |= 0x40000000L;
                    } else {
                        dirty |= 0x20000000L;
                    }
                }
            } else {
                // When notPrice is left at 0 here, it is never read, because its only use is under
                // the same 0x1c4 test.
                notPrice = 0;
            }
        } else {
            firstCheckBoxText = null;
            thirdCheckBoxText = null;
            fourthCheckBoxText = null;
            notPrice = 0;
            secondCheckBoxText = null;
        }
        Integer rating;
        LiveData ratingData;
        boolean ratingOneSelected;
        boolean ratingTwoSelected;
        boolean ratingIsTwo;
        Function1<View, Unit> ratingThreeClick;
        Function1<View, Unit> ratingFourClick;
        Function1<View, Unit> ratingFiveClick;
        boolean ratingFiveSelected;
        boolean fourthChecked;
        Function1<View, Unit> ratingTwoClick;
        boolean ratingThreeSelected;
        int cancelVisibility;
        int errorVisibility;
        boolean ratingIsOne;
        boolean ratingFourSelected;
        boolean thirdChecked;
        boolean firstChecked;
        boolean secondChecked;
        Function1<View, Unit> ratingOneClick;
        // 0x1ff is any stored bit. When none is set, every value takes its default and no view is
        // touched below.
        if ((dirty & 0x1ffL) != 0L) {
            if ((dirty & 0x1c1L) != 0L) {
                LiveData reasonData;
                // The lookup runs again whenever the view model, item type or full-rebind bit is
                // set. Registering the result in slot 0, null included, replaces what the slot
                // watched before, so later changes arrive from the LiveData that matches the
                // current pair.
                if (viewModel != null) {
                    reasonData = viewModel.getDislikeReasonFor(itemViewModel, 1);
                } else {
                    reasonData = null;
                }
                this.updateLiveDataRegistration(0, reasonData);
                // safeUnbox turns a missing LiveData or a null value into false, leaving the box
                // unchecked.
                thirdChecked = ViewDataBinding.safeUnbox(reasonData != null ? (Boolean) reasonData.getValue() : null);
            } else {
                thirdChecked = false;
            }
            // Each action is built for a rating of 1 to 5 for the current item type. With no view
            // model all five stay null and the views receive null actions.
            if ((dirty & 0x1c0L) != 0L && viewModel != null) {
                ratingOneClick = viewModel.createRatingClickListener(itemViewModel, 1);
                ratingTwoClick = viewModel.createRatingClickListener(itemViewModel, 2);
                ratingThreeClick = viewModel.createRatingClickListener(itemViewModel, 3);
                ratingFourClick = viewModel.createRatingClickListener(itemViewModel, 4);
                ratingFiveClick = viewModel.createRatingClickListener(itemViewModel, 5);
            } else {
                ratingTwoClick = null;
                ratingOneClick = null;
                ratingThreeClick = null;
                ratingFourClick = null;
                ratingFiveClick = null;
            }
            if ((dirty & 0x1c2L) != 0L) {
                LiveData reasonData;
                if (viewModel != null) {
                    reasonData = viewModel.getDislikeReasonFor(itemViewModel, 2);
                } else {
                    reasonData = null;
                }
                this.updateLiveDataRegistration(1, reasonData);
                fourthChecked = ViewDataBinding.safeUnbox(reasonData != null ? (Boolean) reasonData.getValue() : null);
            } else {
                fourthChecked = false;
            }
            long ratingDirty = dirty & 0x1c4L;
            if (ratingDirty != 0L) {
                if (viewModel != null) {
                    ratingData = viewModel.getRatingFor(itemViewModel);
                } else {
                    ratingData = null;
                }
                // Slot 2 tracks the rating LiveData, so a changed rating marks bit 4 and redoes
                // the selection and the reasons visibility.
                this.updateLiveDataRegistration(2, ratingData);
                if (ratingData != null) {
                    rating = (Integer) ratingData.getValue();
                } else {
                    rating = null;
                }
                // A null rating unboxes to 0, so none of the five rating views is selected; a
                // rating of 4, for example, selects only descriptionView.
                int ratingValue = ViewDataBinding.safeUnbox(rating);
                if (ratingValue == 4) {
                    ratingFourSelected = true;
                } else {
                    ratingFourSelected = false;
                }
                if (ratingValue == 3) {
                    ratingThreeSelected = true;
                } else {
                    ratingThreeSelected = false;
                }
                if (ratingValue == 2) {
                    ratingTwoSelected = true;
                } else {
                    ratingTwoSelected = false;
                }
                if (ratingValue == 5) {
                    ratingFiveSelected = true;
                } else {
                    ratingFiveSelected = false;
                }
                if (ratingValue == 1) {
                    ratingIsOne = true;
                } else {
                    ratingIsOne = false;
                }
                if (ratingDirty != 0L) {
                    dirty |= ratingFourSelected ? 67108864L : 33554432L;
                }
                if ((dirty & 0x1c4L) != 0L) {
                    dirty |= ratingThreeSelected ? 1024L : 512L;
                }
                if ((dirty & 0x1c4L) != 0L) {
                    dirty |= ratingTwoSelected ? 16384L : 8192L;
                }
                if ((dirty & 0x40000000L) != 0L) {
                    if (ratingTwoSelected) {
                        // 0x200000000 marks a non-Price item whose rating is not 2; only that case
                        // needs the rating-1 check further down.
                        dirty |= 0x400000000L;
                    } else {
                        dirty |= 0x200000000L;
                    }
                }
                if ((dirty & 0x1c4L) != 0L) {
                    dirty |= ratingFiveSelected ? 1048576L : 524288L;
                }
                if ((dirty & 0x1c4L) != 0L) {
                    if (ratingIsOne) {
                        dirty |= 0x1000000000L;
                    } else {
                        dirty |= 0x800000000L;
                    }
                }
                // Copies read by the reasons-visibility logic after this block.
                ratingIsTwo = ratingTwoSelected;
                ratingOneSelected = ratingIsOne;
            } else {
                ratingData = null;
                ratingFourSelected = false;
                ratingThreeSelected = false;
                ratingIsOne = false;
                ratingOneSelected = false;
                ratingTwoSelected = false;
                ratingIsTwo = false;
                ratingFiveSelected = false;
                rating = null;
            }
            if ((dirty & 0x1c8L) != 0L) {
                LiveData reasonData;
                if (viewModel != null) {
                    reasonData = viewModel.getDislikeReasonFor(itemViewModel, 3);
                } else {
                    reasonData = null;
                }
                this.updateLiveDataRegistration(3, reasonData);
                firstChecked = ViewDataBinding.safeUnbox(reasonData != null ? (Boolean) reasonData.getValue() : null);
            } else {
                firstChecked = false;
            }
            // 0x190 is full rebind, view model or loading; the item type plays no part.
            long loadingDirty = dirty & 0x190L;
            if (loadingDirty != 0L) {
                LiveData loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.getLoading();
                } else {
                    loadingData = null;
                }
                this.updateLiveDataRegistration(4, loadingData);
                boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                if (loadingDirty != 0L) {
                    long flags;
                    long extraFlag;
                    if (loading) {
                        flags = dirty | 0x1000L;
                        extraFlag = 16777216L;
                    } else {
                        flags = dirty | 0x800L;
                        extraFlag = 8388608L;
                    }
                    dirty = flags | extraFlag;
                }
                // While loading, errorView is gone and cancelView is visible. When not loading, or
                // when there is no loading value, it is the reverse.
                if (loading) {
                    errorVisibility = View.GONE;
                } else {
                    errorVisibility = View.VISIBLE;
                }
                if (loading) {
                    cancelVisibility = View.VISIBLE;
                } else {
                    cancelVisibility = View.GONE;
                }
            } else {
                // Not applied: the two views change only under 0x190, which is clear here.
                cancelVisibility = View.VISIBLE;
                errorVisibility = View.VISIBLE;
            }
            if ((dirty & 0x1e0L) != 0L) {
                LiveData reasonData;
                if (viewModel != null) {
                    reasonData = viewModel.getDislikeReasonFor(itemViewModel, 4);
                } else {
                    reasonData = null;
                }
                this.updateLiveDataRegistration(5, reasonData);
                secondChecked = ViewDataBinding.safeUnbox(reasonData != null ? (Boolean) reasonData.getValue() : null);
            } else {
                secondChecked = false;
            }
        } else {
            secondChecked = false;
            firstChecked = false;
            ratingOneSelected = false;
            ratingFourSelected = false;
            ratingTwoSelected = false;
            ratingFiveSelected = false;
            ratingThreeSelected = false;
            ratingIsOne = false;
            errorVisibility = View.VISIBLE;
            cancelVisibility = View.VISIBLE;
            fourthChecked = false;
            ratingIsTwo = false;
            thirdChecked = false;
            rating = null;
            ratingData = null;
            ratingTwoClick = null;
            ratingOneClick = null;
            ratingThreeClick = null;
            ratingFourClick = null;
            ratingFiveClick = null;
        }
        // Dislike reasons are shown for one- or two-star ratings outside the price category.
        boolean showReasons;
        // Rereads the rating through the view model, or reuses the value from above when there is
        // no view model, and re-registers slot 2 to settle whether the rating is 1.
        if ((dirty & 0x200000000L) != 0L) {
            LiveData currentRatingData = viewModel != null ? viewModel.getRatingFor(itemViewModel) : ratingData;
            this.updateLiveDataRegistration(2, currentRatingData);
            int ratingValue = ViewDataBinding.safeUnbox(currentRatingData != null ? (Integer) currentRatingData.getValue() : rating);
            showReasons = true;
            if (ratingValue == 1) {
                ratingIsOne = true;
            } else {
                ratingIsOne = false;
            }
            if ((dirty & 0x1c4L) != 0L) {
                if (ratingIsOne) {
                    dirty |= 0x1000000000L;
                } else {
                    dirty |= 0x800000000L;
                }
            }
        } else {
            showReasons = true;
        }
        // For a non-Price item, a rating of 2 keeps showReasons true, and any other rating leaves
        // it true only for 1. Without the non-Price bit the reasons are hidden.
        if ((dirty & 0x40000000L) != 0L) {
            if (!ratingIsTwo) {
                showReasons = ratingIsOne;
            }
        } else {
            showReasons = false;
        }
        long reasonsDirty = dirty & 0x1c4L;
        int reasonsVisibility;
        if (reasonsDirty != 0L) {
            // notPrice 0 means the Price type, which hides the reasons whatever the rating; a
            // Price item rated 1, for example, gets GONE.
            if (notPrice == 0) {
                showReasons = false;
            }
            if (reasonsDirty != 0L) {
                dirty |= showReasons ? 268435456L : 134217728L;
            }
            // For example, a non-price item rated 2 stars shows the
            // reasons, and the same item rated 3 hides them.
            reasonsVisibility = showReasons ? View.VISIBLE : View.GONE;
        } else {
            // Not applied: reasonsLayout is updated only under 0x1c4, which is clear here.
            reasonsVisibility = View.VISIBLE;
        }

        // The texts are pushed only on the same item-type or full-rebind bits that produced them.
        if ((dirty & 0x140L) != 0L) {
            TextViewBindingAdapter.setText(this.firstCheckBox, firstCheckBoxText);
            TextViewBindingAdapter.setText(this.secondCheckBox, secondCheckBoxText);
            TextViewBindingAdapter.setText(this.thirdCheckBox, thirdCheckBoxText);
            TextViewBindingAdapter.setText(this.fourthCheckBox, fourthCheckBoxText);
        }

        if ((dirty & 0x1c8L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, firstChecked);
        }

        // The inverse listeners are attached only on a full rebind. They read the view model and
        // item type when fired, so later changes to either need no reattachment.
        if ((0x100L & dirty) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, this.firstCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, this.secondCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox, null, this.thirdCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.fourthCheckBox, null, this.fourthCheckListener);
        }

        if ((dirty & 0x1e0L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, secondChecked);
        }

        // The view selected for each rating value: titleView for 5, descriptionView for 4,
        // ratingLabelView for 3, submitView for 2, and both cancelView and errorView for 1.
        if ((0x1c4L & dirty) != 0L) {
            this.reasonsLayout.setVisibility(reasonsVisibility);
            this.titleView.setSelected(ratingFiveSelected);
            this.descriptionView.setSelected(ratingFourSelected);
            this.ratingLabelView.setSelected(ratingThreeSelected);
            this.submitView.setSelected(ratingTwoSelected);
            this.cancelView.setSelected(ratingOneSelected);
            this.errorView.setSelected(ratingOneSelected);
        }

        if ((dirty & 0x1c1L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, thirdChecked);
        }

        if ((dirty & 0x1c2L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.fourthCheckBox, fourthChecked);
        }

        // Each view gets the click action for the same rating value it shows as selected.
        if ((dirty & 0x1c0L) != 0L) {
            ViewBindingAdapter.setOnClickAction(this.titleView, ratingFiveClick);
            ViewBindingAdapter.setOnClickAction(this.descriptionView, ratingFourClick);
            ViewBindingAdapter.setOnClickAction(this.ratingLabelView, ratingThreeClick);
            ViewBindingAdapter.setOnClickAction(this.submitView, ratingTwoClick);
            ViewBindingAdapter.setOnClickAction(this.cancelView, ratingOneClick);
            ViewBindingAdapter.setOnClickAction(this.errorView, ratingOneClick);
        }

        // Applies the loading visibilities computed under the same 0x190 test.
        if ((dirty & 0x190L) != 0L) {
            this.cancelView.setVisibility(cancelVisibility);
            this.errorView.setVisibility(errorVisibility);
        }

    }
}
