/*
 * Fills an expert card (profile image, badge, status icon, ranking, avatar, name and weekly
 * consultation count) from a single TalkExpert variable. No LiveData is observed, so a rebind
 * happens only after setExpert or invalidateAll sets a dirty bit. executeBindings then takes and
 * clears the flags and recomputes every displayed value together. Three image views are kept by
 * the superclass and four views by this class, all picked by index from the bindings array of a
 * multi-root layout.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bumptech.glide.request.RequestOptions;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertStatus;
import resources.ContextResources;
import app.ui.dimen.ImageBinder;

public class ExpertCardBinding extends ExpertBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final TextView countText;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView rankingText;
    // bit 0: expert, bit 1: full rebind
    private long dirtyFlags = -1;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public ExpertCardBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The layout has several root views, and mapBindings gathers seven tagged views from all
        // of them into one array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }


    private ExpertCardBinding(DataBindingComponent bindingComponent, View[] roots,
                              Object[] bindings) {
        // Superclass images come from bindings[1] for the profile, bindings[6] for the badge and
        // bindings[5] for the verified image. The 0 means no LiveData slots are observed.
        super(bindingComponent, roots[0], 0, (ImageView) bindings[1], (ImageView) bindings[6], (ImageView) bindings[5]);
        this.profileImage.setTag(null);
        this.badgeImage.setTag(null);
        this.verifiedImage.setTag(null);
        this.rankingText = (TextView) bindings[0];
        this.rankingText.setTag(null);
        this.avatarImage = (ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        // Every root view is tagged with this binding, not just the first.
        setRootTag(roots);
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
            // 2 is the full-rebind bit alone, which passes the 0x3 mask used in executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, the switch has no cases and every call returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is accepted here.
        if (16 == variableId) {
            setExpert((TalkExpert) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setExpert(@Nullable TalkExpert Expert) {
        // Setting the same expert again still marks bit 0 and triggers a full recompute.
        this.mExpert = Expert;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TalkExpert expert = mExpert;
        RequestOptions appConfigGetInstance = null;
        String expertExpertName = null;
        Drawable expertStatusResIdContextDrawable = null;
        int colorPurplishBlueMonoGray3 = 0;
        Drawable imageViewIcNewAvatarContextDrawable = null;
        int visibilityVISIBLEVisibilityGONE = 0;
        String selriRoURL = null;
        String countTextDescription = null;
        String expertGetRankingToString = null;

        // Mask 0x3 covers the expert bit and the full-rebind bit, so either one recomputes all the
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            // Circle-crop options are built on every pass and used only for the profile image.
            appConfigGetInstance = RequestOptions.circleCropTransform();
            Integer expertGetRanking = null;
            int expertGetWeeklyCounselUserNum = 0;
            TalkExpertStatus expertStatus = null;
            boolean expertGetReservable = false;
            boolean expertGetNew = false;

                // A null expert leaves the defaults: ranking null, count 0, status null, and
                // reservable and new both false. The badge is then GONE, the avatar is cleared,
                // the ranking text is null in monoGray3, and the count still reads with 0.
                if (expert != null) {
                    expertExpertName = expert.getExpertName();
                    selriRoURL = expert.getSelriRoURL();
                    expertGetRanking = expert.getRanking();
                    expertGetWeeklyCounselUserNum = expert.getWeeklyCounselUserNum();
                    expertStatus = expert.getStatus();
                    expertGetReservable = expert.getReservable();
                    expertGetNew = expert.getNew();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(expertGetReservable) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(expertGetNew) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

            // read safeUnbox(expert.ranking)
            int expertRankingSafeUnbox0 = safeUnbox(expertGetRanking);
            String countViewGetResourcesGetStringCommonDescCount = countText.getResources()
                    .getString(R.string.common_desc_count, Integer.valueOf(expertGetWeeklyCounselUserNum));
            // read !expert.reservable ? View.GONE : View.VISIBLE
            visibilityVISIBLEVisibilityGONE = ((!expertGetReservable) ? (View.GONE) : (View.VISIBLE));
            // Only a new expert gets the ic_new_avatar drawable. Otherwise a null drawable clears
            // the avatar image.
            imageViewIcNewAvatarContextDrawable = ((!expertGetNew) ? (null) : (ContextResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_new_avatar)));
            // read expert.ranking != null ? expert.ranking.toString() : null
            expertGetRankingToString = expertGetRanking != null ? expertGetRanking.toString() : null;
            // Resource id 0 is used when the status is null, and then no drawable is looked up
            // below.
            int expertGetStatusResId = expertStatus != null ? expertStatus.getResId() : 0;
            // read expert.ranking == 1
            boolean expertRankingSafeUnbox1 = expertRankingSafeUnbox0 == 1;
            countTextDescription = countText.getResources().getString(R.string.card_desc_weeklyconsultationcount) + " " + countViewGetResourcesGetStringCommonDescCount;
            // The status drawable is looked up through the root view's Context, and only for a
            // nonzero resource id.
            expertStatusResIdContextDrawable = expertGetStatusResId != 0 ? getRoot().getContext().getDrawable(expertGetStatusResId) : null;
                if((dirtyFlags & 0x3L) != 0) {
                    if(expertRankingSafeUnbox1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

            // A ranking of exactly 1 is coloured purpleish_blue. Any other ranking, including null
            // (unboxed to 0), is coloured monoGray3.
            colorPurplishBlueMonoGray3 = getColorFromResource(rankingText, expertRankingSafeUnbox1 ? R.color.purpleish_blue : R.color.monoGray3);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The URL, which is null when the expert is null, is handed to ImageBinder along with
            // the circle-crop options.
            ImageBinder.loadImage(this.profileImage, selriRoURL, appConfigGetInstance, 0);
            this.badgeImage.setVisibility(visibilityVISIBLEVisibilityGONE);
            // A null drawable clears the verified image instead of leaving the previous expert's
            // icon.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.verifiedImage, expertStatusResIdContextDrawable);
            TextViewBindingAdapter.setText(this.rankingText, expertGetRankingToString);
            this.rankingText.setTextColor(colorPurplishBlueMonoGray3);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarImage, imageViewIcNewAvatarContextDrawable);
            TextViewBindingAdapter.setText(this.nameText, expertExpertName);
            TextViewBindingAdapter.setText(this.countText, countTextDescription);
        }
    }

}
