/*
 * Abstract binding for a layout with separate empty, error and content FrameLayout containers,
 * alongside two nullable Boolean flags and a TalkDetailProfileViewModel held as the content state.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.talk.profile.TalkDetailProfileViewModel;

public abstract class ContentStateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Boxed Boolean, so it has three states: true, false, and null, which is the value before
   * anything is set.
   */
  @Bindable
  protected Boolean mShowEmpty;

  @Bindable
  protected Boolean mShowError;

  /**
   * Named content state but typed TalkDetailProfileViewModel; go by the type when setting it.
   */
  @Bindable
  protected TalkDetailProfileViewModel mContentState;

  protected ContentStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emptyContainer, FrameLayout errorContainer, FrameLayout contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContainer = emptyContainer;
    this.errorContainer = errorContainer;
    this.contentContainer = contentContainer;
  }

  public abstract void setShowEmpty(@Nullable Boolean ShowEmpty);

  public abstract void setShowError(@Nullable Boolean ShowError);

  public abstract void setContentState(@Nullable TalkDetailProfileViewModel ContentState);
}
