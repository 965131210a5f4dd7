/*
 * Abstract data binding for an expert promotion layout, holding a ConstraintLayout root, two
 * ImageViews and a description TextView; a concrete subclass renders the AuthenticExpertPromotion
 * passed to setPromotion into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticExpertPromotion;

public abstract class AuthenticExpertPromotionBinding extends ViewDataBinding {
  public final ConstraintLayout rootView;

  public final ImageView badgeImage;

  public final ImageView iconImage;

  public final TextView descText;

  /**
   * Starts null and nothing in this class assigns it; it is protected so the implementing subclass
   * can read it when it binds.
   */
  protected AuthenticExpertPromotion mPromotion;

  protected AuthenticExpertPromotionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootView, ImageView badgeImage, ImageView iconImage,
      TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
      this.rootView = rootView;
      this.badgeImage = badgeImage;
      this.iconImage = iconImage;
      this.descText = descText;
  }

  public abstract void setPromotion(AuthenticExpertPromotion promotion);

}
