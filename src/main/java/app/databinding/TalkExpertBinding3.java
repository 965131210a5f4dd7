/*
 * Wraps an included ranking layout whose child binding (an ExpertBinding2) displays a TalkExpert.
 * setTalkExpert sets bit 0x1 and invalidateAll sets 0x2. On either bit, executeBindings passes the
 * expert to the child's setExpert, then flushes the child's bindings in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are all forwarded to the child, so
 * parent and child stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;

public class TalkExpertBinding3 extends TalkExpertBinding2  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Two slots: root index 0 holds the include, whose binding takes slot 1 and uses the
    // include_ranking_talk_expert layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_ranking_talk_expert"},
            new int[]{1},
            new int[]{R.layout.include_ranking_talk_expert});
    sViewsWithIds = null;
  }

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private final ExpertBinding2 mboundView01;
  private long dirtyFlags = -1;

  public TalkExpertBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TalkExpertBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    );
    this.mboundView01 = (ExpertBinding2) bindings[1];
    setContainedBinding(this.mboundView01);

    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // Invalidating the child as well ensures that a full refresh rebinds the included layout, not
    // only this one.
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child alone also counts, so callers waiting for pending bindings also
    // wait for the included layout.
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (16 == variableId) {
      setTalkExpert((TalkExpert) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTalkExpert(TalkExpert talkExpert) {
    this.talkExpert = talkExpert;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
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
    TalkExpert talkExpert = this.talkExpert;

    // Mask 0x3 forwards the expert on a value change or a full rebind; a null expert is passed
    // through as is.
    if ((dirtyFlags & 0x3L) != 0) {
        this.mboundView01.setExpert(talkExpert);
    }
    // Runs on every pass, even when no bit here was set, so the child's own pending changes are
    // applied together with the parent's.
    executeBindingsOn(mboundView01);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The child receives the same owner so that both bindings follow one lifecycle.
      mboundView01.setLifecycleOwner(lifecycleOwner);
  }
}
