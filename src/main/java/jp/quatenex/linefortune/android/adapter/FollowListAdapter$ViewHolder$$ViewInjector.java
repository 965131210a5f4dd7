/*
 * Fills a FollowListAdapter$ViewHolder with the icon, name, description and check views that
 * finder.a finds in source, each call carrying the name of the field it fills, and reset clears
 * those four references again.
 */
package jp.quatenex.linefortune.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.view.ProfileImageView;

public class FollowListAdapter$ViewHolder$$ViewInjector implements butterknife.ButterKnife.Injector<FollowListAdapter$ViewHolder> {
  public void inject(ButterKnife.Finder finder, final FollowListAdapter$ViewHolder holder, Object source) {
    holder.serviceIcon = ((ProfileImageView)finder.findRequiredView(source, 2131427942, "field 'serviceIcon'"));
    holder.serviceName = ((TextView)finder.findRequiredView(source, 2131427943, "field 'serviceName'"));
    holder.serviceDescription = ((TextView)finder.findRequiredView(source, 2131427944, "field 'serviceDescription'"));
    holder.checkIcon = ((ImageView)finder.findRequiredView(source, 2131427945, "field 'checkIcon'"));
  }

  /**
   * Nulls every field so the holder no longer refers to the row's views.
   */
  public void reset(FollowListAdapter$ViewHolder holder) {
    holder.serviceIcon = null;
    holder.serviceName = null;
    holder.serviceDescription = null;
    holder.checkIcon = null;
  }
}
