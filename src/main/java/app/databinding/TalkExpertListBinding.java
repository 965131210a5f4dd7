/*
 * Base binding for a talk expert list header with title and count texts. It holds a List of
 * TalkExpert and a typed no-argument callback that returns Unit.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;

public abstract class TalkExpertListBinding extends androidx.databinding.ViewDataBinding {
  public final TextView titleView;

  public final TextView countView;

  protected List<TalkExpert> experts;

  /**
   * Unlike the raw Function0 fields in other bindings here, this one is typed as Function0 of
   * Unit.
   */
  protected Function0<Unit> clickListener;

  protected TalkExpertListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.countView = countView;
  }

  public abstract void setExperts(List<TalkExpert> experts);

  public abstract void setClickListener(Function0<Unit> clickListener);
}
