/*
 * Abstract binding holding one MissionOverviewCard variable and exposing a nested
 * MissionOverviewBinding2 as missionView, so callers can reach the nested layout's own views and
 * variables.
 */
package app.databinding;

import android.view.View;

import jp.quatenex.linefortune.android.model.card.home.MissionOverviewCard;

public abstract class MissionOverviewBinding extends androidx.databinding.ViewDataBinding {

  public final MissionOverviewBinding2 missionView;

  protected MissionOverviewCard mission;

  protected MissionOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MissionOverviewBinding2 missionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.missionView = missionView;
  }

  public abstract void setMission(MissionOverviewCard mission);
}
