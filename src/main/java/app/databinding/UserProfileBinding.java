/*
 * Base binding for a user profile row: a divider view, an avatar image and name, id and status
 * texts, all filled from one UserProfile variable that the subclass sets.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.quatenex.linefortune.android.model.remote.my.UserProfile;

public abstract class UserProfileBinding extends androidx.databinding.ViewDataBinding {
  /**
   * A plain View rather than a TextView or ImageView, so only generic View properties such as
   * visibility apply to it.
   */
  public final View divider;

  public final ImageView avatarView;

  public final TextView nameView;

  public final TextView idView;

  public final TextView statusView;

  protected UserProfile profile;

  protected UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView avatarView, TextView nameView, TextView idView, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.idView = idView;
    this.statusView = statusView;
  }

  public abstract void setProfile(UserProfile profile);
}
