/*
 * Declares the views a concrete binding supplies once through the constructor: a content frame, a
 * coordinator layout, a progress bar, a header layout, a tab layout, a ViewPager from
 * androidx.viewpager and an included StringAndClickBinding, all kept in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkSelriRo;

/**
 * Base class holding the expert profile screen views, including the included header binding.
 * Subclasses bind the expert profile through setSelriRo.
 */
public abstract class SelriRoBindingBase extends ViewDataBinding {

    public final FrameLayout contentFrame;
    public final CoordinatorLayout coordinatorLayout;
    public final ProgressBar progressBar;
    public final LinearLayout headerLayout;
    public final TabLayout tabLayout;
    public final StringAndClickBinding titleBinding;
    public final ViewPager pager;
    /**
     * The only mutable field; it is protected and not final, so subclass implementations of
     * setSelriRo can assign it.
     */
    protected TalkSelriRo selriRo;

    protected SelriRoBindingBase(final Object bindingComponent, final View root, final int localFieldId, final FrameLayout contentFrame, final CoordinatorLayout coordinatorLayout, final ProgressBar progressBar, final LinearLayout headerLayout, final TabLayout tabLayout, final StringAndClickBinding titleBinding, final ViewPager pager) {
        super(bindingComponent, root, localFieldId);
        this.contentFrame = contentFrame;
        this.coordinatorLayout = coordinatorLayout;
        this.progressBar = progressBar;
        this.headerLayout = headerLayout;
        this.tabLayout = tabLayout;
        this.titleBinding = titleBinding;
        this.pager = pager;
    }

    /**
     * Each subclass decides how a new TalkSelriRo is stored and pushed to these views.
     */
    public abstract void setSelriRo(final TalkSelriRo p0);
}
