/*
 * Binds a promotion card made of an included title layout, a ViewPager2 carousel and a TabLayout
 * indicator. setClickListener and setExpertPromotion store their value, set bit 1 or bit 2 in
 * dirtyFlags and request a rebind, while bit 4 marks a full refresh. executeBindings takes and
 * clears the bits under the lock, then updates only what they cover: the title's click listener,
 * the title text and pager adapter built from the card, and, on full refresh, the fixed pager
 * setup. The included title binding is invalidated, given the lifecycle owner and executed along
 * with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.dimen.BindingItem;
import app.ui.dimen.CarouselPageTransformer;
import app.ui.dimen.ViewPagerAdapterBinder;
import app.ui.dimen.ViewPagerHelper;

import com.google.android.material.tabs.TabLayout;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.card.UnitCard;
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticExpertPromotionUnitCard;

public class ExpertPromotionCardBinding extends ExpertPromotionBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // Four binding slots; slot 0, the root, includes include_card_title, whose binding lands
        // in slot 2.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(
                0,
                new String[]{"include_card_title"},
                new int[]{2},
                new int[]{R.layout.include_card_title});
        viewIds = new SparseIntArray();
        // The tab indicator is located by id into slot 3; the constructor takes the pager from
        // slot 1.
        viewIds.put(R.id.tabIndicator, 3);
    }

    private final CardTitleBinding titleBinding;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public ExpertPromotionCardBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private ExpertPromotionCardBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0, (ViewPager2) bindings[1], (TabLayout) bindings[3]);
        this.dirtyFlags = -1L;
        this.titleBinding = (CardTitleBinding) bindings[2];
        setContainedBinding(this.titleBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included title also counts, since it is executed from this binding.
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough: both masks in executeBindings, 5 and 6, include it, so the
            // listener, the card and the fixed setup are all reapplied.
            this.dirtyFlags = 4L;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Variable id 33 is the click listener and 16 the expert promotion; any other id returns
        // false without storing anything.
        if (33 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (16 == variableId) {
            setExpertPromotion((AuthenticExpertPromotionUnitCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpertPromotion(final AuthenticExpertPromotionUnitCard expertPromotion) {
        this.expertPromotion = expertPromotion;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setClickListener(final View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final View.OnClickListener listener = this.clickListener;
        final UnitCard card = this.expertPromotion;
        // Mask 5 is listener bit 1 plus full-refresh bit 4; mask 6 is card bit 2 plus bit 4. For
        // example, after only setExpertPromotion the flags are 2, so cardDirty is 2, listenerDirty
        // is 0, and the title's listener is left as it was.
        final long listenerDirty = 5L & dirtyFlags;
        final long cardDirty = 6L & dirtyFlags;
        String title = null;
        BindingItem item;
        if (cardDirty != 0L) {
            if (card != null) {
                title = card.getTitle();
            }
            // Runs whenever the card bit is set, even for a null card; the result of attaching the
            // tab layout to the pager is passed with the card to BindingItem.fromUnitCard.
            item = BindingItem.fromUnitCard(card, ViewPagerHelper.attach(this.tabLayout, this.pager, false));
        } else {
            item = null;
        }
        if (listenerDirty != 0L) {
            this.titleBinding.setClickListener(listener);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // Full-refresh setup: see-more subtitle from resources, paging disabled, one offscreen
            // page, and a carousel transformer built from the page margin and offset dimensions.
            this.titleBinding.setSubtitle(this.getRoot().getResources().getString(R.string.common_button_seemore));
            ViewPagerAdapterBinder.setPagingEnabled(this.pager, Boolean.FALSE);
            this.pager.setOffscreenPageLimit(1);
            final ViewPager2 pager = this.pager;
            pager.setPageTransformer(CarouselPageTransformer.createFromFloats(pager.getResources().getDimension(R.dimen.carouselPageMargin),
                    this.pager.getResources().getDimension(R.dimen.carouselPageOffset)));
        }
        if (cardDirty != 0L) {
            this.titleBinding.setTitle(title);
            ViewPagerAdapterBinder.setAdapter(this.pager, item);
        }
        // Executes the included title's pending bindings now, so the title, subtitle and listener
        // pushed above reach its views in this same pass.
        executeBindingsOn(this.titleBinding);
    }
}
