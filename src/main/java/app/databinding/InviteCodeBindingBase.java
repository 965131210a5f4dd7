/*
 * Declares the invite screen's views, four included layout bindings and a ScrollView, plus an
 * InviteViewModel variable that a subclass sets through setProfile. The final fields are assigned
 * once in the constructor from views the subclass has already located.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import invite.InviteViewModel;


/**
 * Base binding of the layout that InviteCodeBinding2 binds: its views and variables.
 */
public abstract class InviteCodeBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageButtonsBinding header;
  @NonNull
  public final SearchFieldBinding inputCode;
  @NonNull
  public final TripleTextBinding share;
  @NonNull
  public final android.widget.ScrollView scrollView;
  @NonNull
  public final BaseInviteShareBinding ownerCode;
  @Bindable
  protected InviteViewModel mProfile;

  protected InviteCodeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButtonsBinding header,
      SearchFieldBinding inputCode,
      TripleTextBinding share,
      android.widget.ScrollView scrollView,
      BaseInviteShareBinding ownerCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.inputCode = inputCode;
    this.share = share;
    this.scrollView = scrollView;
    this.ownerCode = ownerCode;
  }

  public abstract void setProfile(@Nullable InviteViewModel profile);
}
