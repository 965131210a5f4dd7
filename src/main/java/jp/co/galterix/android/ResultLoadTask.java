/*
 * Runnable that fetches ad info through AdvertisingIdHelper, stores the id and limit flag in that
 * helper's static fields, then passes both to an optional listener.
 */
package jp.co.galterix.android;

import android.content.Context;

final class ResultLoadTask implements Runnable {
   private final Context context;
   private final OnResultListener listener;

   ResultLoadTask(Context context, OnResultListener listener) {
      this.context = context;
      this.listener = listener;
   }

   @Override
   public final void run() {
      boolean limited = false;

      try {
         // Set before the fetch; the finally block clears it on every exit, including the early
         // return on exception.
         AdvertisingIdHelper.loading = true;
         Object adInfo = AdvertisingIdHelper.fetchAdInfo(this.context);
         // A null fetch result leaves earlier stored values in place, and the listener still
         // receives them.
         if(null != adInfo) {
            AdvertisingIdHelper.advertisingId = AdvertisingIdHelper.extractId(adInfo);
         }

         if(null != adInfo) {
            AdvertisingIdHelper.limitTracking = AdvertisingIdHelper.extractLimit(adInfo);
         }

         if(null != this.listener) {
            OnResultListener callback = this.listener;
            String id = AdvertisingIdHelper.advertisingId;
            if(AdvertisingIdHelper.limitTracking) {
               limited = true;
            }

            callback.onResult(id, limited);
         }
      } catch (Exception e) {
         return;
      } finally {
         AdvertisingIdHelper.loading = false;
      }

   }
}
