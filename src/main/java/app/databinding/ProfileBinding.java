/*
 * Declares the profile-setting screen's views, including an included app bar binding, and two
 * bindable values: a header item and the profile view model. Both setters are left to the concrete
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.profile.ui.AppBarHeaderItem;
import jp.quatenex.linefortune.android.page.my.profile.ZenbeviaProfileSettingViewModel;


/**
 * Base binding of the layout that ZenbeviaProfileSettingBinding binds: its views and variables.
 */
public abstract class ProfileBinding extends ViewDataBinding {
  /**
   * This is an included layout's binding, exposed so its own variables can be set directly.
   */
  @NonNull
  public final IncludeAppBarBinding headerBinding;
  @NonNull
  public final FrameLayout frame;
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final ProgressBar progress;
  @NonNull
  public final RecyclerView recycler;
  @NonNull
  public final TextView saveButton;
  @NonNull
  public final View divider;
  /**
   * Both values are protected and have no getters, so only the subclass reads them while binding.
   */
  @Bindable
  protected AppBarHeaderItem mDetail;
  @Bindable
  protected ZenbeviaProfileSettingViewModel mProfile;

  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeAppBarBinding headerBinding,
      FrameLayout frame,
      ConstraintLayout container,
      ProgressBar progress,
      RecyclerView recycler,
      TextView saveButton,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.frame = frame;
    this.container = container;
    this.progress = progress;
    this.recycler = recycler;
    this.saveButton = saveButton;
    this.divider = divider;
  }

  /**
   * Takes the same type as mDetail; which field it fills is up to the concrete binding.
   */
  public abstract void setUser(@Nullable AppBarHeaderItem user);

  public abstract void setProfile(@Nullable ZenbeviaProfileSettingViewModel profile);
}
