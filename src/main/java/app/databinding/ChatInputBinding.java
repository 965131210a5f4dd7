/*
 * Binds a text input screen whose toolbar and empty state are nested layout bindings exposed as
 * fields. Callers set a presenter, a text watcher, send and cancel callbacks and a send listener,
 * and a subclass implements those setters. getPresenter is the only concrete accessor.
 */
package app.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.ui.AppBarHeaderItem;

import kotlin.Unit;

import app.nickname.NickNameViewModel;

import kotlin.jvm.functions.Function1;

public abstract class ChatInputBinding extends ViewDataBinding {
  /**
   * Binding of a nested layout, so that layout's views are reached through this field.
   */
  public final IncludeAppBarBinding toolbar;

  public final FrameLayout container;

  public final EditText inputText;

  public final ImageView attachButton;

  public final ToggleViewsBinding emptyState;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView countText;

  protected AppBarHeaderItem presenter;

  protected TextWatcher textWatcher;

  /**
   * Receives the clicked View. Unit is Kotlin's no-value return type, so a Java lambda passed here
   * must return Unit.INSTANCE.
   */
  protected Function1<View, Unit> onSendClick;

  protected Function1<View, Unit> onCancelClick;

  protected View.OnTouchListener touchListener;

  protected NickNameViewModel sendListener;

  protected ChatInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeAppBarBinding toolbar, FrameLayout container, EditText inputText,
      ImageView attachButton, ToggleViewsBinding emptyState, TextView titleText,
      TextView subtitleText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.container = container;
    this.inputText = inputText;
    this.attachButton = attachButton;
    this.emptyState = emptyState;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  public abstract void setPresenter(AppBarHeaderItem presenter);

  /**
   * Returns the field directly, which is null until a subclass's setPresenter assigns it.
   */
  public AppBarHeaderItem getPresenter() {
    return presenter;
  }

  public abstract void setTextWatcher(TextWatcher textWatcher);

  public abstract void setOnSendClick(Function1<View, Unit> onSendClick);

  public abstract void setOnCancelClick(Function1<View, Unit> onCancelClick);

  public abstract void setSendListener(NickNameViewModel sendListener);
}
