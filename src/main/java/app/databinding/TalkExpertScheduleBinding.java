/*
 * Base binding for a talk expert schedule item. It has no view fields and holds a
 * TalkExpertSchedule and the TalkExpertScheduleSheet page as variables. Its static inflate methods
 * create the binding directly from the schedule item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkExpertSchedule;
import jp.quatenex.linefortune.android.page.talk.TalkExpertScheduleSheet;

public abstract class TalkExpertScheduleBinding extends androidx.databinding.ViewDataBinding {
  protected TalkExpertSchedule schedule;

  protected TalkExpertScheduleSheet page;

  protected TalkExpertScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSchedule(TalkExpertSchedule schedule);

  public abstract void setPage(TalkExpertScheduleSheet page);

  public static TalkExpertScheduleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil. As with LayoutInflater,
    // attachToRoot true adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TalkExpertScheduleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the fixed layout and returns its binding, and the cast expects that
    // binding to be of this type.
    return (TalkExpertScheduleBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.vh_talk_profile_schedule_bottom_item, root, attachToRoot, component);
  }
}
