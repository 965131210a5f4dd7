/*
 * Adapts a compat callback object to the platform interface: register wraps it in an anonymous
 * Application.ActivityLifecycleCallbacks that forwards each of the seven events, with its
 * arguments unchanged, to the matching method. The wrapper is neither returned nor kept, so it
 * can't be unregistered through this class.
 */
package com.nhncorp.nelo2.android.errorreport;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Registers compat lifecycle callbacks on the application as platform callbacks. */
public final class ApplicationHelper {
  private ApplicationHelper() {
  }

  /**
   * Each call adds a new wrapper, so registering the same callbacks twice makes every event arrive
   * twice.
   */
  public static void register(Application application, final ActivityLifecycleCallbacksCompat callbacks) {
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle bundle) {
        callbacks.onActivityCreated(activity, bundle);
      }

      @Override
      public void onActivityStarted(Activity activity) {
        callbacks.onActivityStarted(activity);
      }

      @Override
      public void onActivityResumed(Activity activity) {
        callbacks.onActivityResumed(activity);
      }

      @Override
      public void onActivityPaused(Activity activity) {
        callbacks.onActivityPaused(activity);
      }

      @Override
      public void onActivityStopped(Activity activity) {
        callbacks.onActivityStopped(activity);
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        callbacks.onActivitySaveInstanceState(activity, bundle);
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
        callbacks.onActivityDestroyed(activity);
      }
    });
  }
}
