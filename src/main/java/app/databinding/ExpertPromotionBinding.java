/*
 * Abstract data-binding base that pairs a ViewPager2 with a TabLayout for an expert promotion unit
 * card. A subclass implements the two setters that receive the card and a click listener and
 * applies them to the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticExpertPromotionUnitCard;

public abstract class ExpertPromotionBinding extends ViewDataBinding {
    public final ViewPager2 pager;
    public final TabLayout tabLayout;

    protected AuthenticExpertPromotionUnitCard expertPromotion;
    /**
     * A single listener is held for the whole binding; which views it is attached to is left to
     * the subclass.
     */
    protected View.OnClickListener clickListener;

    protected ExpertPromotionBinding(Object bindingComponent, View root, int localFieldCount,
        ViewPager2 pager, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    public abstract void setExpertPromotion(AuthenticExpertPromotionUnitCard expertPromotion);

    public abstract void setClickListener(View.OnClickListener clickListener);

}
