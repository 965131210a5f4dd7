/*
 * Declares the abstract binding for an invite share block. It holds one description text view, a
 * bindable description string and a click handler that takes a String.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/**
 * Base binding of the layout that InviteShareBinding binds: its views and variables.
 */
public abstract class BaseInviteShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvInviteShareDescription;
  /**
   * A Function1 from String to Unit: the handler receives one String and returns nothing useful,
   * and the layout binding chooses which string is passed.
   */
  @Bindable
  protected Function1<String, Unit> onShareClick;
  @Bindable
  protected String description;

  /**
   * The only view reference is the description text view, which is final once assigned here.
   */
  protected BaseInviteShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInviteShareDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInviteShareDescription = tvInviteShareDescription;
  }

  public abstract void setOnShareClick(@Nullable Function1<String, Unit> onShareClick);

  public abstract void setDescription(@Nullable String description);
}
