/*
 * Binds a screen made of an app bar, a title TextView and an included title bar to three
 * variables: a LiveData<Float> scroll progress, an Integer and an app bar offset listener. Each
 * setter stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * consumes the bits: it fades the title by the progress, sets its text from the Integer and swaps
 * the offset listener, and on a full pass it also sets the included bar's title. Invalidation,
 * pending checks, the lifecycle owner and execution are all forwarded to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.quatenex.linefortune.android.R;

public class TitleBarScreenBinding extends CoordinatorFragmentBinding {
  /**
   * Six slots; setIncludes tells mapBindings that the include_title_bar layout inside view 2 is
   * bound into slot 4, which the constructor reads as a StringAndClickBinding.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(6);

  private static final SparseIntArray sViewsWithIds;

  private final AppBarLayout mboundView1;

  private final ConstraintLayout mboundView2;

  /**
   * Remembers the listener last added so the next swap can remove it; without this, each new
   * listener would pile up on the AppBarLayout.
   */
  private AppBarLayout.OnOffsetChangedListener mOldOffsetListener;

  /**
   * Bits: 0x1 scroll progress, 0x2 included bar change, 0x4 Integer, 0x8 offset listener, 0x10
   * full invalidation.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes.setIncludes(2, new String[] {"include_title_bar"}, new int[] {4},
        new int[] {R.layout.include_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fr_container, 5);
  }

  public TitleBarScreenBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private TitleBarScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (FragmentContainerView) bindings[5]
        , (CoordinatorLayout) bindings[0]
        , (StringAndClickBinding) bindings[4]
        , (TextView) bindings[3]
        );
    this.mboundView1 = (AppBarLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.coordinatorLayout.setTag(null);
    setContainedBinding(this.toolbarContainer);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This binding also counts as pending when the included bar has unbound changes, so one check
    // covers both.
    if (toolbarContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 16L is 0x10, the full-pass bit, which every mask in executeBindings includes. The included
      // binding is invalidated as well, so both redraw together.
      mDirtyFlags = 16L;
    }
    toolbarContainer.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAlphaProgress((androidx.lifecycle.LiveData<Float>) object, fieldId);
      case 1 :
        return onChangeTitleBarState((StringAndClickBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeAlphaProgress(androidx.lifecycle.LiveData<Float> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTitleBarState(StringAndClickBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that LiveData in the included bar is observed with the same owner.
    toolbarContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (177 == variableId) {
      // Each accepted id goes to its typed setter; the casts throw ClassCastException when a value
      // has the wrong type.
      setScrollProgress((androidx.lifecycle.LiveData<Float>) variable);
    }
    else if (176 == variableId) {
      setAppBarHeight((Integer) variable);
    }
    else if (89 == variableId) {
      setOffsetListener((AppBarLayout.OnOffsetChangedListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOffsetListener(AppBarLayout.OnOffsetChangedListener OffsetListener) {
    this.mOffsetListener = OffsetListener;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(89);
    super.requestRebind();
  }

  @Override
  public void setAppBarHeight(Integer AppBarHeight) {
    this.mAppBarHeight = AppBarHeight;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(176);
    super.requestRebind();
  }

  @Override
  public void setScrollProgress(androidx.lifecycle.LiveData<Float> ScrollProgress) {
    // The new LiveData is registered in slot 0 before it is stored, so its later value changes
    // arrive through onChangeAlphaProgress and set 0x1.
    updateLiveDataRegistration(0, ScrollProgress);
    this.mScrollProgress = ScrollProgress;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<Float> scrollProgress = this.mScrollProgress;
    Integer appBarHeight = this.mAppBarHeight;
    AppBarLayout.OnOffsetChangedListener offsetListener = this.mOffsetListener;
    long scrollProgressDirty = dirtyFlags & 0x11L;
    // Example: a progress of 0.4 gives alpha 0.4f, while a null LiveData or value unboxes to 0.0f,
    // which is fully transparent.
    float alpha = scrollProgressDirty != 0
        ? ViewDataBinding.safeUnbox(scrollProgress != null ? scrollProgress.getValue() : null) : 0.0F;
    long appBarHeightDirty = dirtyFlags & 0x14L;
    // The Integer is passed to setText(int), which reads it as a string resource id.
    int titleRes = appBarHeightDirty != 0 ? ViewDataBinding.safeUnbox(appBarHeight) : 0;
    if ((dirtyFlags & 0x18L) != 0) {
      if (this.mOldOffsetListener != null) {
        this.mboundView1.removeOnOffsetChangedListener(this.mOldOffsetListener);
      }
      this.mboundView1.addOnOffsetChangedListener(offsetListener);
      this.mOldOffsetListener = offsetListener;
    }
    // first bind after invalidation
    if ((dirtyFlags & 0x10L) != 0) {
      this.toolbarContainer.setTitle(
          getRoot().getResources().getString(R.string.limitedmenu_button_counsultationhistory));
    }
    // setAlpha is applied only when ViewDataBinding.getBuildSdkInt() reports at least 11.
    if (scrollProgressDirty != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
      this.titleView.setAlpha(alpha);
    }
    if (appBarHeightDirty != 0) {
      this.titleView.setText(titleRes);
    }
    // Runs the included bar's pending bindings after its title is set, so the new title is applied
    // in this same pass.
    ViewDataBinding.executeBindingsOn(this.toolbarContainer);
  }
}
