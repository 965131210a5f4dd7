/*
 * Binds one expert row: avatar, rating, two texts and a review count, plus a check box driven by a
 * selection flag and a toggle callback. Setters record a dirty bit and request a rebind.
 * executeBindings rebuilds the values taken from the expert only when the expert bit or a full
 * rebind is pending. Two click listeners route back through onClick by source id. A tap on the row
 * is forwarded to the check box, and a click on the check box reports the expert and its new
 * checked state to the toggle callback. Rating bar settings and listeners are applied only on the
 * full rebind that the constructor triggers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.dimen.ImageBinder;
import callback.ClickHandler;
import com.bumptech.glide.request.RequestOptions;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertKt;
import kotlin.jvm.functions.Function2;

public class ExpertItemBinding4 extends TalkExpertItemBinding4 implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;

    static {
        // There are no included layouts and no id-only views, so mapBindings fills all seven slots
        // by itself.
        sIncludes = null;
        sViewIds = null;
    }


    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Both listeners are created once per binding and attached on the first full rebind. The
     * number given to ClickHandler is the source id that onClick switches on.
     */
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;

    public ExpertItemBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Seven slots: the root layout at 0 and six bound views at 1 to 6.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewIds));
    }

    private ExpertItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View[] roots
            , Object[] bindings) {
        // The 0 means no observable fields are observed, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, roots[0], 0
                , (android.widget.CheckBox) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RatingBar) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        this.checkBox.setTag(null);
        this.avatarImage.setTag(null);
        this.ratingBar.setTag(null);
        this.nameText.setTag(null);
        this.introText.setTag(null);
        this.ratingText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(roots);
        // listeners
        this.firstClickListener = new ClickHandler(this, 1);
        // Id 1 is later set on the root layout and id 2 on the check box.
        this.secondClickListener = new ClickHandler(this, 2);
        // Replaces the all-ones initial flags with only the full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 appears in every mask executeBindings tests (0xc, 0xa and 0x8), so the pass
            // refreshes all views and attaches the listeners.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are always ignored and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 136, 47 and 16 are the three variables this row accepts; any other id returns false.
        if (136 == variableId) {
            setOnToggle((Function2) variable);
        } else if (47 == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else if (16 == variableId) {
            setExpert((TalkExpert) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpert(@Nullable TalkExpert Expert) {
        this.mExpert = Expert;
        synchronized (this) {
            // 0x4 pairs with the full bit in mask 0xc, so a new expert reloads the avatar, rating
            // and texts. The listeners and the check state are left alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The source id comes from the ClickHandler that received the click: 1 for the row, 2 for
        // the check box.
        switch (sourceId) {
            case 1: {
                // checkBox != null
                boolean checkBoxJavaLangObjectNull = false;


                // On the row, performClick on the check box toggles it and then runs its own
                // listener, id 2 below. A row tap therefore has the same effect as a tap on the
                // check box.
                checkBoxJavaLangObjectNull = ((checkBox) != (null));
                if (checkBoxJavaLangObjectNull) {




                    checkBox.performClick();
                }
                break;
            }
            case 2: {
                // onToggle != null
                boolean onToggleJavaLangObjectNull = false;
                // onToggle
                Function2 onToggle = mOnToggle;
                // expert
                TalkExpert expert = mExpert;
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                android.widget.Checkable view = ((android.widget.Checkable) (callbackArg_0));



                onToggleJavaLangObjectNull = ((onToggle) != (null));
                // Without a callback nothing happens. With one, it gets the current expert, which
                // may be null, and the state after the toggle: an unchecked box that is clicked
                // reports true.
                if (onToggleJavaLangObjectNull) {


                    // view != null

                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {




                        view.isChecked();
                        // view.isChecked()
                        onToggle.invoke(expert, view.isChecked());
                    }
                }
                break;
            }
        }
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            // 0x2 pairs with the full bit in mask 0xa, so only the check box state is reapplied.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setOnToggle(@Nullable Function2 OnToggle) {
        this.mOnToggle = OnToggle;
        synchronized (this) {
            // No mask in executeBindings tests 0x1. The new callback takes effect the next time
            // onClick runs.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so setters running during this pass schedule
        // a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean javaLangStringDivinationIsEmpty = false;
        java.lang.String expertExpertName = null;
        java.lang.String selectedExpertSelriRoURL = null;
        java.lang.String ExpertDivination = null;
        boolean selected = this.mSelected;
        float expertRatingBarScore = 0;
        TalkExpert expert = this.mExpert;
        int divinationVisibility = 0;
        RequestOptions executedAppConfig = null;
        java.lang.String ExpertReviewCountFormat = null;

        // Every value taken from the expert is recomputed only when the expert bit or the full bit
        // is set.
        if ((dirtyFlags & 0xcL) != 0) {


                // read RequestOptions.circleCropTransform()
                executedAppConfig = RequestOptions.circleCropTransform();
                // read jp.quatenex.linefortune.android.model.remote.talk.TalkExpertKt.divination(expert)
                ExpertDivination = TalkExpertKt.divination(expert);
                // read jp.quatenex.linefortune.android.model.remote.talk.TalkExpertKt.reviewCount(expert, getRoot().getContext().getString(R.string.talk_expert_review_count_format))
                ExpertReviewCountFormat = TalkExpertKt.reviewCount(expert, getRoot().getContext().getString(R.string.talk_expert_review_count_format));
                // With a null expert the name and URL stay null and the score stays 0, so the
                // views are cleared to those defaults.
                if (expert != null) {
                    // read expert.getExpertName()
                    expertExpertName = expert.getExpertName();
                    // read expert.getSelriRoURL()
                    selectedExpertSelriRoURL = expert.getSelriRoURL();
                    // read expert.getRatingBarScore()
                    expertRatingBarScore = expert.getRatingBarScore();
                }
                // read !(Divination.isEmpty())
                javaLangStringDivinationIsEmpty = !(ExpertDivination != null ? ExpertDivination.isEmpty() : false);
            if ((dirtyFlags & 0xcL) != 0) {

                if(javaLangStringDivinationIsEmpty) {
                            dirtyFlags |= 0x20L;
                }
                else {
                            dirtyFlags |= 0x10L;
                }
            }

                // read !(Divination.isEmpty()) ? View.VISIBLE : View.GONE
                divinationVisibility = ((javaLangStringDivinationIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One-time setup on a full rebind: both click listeners, five stars and half-star steps.
        if ((dirtyFlags & 0x8L) != 0) {
            this.checkBox.setOnClickListener(secondClickListener);
            this.ratingBar.setNumStars(5);
            this.ratingBar.setStepSize(0.5f);
            // The row gets listener id 1, which forwards the tap to the check box.
            this.rootLayout.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs on the selection bit or a full rebind and writes the stored flag into the check
            // box.
            this.checkBox.setChecked(selected);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The URL, the crop options and the default profile drawable are all passed together
            // to the image loader.
            ImageBinder.loadImage(this.avatarImage, selectedExpertSelriRoURL, executedAppConfig, R.drawable.ic_img_profile_default);
            RatingBarBindingAdapter.setRating(this.ratingBar, expertRatingBarScore);
            TextViewBindingAdapter.setText(this.nameText, ExpertDivination);
            // The visibility goes to the same text view that shows the divination.
            this.nameText.setVisibility(divinationVisibility);
            TextViewBindingAdapter.setText(this.introText, expertExpertName);
            TextViewBindingAdapter.setText(this.ratingText, ExpertReviewCountFormat);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onToggle
        flag 1 (0x2L): selected
        flag 2 (0x4L): expert
        flag 3 (0x8L): null
        flag 4 (0x10L): divination is empty ? View.VISIBLE : View.GONE
        flag 5 (0x20L): divination is empty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
