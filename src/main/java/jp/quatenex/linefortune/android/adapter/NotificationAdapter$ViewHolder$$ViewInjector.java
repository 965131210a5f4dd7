/*
 * Fills and clears the three view fields of NotificationAdapter.ViewHolder, the holder type that
 * ButterKnife.inject in NotificationAdapter receives.
 */
package jp.quatenex.linefortune.android.adapter;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.R;

public class NotificationAdapter$ViewHolder$$ViewInjector implements butterknife.ButterKnife.Injector<NotificationAdapter.ViewHolder> {
  public void inject(ButterKnife.Finder finder, final NotificationAdapter.ViewHolder target, Object source) {
    // findRequiredView fails with the quoted field name when the id is absent from the row.
    target.iconImageView = (com.android.volley.toolbox.NetworkImageView) finder.findRequiredView(source, R.id.icon_image_view, "field 'iconImageView'");
    target.messageView = (android.widget.TextView) finder.findRequiredView(source, R.id.message, "field 'messageView'");
    target.timeView = (android.widget.TextView) finder.findRequiredView(source, R.id.time, "field 'timeView'");
  }

  /**
   * Nulls every field so the holder no longer refers to the row's views.
   */
  public void reset(NotificationAdapter.ViewHolder target) {
    target.iconImageView = null;
    target.messageView = null;
    target.timeView = null;
  }
}
