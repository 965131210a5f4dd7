/*
 * Abstract binding with no view fields whose layout reads a single TalkExpert, supplied through
 * the abstract setExpert.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;

public abstract class TalkExpertBinding6 extends ViewDataBinding {
  /**
   * Null by default; this class never assigns it.
   */
  protected TalkExpert mExpert;

  protected TalkExpertBinding6(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setExpert(TalkExpert expert);

}
