/*
 * Binds one ranked expert row, spread over several root views, from an AuthenticExpert and an
 * ExpertHandler. Each setter stores its value, sets one dirty bit and schedules a rebind.
 * executeBindings then pushes expert data to three image views and three text views, and pushes
 * the handler's enabled state to the info layout and the title text. Nothing is observed, so the
 * views change only through the setters or invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dimen.DimenUtil;
import app.ui.dimen.ImageBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bumptech.glide.request.RequestOptions;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.AbstractExpertKt;
import jp.quatenex.linefortune.android.model.remote.ExpertRankingLabel;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;
import resources.ContextResources;
import app.animation.FortuneModels.ExpertHandler;

public class ExpertRankingBinding extends ExpertInfoBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts and no views found by id; every bound view carries a
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The view in slot 3, kept in this class rather than the parent; it receives no data.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 expert, 0x2 handler, 0x4 full invalidation; higher bits record branch outcomes.
     */
    private long mDirtyFlags = -1L;

    public ExpertRankingBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The layout has several roots, so mapBindings searches all of them for the eight slots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }

    private ExpertRankingBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding root, and 0 means no local observable fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, roots[0], 0
                , (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[5]);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[3];
        this.rootLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        // Tags every root, so the binding can be found from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 16 is routed to setExpert and id 145 to setHandler; any other id returns false.
        if (16 == variableId) {
            setExpert((AuthenticExpert) variable);
        }
        else if (145 == variableId) {
            setHandler((ExpertHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets only bit 0x1, so the next pass rebinds the expert views without touching the
     * visibilities driven by the handler.
     */
    @Override
    public void setExpert(AuthenticExpert Expert) {
        this.mExpert = Expert;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Sets only bit 0x2, so the next pass updates just the two visibilities driven by the handler.
     */
    @Override
    public void setHandler(ExpertHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthenticExpert expert = mExpert;
        ExpertHandler handler = mHandler;
        // 0x5 combines the expert bit with the full-invalidation bit.
        long expertFlags = dirtyFlags & 0x5L;
        int ExpertGetRankingTextSizeInt;
        int ExpertRankingLabelVISIBLEViewGONE;
        int ExpertIsFirstIntPurpleishBlueIntPinkishGrey;
        String SelriRoURL;
        String ExpertName;
        String ExpertRankingString;
        Drawable ExpertIsNewBooleanDrawableIconOneAndroidDrawableImageNewAvatar;
        String ExpertDescription;
        int ExpertRankingLabelResId;
        if (expertFlags != 0) {
            Integer ExpertRanking;
            ExpertRankingLabel ExpertRankingLabel_;
            boolean ExpertIsNew;
            // A null expert leaves every string null, the ranking null and isNew false.
            if (expert != null) {
                // read Expert.name
                ExpertName = expert.getExpertName();
                // read Expert.profileURL
                SelriRoURL = expert.getSelriRoURL();
                // read Expert.ranking
                ExpertRanking = expert.getRanking();
                // read Expert.description
                ExpertDescription = expert.getDescription();
                // read Expert.rankingLabel
                ExpertRankingLabel_ = expert.getRankingLabel();
                // read Expert.isNew
                ExpertIsNew = expert.getNew();
            } else {
                ExpertName = null;
                SelriRoURL = null;
                ExpertRanking = null;
                ExpertDescription = null;
                ExpertRankingLabel_ = null;
                ExpertIsNew = false;
            }
            if (expertFlags != 0) {
                if(ExpertIsNew) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The expert's ranking text size is converted with dpToPx before it is applied to the
            // title.
            int expertRankingTextSize = AbstractExpertKt.getRankingTextSize(expert);
            // safeUnbox maps a null ranking to 0, so a missing ranking never counts as first.
            int ExpertRankingValue = safeUnbox(ExpertRanking);
            boolean ExpertRankingLabelDotNULL = ExpertRankingLabel_ == null;
            // The new-avatar drawable is loaded only for new experts; for all others iconOne is
            // given null.
            ExpertIsNewBooleanDrawableIconOneAndroidDrawableImageNewAvatar = ExpertIsNew ? ContextResources.getDrawable(iconOne.getContext(), R.drawable.ic_new_avatar) : null;
            ExpertGetRankingTextSizeInt = DimenUtil.dpToPx(expertRankingTextSize);
            if ((dirtyFlags & 0x5L) != 0) {
                if(ExpertRankingLabelDotNULL) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read ExpertRanking.toString()
            ExpertRankingString = ExpertRanking != null ? ExpertRanking.toString() : null;
            // read Expert.rankingLabel.resId
            ExpertRankingLabelResId = ExpertRankingLabel_ != null ? ExpertRankingLabel_.getResId() : 0;
            // read ExpertRanking == 1
            boolean ExpertIsFirst = ExpertRankingValue == 1;
            // A null label hides iconThree and gives resource id 0.
            ExpertRankingLabelVISIBLEViewGONE = ExpertRankingLabelDotNULL ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x5L) != 0) {
                if(ExpertIsFirst) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Example: ranking 1 colours the title purpleish_blue, while ranking 2 or a null
            // ranking gives pinkish_grey.
            ExpertIsFirstIntPurpleishBlueIntPinkishGrey = getColorFromResource(titleText, ExpertIsFirst ? R.color.purpleish_blue : R.color.pinkish_grey);
        } else {
            // These defaults reach no view, because the expert apply step uses the same mask.
            ExpertGetRankingTextSizeInt = 0;
            ExpertRankingLabelVISIBLEViewGONE = 0;
            ExpertIsFirstIntPurpleishBlueIntPinkishGrey = 0;
            ExpertDescription = null;
            ExpertIsNewBooleanDrawableIconOneAndroidDrawableImageNewAvatar = null;
            ExpertRankingString = null;
            ExpertName = null;
            SelriRoURL = null;
            ExpertRankingLabelResId = 0;
        }
        long handlerFlags = dirtyFlags & 0x6L;
        int handlerIsEnabledViewVISIBLEViewGONE;
        // A null handler counts as disabled.
        if (handlerFlags != 0) {
            boolean handlerIsEnabled;
            if (handler != null) {
                handlerIsEnabled = handler.isEnabled();
            } else {
                handlerIsEnabled = false;
            }
            if (handlerFlags != 0) {
                if(handlerIsEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            handlerIsEnabledViewVISIBLEViewGONE = handlerIsEnabled ? View.VISIBLE : View.GONE;
        } else {
            // This value is not pushed, because the handler apply step uses the same mask.
            handlerIsEnabledViewVISIBLEViewGONE = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // By what the code sets, nameText shows the description, bodyText shows the name and
            // titleText shows the ranking number.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconOne, ExpertIsNewBooleanDrawableIconOneAndroidDrawableImageNewAvatar);
            // iconTwo loads the profile URL with a circle crop and is also passed
            // ic_img_profile_default.
            ImageBinder.loadImage(this.iconTwo, SelriRoURL, RequestOptions.circleCropTransform(), R.drawable.ic_img_profile_default);
            this.iconThree.setVisibility(ExpertRankingLabelVISIBLEViewGONE);
            ImageBinder.setImageResource(this.iconThree, ExpertRankingLabelResId);
            TextViewBindingAdapter.setText(this.nameText, ExpertDescription);
            TextViewBindingAdapter.setText(this.titleText, ExpertRankingString);
            this.titleText.setTextColor(ExpertIsFirstIntPurpleishBlueIntPinkishGrey);
            TextViewBindingAdapter.setTextSize(this.titleText, ExpertGetRankingTextSizeInt);
            TextViewBindingAdapter.setText(this.bodyText, ExpertName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: an enabled handler shows the info layout and the ranking title. A disabled
            // or null handler sets both to GONE, so the title stays hidden even when there is a
            // ranking.
            this.infoLayout.setVisibility(handlerIsEnabledViewVISIBLEViewGONE);
            this.titleText.setVisibility(handlerIsEnabledViewVISIBLEViewGONE);
        }
    }
}
