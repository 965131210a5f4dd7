/*
 * Data-binding base with no view fields that holds one talk expert variable; a concrete subclass
 * implements its abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;

public abstract class TalkExpertBinding2 extends ViewDataBinding {
  protected TalkExpert talkExpert;

  protected TalkExpertBinding2(Object component, View view, int localFieldCount) {
    super(component, view, localFieldCount);
  }

  public abstract void setTalkExpert(TalkExpert talkExpert);
}
