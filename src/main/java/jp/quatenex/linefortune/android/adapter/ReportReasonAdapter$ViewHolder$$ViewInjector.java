/*
 * Looks up the check icon and the reason text of a report reason row for the holder, and fails if
 * either id is missing. reset sets both fields back to null.
 */
package jp.quatenex.linefortune.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ReportReasonAdapter$ViewHolder$$ViewInjector implements butterknife.ButterKnife.Injector<ReportReasonAdapter$ViewHolder>
{
  public void inject(ButterKnife.Finder finder, ReportReasonAdapter$ViewHolder target, Object source)
  {
    target.checkIconView = ((ImageView)finder.findRequiredView(source, 2131427972, "field 'checkIconView'"));
    target.reasonTextView = ((TextView)finder.findRequiredView(source, 2131427973, "field 'reasonTextView'"));
  }

  public void reset(ReportReasonAdapter$ViewHolder target)
  {
    target.checkIconView = null;
    target.reasonTextView = null;
  }
}
