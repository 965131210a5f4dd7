/*
 * Binds a counseling item's price table, an expert grade icon, an expanded state and a click
 * action into a price-table card. Each setter stores its value, ORs one bit into dirtyFlags (0x1
 * item, 0x2 grade, 0x4 expanded, 0x8 action) and requests a rebind; invalidateAll sets 0x10.
 * executeBindings snapshots and clears the bits under lock. It then recomputes and applies only
 * the groups whose mask intersects them: 0x11 for the six duration and price texts, 0x12 for the
 * grade icon, 0x14 for avatar and CTA visibility, and 0x10 for the CTA listener. Tapping the CTA
 * invokes the current action, if there is one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;
import java.util.Map;

import app.ui.dimen.ImageBinder;
import app.ui.dimen.NumberFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import kotlin.jvm.functions.Function0;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.talk.CounselingItemDetail;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertGrade;

public class ExpertPriceTableBinding extends CounselingDetailBinding implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_pricetable, 9);
        sViewsWithIds.put(R.id.tv_forbeginner, 10);
        sViewsWithIds.put(R.id.line_pricetalbe_first, 11);
        sViewsWithIds.put(R.id.tv_recommend, 12);
        sViewsWithIds.put(R.id.line_pricetalbe_second, 13);
        sViewsWithIds.put(R.id.dot_1, 14);
        sViewsWithIds.put(R.id.tv_guide_1, 15);
        sViewsWithIds.put(R.id.dot_2, 16);
        sViewsWithIds.put(R.id.tv_guide_2, 17);
        sViewsWithIds.put(R.id.dot_3, 18);
        sViewsWithIds.put(R.id.tv_guide_3, 19);
        sViewsWithIds.put(R.id.dot_4, 20);
        // Thirteen views without expressions are located by id into slots 9 to 21; slots 0 to 8
        // hold the root and the tagged views.
        sViewsWithIds.put(R.id.tv_guide_4, 21);
    }

    private final ConstraintLayout rootLayout;
    private final TextView ctaButton;
    private final android.view.View.OnClickListener clickListener;
    /**
     * The initial -1 is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ExpertPriceTableBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is the slot count: the root, eight tagged views and the thirteen id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ExpertPriceTableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives twenty views in its own parameter order, mixing id-mapped slots
        // with tagged slots 1 to 7; the root and the CTA in slots 0 and 8 are kept here.
        super(bindingComponent, root, 0
                , (View) bindings[14] // dot_1
                , (View) bindings[16] // dot_2
                , (View) bindings[18] // dot_3
                , (View) bindings[20] // dot_4
                , (ImageView) bindings[1]
                , (View) bindings[11] // line_pricetalbe_first
                , (View) bindings[13] // line_pricetalbe_second
                , (TextView) bindings[10] // tv_forbeginner
                , (TextView) bindings[15] // tv_guide_1
                , (TextView) bindings[17] // tv_guide_2
                , (TextView) bindings[19] // tv_guide_3
                , (TextView) bindings[21] // tv_guide_4
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[9] // tv_pricetable
                , (TextView) bindings[12] // tv_recommend
        );

        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ctaButton = (TextView) bindings[8];
        this.ctaButton.setTag(null);
        this.categoryText.setTag(null);
        this.ratingText.setTag(null);
        this.reviewText.setTag(null);
        this.detailText.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);

        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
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
            // 0x10 alone triggers every group, because each mask used in executeBindings includes
            // it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts ids 16, 35, 55 and 129, each cast to its setter's type; a mismatched value
        // throws ClassCastException, and unknown ids return false.
        if (16 == variableId) {
            setItem((CounselingItemDetail) variable);
        } else if (35 == variableId) {
            setGrade((TalkExpertGrade) variable);
        } else if (55 == variableId) {
            setExpanded((Boolean) variable);
        } else if (129 == variableId) {
            setOnAction((Function0) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable CounselingItemDetail item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setGrade(@Nullable TalkExpertGrade grade) {
        this.grade = grade;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setOnAction(@Nullable Function0 onAction) {
        this.onAction = onAction;
        synchronized (this) {
            // No view depends on bit 0x8: onClick reads the field at tap time, so a new action
            // takes effect without rebinding.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    // for click handler
    @Override
    public final void onClick(int sourceId, View view) {
        @Nullable Function0 onAction = this.onAction;
        // With no action set, the tap is ignored.
        boolean called = onAction != null;
        if (called) {
            onAction.invoke();
        }
    }

    // region Bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // sync input
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // get input
        @Nullable CounselingItemDetail item = ExpertPriceTableBinding.this.item;
        @Nullable TalkExpertGrade grade = ExpertPriceTableBinding.this.grade;
        @Nullable Boolean expanded = ExpertPriceTableBinding.this.expanded;

        String category_firstText;
        String rating_firstText;
        String review_firstText;
        String extra_firstText;
        String name_firstText;
        String count_firstText;

        // Item texts are rebuilt on a new item or a full invalidation; a null item leaves sizes
        // and priceMap null, and every text is still formatted from null values.
        if (0 != (dirtyFlags & 0x11L)) {
            @Nullable List<Integer> sizes;
            @Nullable Map<Integer, Integer> priceMap;
            if (item != null) {
                sizes = item.getPredefinedTimeSizes();
                priceMap = item.getPriceTable();
            } else {
                priceMap = null;
                sizes = null;
            }

            @Nullable Integer size1_time;
            @Nullable Integer size2_time;
            @Nullable Integer size3_time;
            if (sizes != null) {
                // getFromList yields null for an index past the end, so a list of two durations
                // leaves the third slot null.
                size1_time = ViewDataBinding.getFromList(sizes, 0);
                size2_time = ViewDataBinding.getFromList(sizes, 1);
                size3_time = ViewDataBinding.getFromList(sizes, 2);
            } else {
                size3_time = null;
                size1_time = null;
                size2_time = null;
            }

            // The three duration labels go to categoryText, reviewText and nameText in list order,
            // each formatted through the same minutes string.
            category_firstText = this.categoryText.getResources().getString(R.string.expertprofiletalkfortune_desc_minite, size1_time);
            review_firstText = this.reviewText.getResources().getString(R.string.expertprofiletalkfortune_desc_minite, size2_time);
            name_firstText = this.nameText.getResources().getString(R.string.expertprofiletalkfortune_desc_minite, size3_time);

            @Nullable Integer size1_price;
            @Nullable Integer size2_price;
            @Nullable Integer size3_price;
            if (priceMap != null) {
                // Each price is looked up by the duration in the same position, so each label
                // stays paired with its price.
                size1_price = priceMap.get(size1_time);
                size2_price = priceMap.get(size2_time);
                size3_price = priceMap.get(size3_time);
            } else {
                size3_price = null;
                size1_price = null;
                size2_price = null;
            }

            // safeUnbox turns a missing price into 0. With sizes [10, 20, 30] and priceMap {10:
            // 1000, 20: 1800}, ratingText, detailText and countText get 1000, 1800 and 0, each run
            // through NumberFormatter with the decimal_count_formant string.
            rating_firstText = this.ratingText.getResources().getString(R.string.expertprofiletalkfortune_desc_price, NumberFormatter.format(
                    ViewDataBinding.safeUnbox(size1_price), this.ratingText.getResources().getString(R.string.decimal_count_formant)
            ));
            extra_firstText = this.detailText.getResources().getString(R.string.expertprofiletalkfortune_desc_price, NumberFormatter.format(
                    ViewDataBinding.safeUnbox(size2_price), this.detailText.getResources().getString(R.string.decimal_count_formant)
            ));
            count_firstText = this.countText.getResources().getString(R.string.expertprofiletalkfortune_desc_price, NumberFormatter.format(
                    ViewDataBinding.safeUnbox(size3_price), this.countText.getResources().getString(R.string.decimal_count_formant)
            ));
        } else {
            extra_firstText = null;
            count_firstText = null;
            review_firstText = null;
            rating_firstText = null;
            category_firstText = null;
            name_firstText = null;
        }

        // 0 when the grade is null or when neither the grade nor full invalidation is pending; in
        // the latter case the icon is not applied at all.
        int gradeIconRes = (dirtyFlags & 0x12L) != 0L && grade != null ? grade.getIconResId() : 0;

        long expandedFlags = dirtyFlags & 0x14L;
        int avatarVisibility;
        int ctaVisibility;
        if (expandedFlags != 0L) {
            // safeUnbox maps null to false, so an unset expanded state shows the avatar and hides
            // the CTA.
            boolean useExpanded = ViewDataBinding.safeUnbox(expanded);
            if (expandedFlags != 0L) {
                if (useExpanded) {
                    dirtyFlags |= 0x40L | 0x100L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L;
                }
            }
            // The two views are exclusive: expanded true gives the avatar GONE and the CTA
            // VISIBLE, and false gives the reverse.
            avatarVisibility = useExpanded ? View.GONE : View.VISIBLE;
            ctaVisibility = useExpanded ? View.VISIBLE : View.GONE;
        } else {
            // These values only matter when 0x14 is clear, and visibility is applied only when
            // 0x14 intersects the flags, so they never reach the views.
            avatarVisibility = View.VISIBLE;
            ctaVisibility = View.VISIBLE;
        }

        // populate
        if (0 != (dirtyFlags & 0x12L)) {
            ImageBinder.setImageResource(this.avatarImage, gradeIconRes);
        }
        if (0 != (dirtyFlags & 0x14L)) {
            // set view visibility
            avatarImage.setVisibility(avatarVisibility);
            ctaButton.setVisibility(ctaVisibility);
        }
        if (0 != (dirtyFlags & 0x10L)) {
            // set view click listener (1)
            ctaButton.setOnClickListener(this.clickListener);
        }
        if (0 != (dirtyFlags & 0x11L)) {
            // Applied under the same mask as the computation above, so the texts never receive the
            // null placeholders from the else branch.
            TextViewBindingAdapter.setText(this.categoryText, category_firstText);
            TextViewBindingAdapter.setText(this.ratingText, rating_firstText);
            TextViewBindingAdapter.setText(this.reviewText, review_firstText);
            TextViewBindingAdapter.setText(this.detailText, extra_firstText);
            TextViewBindingAdapter.setText(this.nameText, name_firstText);
            TextViewBindingAdapter.setText(this.countText, count_firstText);
        }
    }
    // endregion Bindings

    // flag mapping
    // 0x1L: item
    // 0x2L: grade
    // 0x4L: expanded
    // 0x8L: onAction
    // 0x10L: invalidate all
    // 0x20L, 0x80L: not expanded
    // 0x40L, 0x100L: expanded

}
