/*
 * Abstract binding for a boxed text section of an expert detail, with one RelativeLayout container
 * and one bindable ExpertDetailBoxedTextSection applied through setSection.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.common.expert.ExpertDetailBoxedTextSection;

public abstract class ExpertDetailBoxedTextBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @Bindable
  protected ExpertDetailBoxedTextSection mSection;

  protected ExpertDetailBoxedTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * The section is nullable, and mSection stays null until a section is set.
   */
  public abstract void setSection(@Nullable ExpertDetailBoxedTextSection Section);
}
