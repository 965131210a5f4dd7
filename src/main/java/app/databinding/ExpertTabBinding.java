/*
 * Base binding for a tabbed expert layout. It holds a tab container with a TabLayout, a pager
 * container with a ViewPager, a content layout, a divider, a progress bar and an included
 * IconTextBinding as loading view. Seven variables feed it: a FragmentManager, a TalkExpertGrade,
 * a Boolean premium flag, a CategorizedExpertsSection as grade listener, a no-argument function, a
 * TalkExpertCategoryViewModel and a page change listener. Only the constructor is concrete; every
 * setter is left to a subclass.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.talk.profile.CategorizedExpertsSection;
import app.talk.profile.TalkExpertCategoryViewModel;

import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertGrade;

public abstract class ExpertTabBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected FragmentManager mFragmentManager;
  @Bindable
  protected TalkExpertGrade mExpertGrade;
  @Bindable
  protected Boolean mPremiumFlag;
  @Bindable
  protected CategorizedExpertsSection mGradeListener;
  @Bindable
  protected kotlin.jvm.functions.Function0 mExpertSelector;
  @Bindable
  protected TalkExpertCategoryViewModel mGradeMapper;
  /**
   * ViewPager calls this listener type when pages scroll, when a page is selected and when the
   * scroll state changes.
   */
  @Bindable
  protected ViewPager.OnPageChangeListener mPageChangeListener;

  /**
   * loadingView is an included binding, not a View. Its views are reached through its own fields,
   * and its root view through getRoot().
   */
  protected ExpertTabBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.FrameLayout tabContainer
    , androidx.constraintlayout.widget.ConstraintLayout contentLayout
    , android.view.View divider
    , IconTextBinding loadingView
    , android.widget.ProgressBar progressBar
    , com.google.android.material.tabs.TabLayout tabLayout
    , android.widget.FrameLayout pagerContainer
    , androidx.viewpager.widget.ViewPager viewPager
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabContainer = tabContainer;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.pagerContainer = pagerContainer;
    this.viewPager = viewPager;
  }
  public final android.widget.FrameLayout tabContainer;
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  public final android.view.View divider;
  public final IconTextBinding loadingView;
  public final android.widget.ProgressBar progressBar;
  public final com.google.android.material.tabs.TabLayout tabLayout;
  public final android.widget.FrameLayout pagerContainer;
  public final androidx.viewpager.widget.ViewPager viewPager;
  public abstract void setFragmentManager(@Nullable androidx.fragment.app.FragmentManager fragmentManager);
  public abstract void setExpertGrade(@Nullable jp.quatenex.linefortune.android.model.remote.talk.TalkExpertGrade expertGrade);
  public abstract void setPremiumFlag(@Nullable java.lang.Boolean premiumFlag);
  public abstract void setGradeListener(@Nullable app.talk.profile.CategorizedExpertsSection gradeListener);
  public abstract void setExpertSelector(@Nullable kotlin.jvm.functions.Function0 expertSelector);
  public abstract void setGradeMapper(@Nullable app.talk.profile.TalkExpertCategoryViewModel gradeMapper);
  public abstract void setPageChangeListener(@Nullable androidx.viewpager.widget.ViewPager.OnPageChangeListener pageChangeListener);
}
