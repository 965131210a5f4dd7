/*
 * Abstract binding with no views or variables for the schedule bottom line item layout, plus
 * static inflate helpers. The three-argument inflate delegates to the deprecated four-argument
 * form with the default binding component, which inflates the layout and returns its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.R;

public abstract class TalkProfileScheduleBottomLineItemBinding extends ViewDataBinding {
  protected TalkProfileScheduleBottomLineItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TalkProfileScheduleBottomLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set app-wide, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TalkProfileScheduleBottomLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout into root. With attachToRoot true, the view is added to root;
    // otherwise root only supplies layout parameters, and root may be null.
    return ViewDataBinding.<TalkProfileScheduleBottomLineItemBinding>inflateInternal(inflater, R.layout.vh_talk_profile_schedule_bottom_line_item, root, attachToRoot, component);
  }
}
