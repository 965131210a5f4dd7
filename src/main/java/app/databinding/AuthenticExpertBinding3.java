/*
 * Declares the four views of an expert layout (profile image, badge image, name and title) and the
 * expert variable; concrete subclasses implement setExpert.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;

public abstract class AuthenticExpertBinding3 extends androidx.databinding.ViewDataBinding {
  /**
   * Protected so that a concrete binding can store and read it; this class provides no getter.
   */
  protected AuthenticExpert expert;

  public final ImageView profileImage;

  public final ImageView badgeImage;

  public final TextView nameText;

  public final TextView titleText;

  protected AuthenticExpertBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView profileImage, ImageView badgeImage, TextView nameText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.titleText = titleText;
  }

  public abstract void setExpert(AuthenticExpert expert);
}
