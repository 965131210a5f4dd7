/*
 * Abstract binding with no view fields that carries a TalkExpert and a
 * FortuneModels.TalkExpertPresenter named view model; only the presenter has a getter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;
import app.animation.FortuneModels;

public abstract class TalkExpertBinding7 extends ViewDataBinding {
  @Bindable
  protected TalkExpert mTalkExpert;

  @Bindable
  protected FortuneModels.TalkExpertPresenter mViewModel;

  protected TalkExpertBinding7(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTalkExpert(@Nullable TalkExpert TalkExpert);

  public abstract void setViewModel(@Nullable FortuneModels.TalkExpertPresenter ViewModel);

  /**
   * Returns mViewModel as stored, null until assigned; no matching getter exists for the talk
   * expert.
   */
  @Nullable
  public FortuneModels.TalkExpertPresenter getViewModel() {
    return mViewModel;
  }
}
