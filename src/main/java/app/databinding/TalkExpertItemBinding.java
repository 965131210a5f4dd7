/*
 * Fills an expert list item from a TalkExpert and a presenter: avatar, status icon, badge, rating,
 * review texts, ranking text and a nested price binding. Setting the expert marks bit 0x1 and
 * setting the presenter marks 0x2. executeBindings reads every expert-derived value together under
 * 0x5 and the ranking visibility under 0x6, then writes them to the views. A null expert yields
 * null texts, a zero rating, no badge and no review container. The price binding receives the
 * counseling detail and the facing flag, shares the lifecycle owner and pending state, and runs at
 * the end of the same pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.dimen.DimenUtil;
import app.ui.dimen.ImageBinder;
import com.bumptech.glide.request.RequestOptions;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.AbstractExpertKt;
import jp.quatenex.linefortune.android.model.remote.common.Gender;
import jp.quatenex.linefortune.android.model.remote.common.ReviewAgeGroup;
import jp.quatenex.linefortune.android.model.remote.talk.CounselingInventory;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertKt;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertStatus;
import jp.quatenex.linefortune.android.model.remote.talk.review.TalkExpertReview;
import resources.ContextResources;
import app.animation.FortuneModels.TalkExpertPresenter;

public class TalkExpertItemBinding extends TalkExpertBinding4 {
    /**
     * Eighteen slots: 0 to 14 are views of this layout, 15 is the price binding, and 16 and 17 are
     * a guideline and a line view found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits: 0x1 expert, 0x2 presenter, 0x4 full rebind. Bits from 0x8 up are set only locally in
     * executeBindings and are never read afterwards.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mRoot;

    /**
     * Price binding taken from slot 15. Its pending state, invalidation and lifecycle owner follow
     * this binding.
     */
    @Nullable
    private final CounselingInventoryBinding mCounselPrice;
    static {
        sIncludes.setIncludes(0
                    , new String[] {"include_talk_counsel_price"}
                    , new int[] {15}
                    , new int[] {R.layout.include_talk_counsel_price});
        sViewsWithIds.put(R.id.guideline_start, 16);
        sViewsWithIds.put(R.id.counseling_line, 17);
    }

    public TalkExpertItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mCounselPrice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Resets the flags to 0x4, which matches the 0x5, 0x6 and 0x4 checks, so every view is
     * rewritten. The price binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        mCounselPrice.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards the owner so the price binding uses the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mCounselPrice.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Variable id 16 sets the expert and 145 sets the presenter; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (16 == variableId) {
            setExpert((TalkExpert) value);
        } else if (145 == variableId) {
            setExpertHandler((TalkExpertPresenter) value);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Bit 0x1 reruns every view written under 0x5 but leaves the ranking visibility alone.
     */
    @Override
    public void setExpert(@Nullable TalkExpert expert) {
        this.mExpert = expert;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Bit 0x2 only recomputes the ranking visibility under 0x6.
     */
    @Override
    public void setExpertHandler(@Nullable TalkExpertPresenter expertHandler) {
        this.mExpertHandler = expertHandler;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter called mid-pass schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TalkExpert expert = this.mExpert;
        TalkExpertPresenter expertHandler = this.mExpertHandler;
        int reviewContainerVisibility;
        Drawable statusDrawable;
        int rankingTextSizePx;
        String rankingString;
        int reservableVisibility;
        int rankingTextColor;
        RequestOptions imageOptions;
        float ratingBarScore;
        String divination;
        String genderText;
        String author;
        int reviewGenderVisibility;
        CounselingInventory counselingDetail;
        String reviewCount;
        String selriRoURL;
        String expertName;
        int reviewAgeGroupVisibility;
        boolean facingFortune;
        String content;
        Drawable newAvatarDrawable;
        String ageGroupText;
        // 0x5 means a new expert or a full rebind. The helper values are computed from the expert
        // before its null check. The review count is formatted with a string from statusText's
        // resources.
        if ((dirtyFlags & 0x5L) != 0) {
            imageOptions = RequestOptions.circleCropTransform();
            divination = TalkExpertKt.divination(expert);
            int rankingTextSize = AbstractExpertKt.getRankingTextSize(expert);
            boolean visibleReviewAgeGroup = TalkExpertKt.isVisibleReviewAgeGroup(expert);
            boolean visibleReviewGender = TalkExpertKt.isVisibleReviewGender(expert);
            reviewCount = TalkExpertKt.reviewCount(expert,
                    statusText.getResources().getString(R.string.talk_expert_review_count_format));
            if ((dirtyFlags & 0x5L) != 0) {
                if (visibleReviewAgeGroup) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (visibleReviewGender) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            TalkExpertReview review;
            boolean isNew;
            Integer ranking;
            TalkExpertStatus status;
            boolean reservable;
            // A null expert gives neutral defaults: rating 0, not reservable, not new, not facing,
            // and null name, review, detail, URL, ranking and status.
            if (expert != null) {
                expertName = expert.getExpertName();
                facingFortune = expert.isFacingFortune();
                review = expert.getReview();
                isNew = expert.getNew();
                counselingDetail = expert.getCounselingDetail();
                selriRoURL = expert.getSelriRoURL();
                ratingBarScore = expert.getRatingBarScore();
                ranking = expert.getRanking();
                status = expert.getStatus();
                reservable = expert.getReservable();
            } else {
                ratingBarScore = 0f;
                reservable = false;
                expertName = null;
                facingFortune = false;
                review = null;
                isNew = false;
                counselingDetail = null;
                selriRoURL = null;
                ranking = null;
                status = null;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (isNew) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (reservable) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // The ranking text size from the expert is converted to pixels before being set on
            // extraText.
            rankingTextSizePx = DimenUtil.toPixels(rankingTextSize);
            reviewAgeGroupVisibility = visibleReviewAgeGroup ? View.VISIBLE : View.GONE;
            reviewGenderVisibility = visibleReviewGender ? View.VISIBLE : View.GONE;
            newAvatarDrawable = isNew ?
                    ContextResources.getDrawable(arrowIcon.getContext(), R.drawable.ic_new_avatar) :
                    null;
            // safeUnbox turns a null ranking into 0, so firstRank is false, the color is
            // pinkish_grey and rankingString stays null. Ranking 1 gives the text "1" in
            // purpleish_blue; ranking 3 gives "3" in pinkish_grey.
            int rankingValue = ViewDataBinding.safeUnbox(ranking);
            reservableVisibility = reservable ? View.VISIBLE : View.GONE;
            Gender reviewGender;
            ReviewAgeGroup reviewAgeGroup;
            if (review != null) {
                author = review.getAuthor();
                content = review.getContent();
                reviewGender = review.getGender();
                reviewAgeGroup = review.getAgeGroup();
            } else {
                author = null;
                reviewAgeGroup = null;
                content = null;
                reviewGender = null;
            }
            rankingString = ranking != null ? ranking.toString() : null;
            // A null status uses resource id 0, which gives no status drawable.
            int statusResId = status != null ? status.getResId() : 0;
            boolean firstRank = rankingValue == 1;
            // Null or empty review content hides the review container further down.
            boolean contentEmpty = TextUtils.isEmpty(content);
            // getDrawable is called only for a nonzero id.
            statusDrawable = statusResId != 0 ? getRoot().getContext().getDrawable(statusResId) : null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (firstRank) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (contentEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            genderText = reviewGender != null ? reviewGender.getText() : null;
            ageGroupText = reviewAgeGroup != null ? reviewAgeGroup.getText() : null;
            TextView colorView;
            int colorRes;
            // Both branches resolve the color against extraText; only the resource differs.
            if (firstRank) {
                colorView = extraText;
                colorRes = R.color.purpleish_blue;
            } else {
                colorView = extraText;
                colorRes = R.color.pinkish_grey;
            }
            rankingTextColor = ViewDataBinding.getColorFromResource(colorView, colorRes);
            reviewContainerVisibility = contentEmpty ? View.GONE : View.VISIBLE;
        } else {
            // These defaults are never written, because the view updates below check the same 0x5
            // bits.
            ratingBarScore = 0f;
            reservableVisibility = View.VISIBLE;
            ageGroupText = null;
            reviewContainerVisibility = View.VISIBLE;
            author = null;
            imageOptions = null;
            reviewAgeGroupVisibility = View.VISIBLE;
            selriRoURL = null;
            content = null;
            reviewGenderVisibility = View.VISIBLE;
            statusDrawable = null;
            genderText = null;
            rankingTextColor = 0;
            facingFortune = false;
            counselingDetail = null;
            newAvatarDrawable = null;
            reviewCount = null;
            expertName = null;
            divination = null;
            rankingString = null;
            rankingTextSizePx = 0;
        }
        int rankingVisibility;
        // 0x6 means a new presenter or a full rebind. A null presenter hides the ranking text.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean rankingVisible;
            if (expertHandler != null) {
                rankingVisible = expertHandler.getShowRanking();
            } else {
                rankingVisible = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (rankingVisible) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            rankingVisibility = rankingVisible ? View.VISIBLE : View.GONE;
        } else {
            rankingVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The avatar URL is loaded with circle-crop options and the default profile drawable
            // resource.
            ImageBinder.loadImage(this.avatar, selriRoURL, imageOptions, R.drawable.ic_img_profile_default);
            this.badge.setVisibility(reservableVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.icon, statusDrawable);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ratingBarScore);
            // The texts go as follows: nameText gets the review age group, ratingText the author,
            // descText the content, priceText the gender, countText the divination, categoryText
            // the expert name and statusText the review count.
            this.container.setVisibility(reviewContainerVisibility);
            TextViewBindingAdapter.setText(this.nameText, ageGroupText);
            this.nameText.setVisibility(reviewAgeGroupVisibility);
            TextViewBindingAdapter.setText(this.ratingText, author);
            TextViewBindingAdapter.setText(this.descText, content);
            TextViewBindingAdapter.setText(this.priceText, genderText);
            this.priceText.setVisibility(reviewGenderVisibility);
            TextViewBindingAdapter.setText(this.countText, divination);
            TextViewBindingAdapter.setText(this.categoryText, expertName);
            TextViewBindingAdapter.setText(this.statusText, reviewCount);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, newAvatarDrawable);
            // The price binding receives its inputs here and renders them in executeBindingsOn
            // below.
            this.mCounselPrice.setInventory(counselingDetail);
            this.mCounselPrice.setShowFooter(facingFortune);
            TextViewBindingAdapter.setText(this.extraText, rankingString);
            this.extraText.setTextColor(rankingTextColor);
            TextViewBindingAdapter.setTextSize(this.extraText, rankingTextSizePx);
        }
        // The star count and step size are constant, so they are set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ratingBar.setNumStars(5);
            this.ratingBar.setStepSize(0.5F);
        }
        // Ranking visibility is kept apart from the 0x5 writes, so a new presenter changes only
        // extraText's visibility.
        if ((dirtyFlags & 0x6L) != 0) {
            this.extraText.setVisibility(rankingVisibility);
        }
        // Runs the price binding after its inventory and footer flag were set above, so both
        // render in one pass.
        executeBindingsOn(mCounselPrice);
    }

    /**
     * Slots go to the superclass in its parameter order. Slot 0 is the root, and slot 15 is the
     * price binding, linked with setContainedBinding. Tags are cleared on each view this binding
     * writes to, and invalidateAll schedules the first full bind.
     */
    private TalkExpertItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0

                , (android.view.View) bindings[17]
    , (androidx.constraintlayout.widget.Guideline) bindings[16]
    , (android.widget.ImageView) bindings[2]
    , (android.widget.ImageView) bindings[6]
    , (android.widget.ImageView) bindings[5]
    , (android.widget.RatingBar) bindings[8]
    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
    , (android.widget.TextView) bindings[13]
    , (android.widget.TextView) bindings[12]
    , (android.widget.TextView) bindings[11]
    , (android.widget.TextView) bindings[14]
    , (android.widget.TextView) bindings[7]
    , (android.widget.TextView) bindings[4]
    , (android.widget.TextView) bindings[9]
    , (android.widget.ImageView) bindings[3]
    , (android.widget.TextView) bindings[1]
                );
        this.avatar.setTag(null);
        this.badge.setTag(null);
        this.icon.setTag(null);
        this.ratingBar.setTag(null);
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.ratingText.setTag(null);
        this.descText.setTag(null);
        this.priceText.setTag(null);
        this.countText.setTag(null);
        this.categoryText.setTag(null);
        this.statusText.setTag(null);
        this.arrowIcon.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mCounselPrice = (CounselingInventoryBinding) bindings[15];
        setContainedBinding(this.mCounselPrice);
        this.extraText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
