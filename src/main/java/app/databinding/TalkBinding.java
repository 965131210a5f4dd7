/*
 * Abstract binding for a RelativeLayout holding a title, a subtitle and a RecyclerView, tied to a
 * TalkExpertScheduleSheet. Only setTalkPage is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem;
import jp.quatenex.linefortune.android.page.talk.TalkExpertScheduleSheet;

public abstract class TalkBinding extends androidx.databinding.ViewDataBinding {

  public final RelativeLayout root;

  public final RecyclerView list;

  public final TextView titleView;

  public final TextView subtitleView;

  protected TalkExpertScheduleSheet talkPage;

  /**
   * Neither fortuneItem nor fortuneTitle has a setter in this class, so only subclass code can
   * assign them; both start null.
   */
  protected AuthenticFortuneItem fortuneItem;

  protected String fortuneTitle;

  protected TalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, RecyclerView list, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.list = list;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setTalkPage(TalkExpertScheduleSheet talkPage);
}
