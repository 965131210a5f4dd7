/*
 * Abstract binding for a profile screen that pairs image and text views with three nested bindings
 * for included sub-layouts. The whole layout draws from a single MyProfileViewModel variable, and
 * getProfile reads back whatever value has been stored in it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.page.my.profile.MyProfileViewModel;

public abstract class MyProfileBinding extends ViewDataBinding {
  public final ImageView avatar;

  /**
   * Nested bindings for included sub-layouts; each keeps its own variables apart from mProfile.
   */
  public final ProfileBinding2 nameBlock;

  public final ProfileSettingBinding menu;

  public final ProfileSettingOtherBinding actions;

  public final View divider;

  public final TextView nameText;

  public final TextView statusText;

  protected MyProfileViewModel mProfile;

  protected MyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ProfileBinding2 nameBlock, ProfileSettingBinding menu, ProfileSettingOtherBinding actions,
      View divider, TextView nameText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
      this.avatar = avatar;
      this.nameBlock = nameBlock;
      this.menu = menu;
      this.actions = actions;
      this.divider = divider;
      this.nameText = nameText;
      this.statusText = statusText;
  }

  /**
   * Returns the field as it stands, so the result is null while no profile has been stored.
   */
  public MyProfileViewModel getProfile() {
    return mProfile;
  }

  public abstract void setProfile(MyProfileViewModel profile);


}
