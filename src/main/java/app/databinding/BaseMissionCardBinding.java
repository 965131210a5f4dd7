/*
 * Abstract binding for a mission card, with a RecyclerView list and title, time and reward texts.
 * It holds the MissionCard and a MissionContract.MissionCallback, each set through an abstract
 * setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mission.MissionContract;
import jp.quatenex.linefortune.android.model.remote.mission.MissionCard;

public abstract class BaseMissionCardBinding extends androidx.databinding.ViewDataBinding {
  protected MissionCard mission;

  /**
   * Stored for the concrete binding; nothing in this class invokes it.
   */
  protected MissionContract.MissionCallback missionHandler;

  public final RecyclerView list;

  public final TextView titleText;

  public final TextView timeText;

  public final TextView rewardText;

  protected BaseMissionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TextView titleText, TextView timeText, TextView rewardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.titleText = titleText;
    this.timeText = timeText;
    this.rewardText = rewardText;
  }

  public abstract void setMission(MissionCard mission);

  public abstract void setMissionHandler(MissionContract.MissionCallback missionHandler);
}
