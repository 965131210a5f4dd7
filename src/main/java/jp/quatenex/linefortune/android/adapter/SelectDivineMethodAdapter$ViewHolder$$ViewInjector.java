/*
 * Finds the required name view of a service method row for the holder by id. reset sets that
 * reference back to null.
 */
package jp.quatenex.linefortune.android.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

public class SelectDivineMethodAdapter$ViewHolder$$ViewInjector implements butterknife.ButterKnife.Injector<SelectDivineMethodAdapter$ViewHolder>
{
  public void inject(ButterKnife.Finder finder, SelectDivineMethodAdapter$ViewHolder target, Object source)
  {
    target.nameView = ((TextView)finder.findRequiredView(source, 2131427974, "field 'nameView'"));
  }

  public void reset(SelectDivineMethodAdapter$ViewHolder target)
  {
    target.nameView = null;
  }
}
