/*
 * Mirrors the seven methods of Application.ActivityLifecycleCallbacks with the same arguments, so
 * an implementation can be passed to ApplicationHelper.register, which forwards each platform call
 * to the matching method.
 */
package com.nhncorp.nelo2.android.errorreport;

import android.app.Activity;
import android.os.Bundle;

/** The activity lifecycle callbacks that the crash handler registers through ApplicationHelper. */
public interface ActivityLifecycleCallbacksCompat {
  void onActivityCreated(Activity activity, Bundle bundle);

  void onActivityStarted(Activity activity);

  void onActivityResumed(Activity activity);

  void onActivityPaused(Activity activity);

  void onActivityStopped(Activity activity);

  void onActivitySaveInstanceState(Activity activity, Bundle bundle);

  void onActivityDestroyed(Activity activity);
}
