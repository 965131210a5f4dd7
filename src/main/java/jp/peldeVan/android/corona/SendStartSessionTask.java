/*
 * Runnable queued by sendStartSession: on the UI thread it reports a session start through
 * AnalyticsManager.sendStartSessionForClass, using the class name captured in invoke and the
 * activity.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;

import jp.peldeVan.android.AnalyticsManager;

final class SendStartSessionTask   
  implements Runnable
{
  private final String className;
  private final CoronaActivity activity;
  final CoronaAnalyticsManager manager;
  
  SendStartSessionTask(CoronaAnalyticsManager manager, String className, CoronaActivity activity)
  {
    this.manager = manager;
    this.className = className;
    this.activity = activity;
  }
  
  public final void run() { AnalyticsManager.sendStartSessionForClass(this.className, this.activity); }
}
