/*
 * Abstract binding for a profile settings row made of two included input-form layouts, left and
 * right, that share one MyProfileViewModel set through setProfile.
 */
package app.databinding;

import android.view.View;

import jp.quatenex.linefortune.android.page.my.profile.MyProfileViewModel;

public abstract class ProfileSettingOtherBinding extends androidx.databinding.ViewDataBinding {
  protected MyProfileViewModel profile;

  /**
   * Nested bindings of included layouts, so their views are reached through each binding rather
   * than through direct fields.
   */
  public final InputFormBinding leftView;

  public final InputFormBinding rightView;

  protected ProfileSettingOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InputFormBinding leftView, InputFormBinding rightView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftView = leftView;
    this.rightView = rightView;
  }

  public abstract void setProfile(MyProfileViewModel profile);
}
