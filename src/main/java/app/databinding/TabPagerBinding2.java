/*
 * Abstract binding base with no variables that exposes a TabLayout and a ViewPager, both given by
 * the subclass constructor and stored in public final fields.
 */
package app.databinding;

import android.view.View;

public abstract class TabPagerBinding2 extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected TabPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
