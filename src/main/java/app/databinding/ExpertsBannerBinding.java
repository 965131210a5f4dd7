/*
 * Data-binding base for a banner with a title and a description TextView, bound to one banner card
 * variable. setBanner is abstract, so the concrete subclass defines how the card reaches the two
 * texts.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticExpertsBannerUnitCard;

public abstract class ExpertsBannerBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView descriptionText;

  protected AuthenticExpertsBannerUnitCard banner;

  protected ExpertsBannerBinding(Object component, View view, int localFieldCount,
      TextView titleText, TextView descriptionText) {
    super(component, view, localFieldCount);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public abstract void setBanner(AuthenticExpertsBannerUnitCard banner);
}
