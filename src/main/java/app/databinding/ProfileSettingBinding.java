/*
 * Abstract binding for a profile form made of nine included InputFormBinding sections, an avatar
 * image and a name text, all tied to one MyProfileViewModel variable. The constructor stores each
 * view or nested binding as a final field. setProfileViewModel is left to the subclass, and each
 * nested InputFormBinding holds its own variables apart from profileViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.quatenex.linefortune.android.page.my.profile.MyProfileViewModel;

public abstract class ProfileSettingBinding extends androidx.databinding.ViewDataBinding {

  /**
   * The nine tabs share one type and differ only by position; tabOne through tabNine take the
   * constructor arguments in the same order, so a reordered call swaps sections.
   */
  public final InputFormBinding tabOne;

  public final InputFormBinding tabTwo;

  public final InputFormBinding tabThree;

  public final InputFormBinding tabFour;

  public final InputFormBinding tabFive;

  public final InputFormBinding tabSix;

  public final InputFormBinding tabSeven;

  public final InputFormBinding tabEight;

  public final InputFormBinding tabNine;

  public final ImageView avatar;

  public final TextView nameText;

  /**
   * Null until setProfileViewModel runs.
   */
  protected MyProfileViewModel profileViewModel;

  protected ProfileSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InputFormBinding tabOne, InputFormBinding tabTwo, InputFormBinding tabThree,
      InputFormBinding tabFour, InputFormBinding tabFive, InputFormBinding tabSix,
      InputFormBinding tabSeven, InputFormBinding tabEight, InputFormBinding tabNine,
      ImageView avatar, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.tabFour = tabFour;
    this.tabFive = tabFive;
    this.tabSix = tabSix;
    this.tabSeven = tabSeven;
    this.tabEight = tabEight;
    this.tabNine = tabNine;
    this.avatar = avatar;
    this.nameText = nameText;
  }

  public abstract void setProfileViewModel(MyProfileViewModel profileViewModel);
}
