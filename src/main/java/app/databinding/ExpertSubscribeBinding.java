/*
 * Binds a list of subscribe targets to a ViewPager2 carousel with a synced TabLayout, and forwards
 * clicks on the title to a Kotlin callback. setSubscribeTargets sets dirty bit 0x2,
 * setTabViewModel sets 0x1 and invalidateAll sets 0x4, and executeBindings snapshots and clears
 * them under the lock. Target changes or a full rebind rebuild the pager items, the tab visibility
 * and the horizontal padding from the list size. The one-time pager setup and the click listener
 * run only on a full rebind. The callback bit drives no view work, because onClick reads the
 * callback and the list when the click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;


import callback.ClickHandler;

import com.google.android.material.tabs.TabLayout;

import app.ui.dimen.BindingItem;
import app.ui.dimen.CarouselPageTransformer;
import app.ui.dimen.DimenUtil;
import app.ui.dimen.ViewPagerHelper;
import app.ui.dimen.ViewPagerAdapterBinder;

import kotlin.jvm.functions.Function1;

import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDaySubscribeTarget;

public class ExpertSubscribeBinding extends SubscribeTabsBinding implements ClickHandler.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 4);
  }
  /**
   * Source id 1 is the only id; onClick ignores sourceId and always runs the tab callback.
   */
  private final View.OnClickListener subscribeClickListener;
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * All bits set at construction keep a rebind pending until invalidateAll narrows the flags to
   * 0x4.
   */
  private long dirtyFlags = -1;

  public ExpertSubscribeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ExpertSubscribeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
    );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tabLayout.setTag(null);
    this.titleText.setTag(null);
    this.pager.setTag(null);
    setRootTag(root);
    // listeners
    subscribeClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Mask 0x6 also contains this bit, so a full rebind recomputes the pager items along with
        // the one-time setup.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 132 is the tab callback and 16 the target list. Any other id is reported as not handled.
    if (132 == variableId) {
      setTabViewModel((Function1) variable);
    }
    else if (16 == variableId) {
      setSubscribeTargets((java.util.List<ExpertFortuneOfTheDaySubscribeTarget>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubscribeTargets(java.util.List<ExpertFortuneOfTheDaySubscribeTarget> subscribeTargets) {
    this.subscribeTargets = subscribeTargets;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // The callback receives the list stored at click time, which may be null if no targets were
    // set.
    java.util.List<ExpertFortuneOfTheDaySubscribeTarget> subscribeTargets = this.subscribeTargets;
    Function1 tabViewModel = this.tabViewModel;
    boolean tabViewModelJavaLangObjectNull = false;
    // tabViewModel != null
    tabViewModelJavaLangObjectNull = (tabViewModel) != (null);
    if (tabViewModelJavaLangObjectNull) {
      tabViewModel.invoke(subscribeTargets);
    }
  }
  @Override
  public void setTabViewModel(Function1 tabViewModel) {
    this.tabViewModel = tabViewModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(132);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.util.List<ExpertFortuneOfTheDaySubscribeTarget> subscribeTargets = this.subscribeTargets;
    BindingItem itemsSubscribeTargetsTabLayoutPagerCreateTabSyncTabLayoutPagerFalse = null;
    int subscribeTargetsSizeSubscribeTargetsSizeInt0 = 0;
    int subscribeTargetsSizeSubscribeTargetsSizeInt0AndroidDatabindingInflateCurrentView8ViewGONEViewVISIBLE = 0;
    int subscribeTargetsSizeSubscribeTargetsSizeInt0AndroidDatabindingInflateCurrentView8Adder = 0;

    // The pager items pair the target list with the object that ViewPagerHelper.attach returns for
    // this tab layout and pager. attach runs again on every target or full rebind.
    if ((dirtyFlags & 0x6L) != 0) {
        // read BindingItem.fromSubscribeTargets(subscribeTargets, Sync.createTabSync(tabLayout, pager, false))
        itemsSubscribeTargetsTabLayoutPagerCreateTabSyncTabLayoutPagerFalse = BindingItem.fromSubscribeTargets(subscribeTargets, ViewPagerHelper.attach(this.tabLayout, this.pager, false));

            // A null list counts as size 0.
            if (subscribeTargets != null) {
                // read subscribeTargets.size()
                subscribeTargetsSizeSubscribeTargetsSizeInt0 = subscribeTargets.size();
            }


        // read subscribeTargets.size() < 2
        boolean subscribeTargetsSizeSubscribeTargetsSizeInt0AndroidDatabindingInflateCurrentView8 = (subscribeTargetsSizeSubscribeTargetsSizeInt0) < (2);

        if((dirtyFlags & 0x6L) != 0) {
            if(subscribeTargetsSizeSubscribeTargetsSizeInt0AndroidDatabindingInflateCurrentView8) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }

        // read subscribeTargets.size() < 2 ? View.GONE : View.VISIBLE
        subscribeTargetsSizeSubscribeTargetsSizeInt0AndroidDatabindingInflateCurrentView8ViewGONEViewVISIBLE = ((subscribeTargetsSizeSubscribeTargetsSizeInt0AndroidDatabindingInflateCurrentView8) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read subscribeTargets.size() < 2 ? 20 : 10, converted to pixels
        subscribeTargetsSizeSubscribeTargetsSizeInt0AndroidDatabindingInflateCurrentView8Adder = DimenUtil.dpToPx((subscribeTargetsSizeSubscribeTargetsSizeInt0AndroidDatabindingInflateCurrentView8) ? (20) : (10));
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Only the left and right padding change; the current top and bottom padding are read back
        // and kept.
        this.mboundView0.setPadding(subscribeTargetsSizeSubscribeTargetsSizeInt0AndroidDatabindingInflateCurrentView8Adder, this.mboundView0.getPaddingTop(), subscribeTargetsSizeSubscribeTargetsSizeInt0AndroidDatabindingInflateCurrentView8Adder, this.mboundView0.getPaddingBottom());
        this.tabLayout.setVisibility(subscribeTargetsSizeSubscribeTargetsSizeInt0AndroidDatabindingInflateCurrentView8ViewGONEViewVISIBLE);
        ViewPagerAdapterBinder.setItems(this.pager, itemsSubscribeTargetsTabLayoutPagerCreateTabSyncTabLayoutPagerFalse);
    }
    // One-time pager setup: swiping is turned off, three off-screen pages are kept, and a carousel
    // transformer is built from the margin and offset dimensions.
    if ((dirtyFlags & 0x4L) != 0) {
        this.titleText.setOnClickListener(subscribeClickListener);
        ViewPagerAdapterBinder.setUserInputEnabled(this.pager, Boolean.FALSE);
        this.pager.setOffscreenPageLimit(3);
        this.pager.setPageTransformer(CarouselPageTransformer.createFromFloats(this.pager.getResources().getDimension(R.dimen.carouselPageMargin), this.pager.getResources().getDimension(R.dimen.carouselPageOffset)));
    }
  }
}
