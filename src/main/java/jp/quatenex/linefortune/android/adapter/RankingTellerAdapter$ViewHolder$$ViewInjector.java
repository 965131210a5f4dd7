/*
 * Binds and unbinds the nine view fields of the ranking row holder. inject looks up each view by
 * id in the source through the ButterKnife finder and casts it to the field's type.
 * findRequiredView makes a missing view fail at bind time, with the field name in its message.
 * reset sets every field back to null, so the holder no longer refers to the row's views.
 */
package jp.quatenex.linefortune.android.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.view.ProfileImageView;

public class RankingTellerAdapter$ViewHolder$$ViewInjector implements butterknife.ButterKnife.Injector<RankingTellerAdapter$ViewHolder>
{
  public void inject(ButterKnife.Finder finder, RankingTellerAdapter$ViewHolder target, Object source)
  {
    // Each cast assumes the id belongs to a view of the matching class in the inflated row.
    target.tellerNameView = ((TextView)finder.findRequiredView(source, 2131427955, "field 'tellerNameView'"));
    target.tellerIconView = ((ProfileImageView)finder.findRequiredView(source, 2131427954, "field 'tellerIconView'"));
    target.methodsView = ((TextView)finder.findRequiredView(source, 2131427962, "field 'methodsView'"));
    target.ratingBar = ((RatingBar)finder.findRequiredView(source, 2131427956, "field 'ratingBar'"));
    target.reviewNumView = ((TextView)finder.findRequiredView(source, 2131427957, "field 'reviewNumView'"));
    target.statusIconView = ((ImageView)finder.findRequiredView(source, 2131427963, "field 'statusIconView'"));
    target.repeatRankView = ((TextView)finder.findRequiredView(source, 2131427958, "field 'repeatRankView'"));
    target.adviceCountView = ((TextView)finder.findRequiredView(source, 2131427959, "field 'adviceCountView'"));
    target.replyTimeView = ((TextView)finder.findRequiredView(source, 2131427961, "field 'replyTimeView'"));
  }

  public void reset(RankingTellerAdapter$ViewHolder target)
  {
    target.tellerNameView = null;
    target.tellerIconView = null;
    target.methodsView = null;
    target.ratingBar = null;
    target.reviewNumView = null;
    target.statusIconView = null;
    target.repeatRankView = null;
    target.adviceCountView = null;
    target.replyTimeView = null;
  }
}
