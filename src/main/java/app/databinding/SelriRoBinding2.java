/*
 * Declares a tab layout and view pager with three bound variables: a fragment manager, a tab
 * selection listener and a view model held as mPagerAdapter. It adds static methods that bind an
 * existing view against the expert profile layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import selriro.AuthenticSelriRoViewModel;
import jp.quatenex.linefortune.android.R;

public abstract class SelriRoBinding2 extends ViewDataBinding {
    protected FragmentManager mFragmentManager;
    protected TabLayout.OnTabSelectedListener mOnTabSelected;
    /**
     * Although it is named for a pager adapter, the field is typed as
     * AuthenticSelriRoViewModel.
     */
    protected AuthenticSelriRoViewModel mPagerAdapter;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    protected SelriRoBinding2(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static SelriRoBinding2 inflate(@NonNull View view) {
        // Delegates with the app-wide default binding component.
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelriRoBinding2 inflate(@NonNull View view, @Nullable Object component) {
        // Binds the given view as R.layout.fr_authentic_expert_profile and casts the result; if
        // that view's binding is of another type, the cast throws ClassCastException.
        return (SelriRoBinding2)bind(component, view, R.layout.fr_authentic_expert_profile);
    }

    public abstract void setFragmentManager(@Nullable FragmentManager fragmentManager);

    public abstract void setOnTabSelected(@Nullable TabLayout.OnTabSelectedListener onTabSelected);

    public abstract void setPagerAdapter(@Nullable AuthenticSelriRoViewModel pagerAdapter);
}
