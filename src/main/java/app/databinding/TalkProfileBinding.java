/*
 * Base binding for a talk profile screen made of a ScrollView plus four nested bindings for the
 * header, info, schedule and footer sections. One InviteViewModel variable named profile drives
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import invite.InviteViewModel;

public abstract class TalkProfileBinding extends androidx.databinding.ViewDataBinding {
  /**
   * These are nested bindings, not views; each one gives access to its own section's views and
   * variables.
   */
  public final ImageButtonsBinding headerView;

  public final SearchFieldBinding infoView;

  public final TripleTextBinding scheduleView;

  public final ScrollView scrollView;

  public final BaseInviteShareBinding footerView;

  protected InviteViewModel profile;

  protected TalkProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButtonsBinding headerView, SearchFieldBinding infoView, TripleTextBinding scheduleView,
      ScrollView scrollView, BaseInviteShareBinding footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.infoView = infoView;
    this.scheduleView = scheduleView;
    this.scrollView = scrollView;
    this.footerView = footerView;
  }

  public abstract void setProfile(InviteViewModel profile);
}
