/*
 * Abstract binding for an expert actions layout with seven buttons, two included ItemDetailBinding
 * layouts, two images, a divider, a RecyclerView and two text views. It carries eight click
 * callbacks, each a Function1 from View to Unit. It also carries the SelriRoModel being shown,
 * which, unlike the callbacks, can be read back through getExpert. The constructor stores every
 * resolved view in a final public field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import welreno.SelriRoModel;

public abstract class ExpertActionsBinding extends ViewDataBinding {
  @NonNull
  public final Button followButton;

  @NonNull
  public final Button messageButton;

  @NonNull
  public final Button profileButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button reportButton;

  @NonNull
  public final Button blockButton;

  @NonNull
  public final Button callButton;

  /**
   * Header and footer are separate instances of the same included binding type, so each needs its
   * own variables set.
   */
  @NonNull
  public final ItemDetailBinding headerInclude;

  @NonNull
  public final ItemDetailBinding footerInclude;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rcProfile;

  @NonNull
  public final TextView vNameText;

  @NonNull
  public final TextView statusText;

  /**
   * Each callback receives the clicked View and returns Unit, so a Kotlin lambda of type (View) ->
   * Unit fits directly.
   */
  @Bindable
  protected Function1<View,Unit> mOnFollowClick;

  @Bindable
  protected Function1<View,Unit> mOnMessageClick;

  @Bindable
  protected Function1<View,Unit> mOnProfileClick;

  @Bindable
  protected Function1<View,Unit> mOnShareClick;

  @Bindable
  protected Function1<View,Unit> mOnReportClick;

  @Bindable
  protected Function1<View,Unit> mOnBlockClick;

  @Bindable
  protected Function1<View,Unit> mOnCallClick;

  /**
   * Unlike the other seven callbacks, this one has no Button field of matching name among the
   * views here.
   */
  @Bindable
  protected Function1<View,Unit> mOnMoreClick;

  @Bindable
  protected SelriRoModel mExpert;

  /**
   * Fifteen view arguments, each stored in the field of the same name.
   */
  protected ExpertActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button followButton, Button messageButton, Button profileButton, Button shareButton,
      Button reportButton, Button blockButton, Button callButton, ItemDetailBinding headerInclude,
      ItemDetailBinding footerInclude, ImageView avatarImage, ImageView coverImage, View divider,
      RecyclerView rcProfile, TextView vNameText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.messageButton = messageButton;
    this.profileButton = profileButton;
    this.shareButton = shareButton;
    this.reportButton = reportButton;
    this.blockButton = blockButton;
    this.callButton = callButton;
    this.headerInclude = headerInclude;
    this.footerInclude = footerInclude;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.divider = divider;
    this.rcProfile = rcProfile;
    this.vNameText = vNameText;
    this.statusText = statusText;
  }

  public abstract void setOnFollowClick(@Nullable Function1<View,Unit> OnFollowClick);

  public abstract void setOnMessageClick(@Nullable Function1<View,Unit> OnMessageClick);

  public abstract void setOnProfileClick(@Nullable Function1<View,Unit> OnProfileClick);

  public abstract void setOnShareClick(@Nullable Function1<View,Unit> OnShareClick);

  public abstract void setOnReportClick(@Nullable Function1<View,Unit> OnReportClick);

  public abstract void setOnBlockClick(@Nullable Function1<View,Unit> OnBlockClick);

  public abstract void setOnCallClick(@Nullable Function1<View,Unit> OnCallClick);

  public abstract void setOnMoreClick(@Nullable Function1<View,Unit> OnMoreClick);

  public abstract void setExpert(@Nullable SelriRoModel Expert);

  /**
   * Returns mExpert directly; it is null until something assigns it, and reading it starts no
   * binding pass.
   */
  @Nullable
  public SelriRoModel getExpert() {
    return mExpert;
  }
}
