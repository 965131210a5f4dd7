/*
 * Declares the abstract binding for a selectable expert row. It holds a root layout, a checkbox,
 * an avatar and two text views. Its bindable inputs are an expert, two flags (selected and
 * checked) and a two-argument listener, and each input has an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;
import kotlin.jvm.functions.Function2;


/**
 * Base binding of the layout that ExpertItemBinding2 binds: its views and variables.
 */
public abstract class BaseExpertItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final CheckBox checkbox;
  @NonNull
  public final ImageView avatar;
  @NonNull
  public final TextView name;
  @NonNull
  public final TextView subtitle;
  @Bindable
  protected AuthenticExpert expert;
  /**
   * Primitive booleans default to false, so both flags start false until a value is stored.
   */
  @Bindable
  protected boolean selected;
  @Bindable
  protected boolean checked;
  /**
   * A raw Function2, so argument and return types are not checked at compile time; callers must
   * pass a two-argument Kotlin function with the types the layout expressions use.
   */
  @Bindable
  protected Function2 listener;

  /**
   * The name and subtitle TextViews share a type, so swapping them still compiles; the order must
   * match the field order.
   */
  protected BaseExpertItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root,
      CheckBox checkbox,
      ImageView avatar,
      TextView name,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.checkbox = checkbox;
    this.avatar = avatar;
    this.name = name;
    this.subtitle = subtitle;
  }

  public abstract void setExpert(@Nullable AuthenticExpert expert);

  /**
   * Takes a primitive, so unlike the expert and listener this value cannot be cleared with null.
   */
  public abstract void setChecked(boolean checked);

  public abstract void setSelectable(boolean selectable);

  public abstract void setListener(@Nullable Function2 listener);
}
