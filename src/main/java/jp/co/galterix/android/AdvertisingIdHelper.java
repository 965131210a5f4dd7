/*
 * Reads the advertising id through Google Play services' AdvertisingIdClient (looked up by
 * reflection, as an optional dependency) and keeps the last id and limit flag that ResultLoadTask
 * stored; load starts that task on its own thread.
 */
package jp.co.galterix.android;

import android.content.Context;

public final class AdvertisingIdHelper {
   static volatile boolean loading;
   static volatile String advertisingId;
   static volatile boolean limitTracking;

   private AdvertisingIdHelper() {
   }

   public static void load(Context context, OnResultListener listener) {
      if (!loading) {
         new Thread(new ResultLoadTask(context, listener)).start();
      }
   }

   public static String getAdvertisingId() {
      return advertisingId;
   }

   public static boolean isLimitTracking() {
      return limitTracking;
   }

   static Object fetchAdInfo(Context context) throws Exception {
      Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
      return client.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
   }

   static String extractId(Object adInfo) throws Exception {
      return (String) adInfo.getClass().getMethod("getId").invoke(adInfo);
   }

   static boolean extractLimit(Object adInfo) throws Exception {
      return (Boolean) adInfo.getClass().getMethod("isLimitAdTrackingEnabled").invoke(adInfo);
   }
}
