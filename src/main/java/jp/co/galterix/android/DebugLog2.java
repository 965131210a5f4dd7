/*
 * Keeps two static logging switches, debug and verbose, which both start false.
 */
package jp.co.galterix.android;

public final class DebugLog2 {
   /**
    * Only enableDebug writes this flag, and it only ever sets it to true; nothing in the class
    * clears it.
    */
   private static boolean debugEnabled = false;
   private static boolean verboseEnabled = false;

   public static void enableDebug() {
      debugEnabled = true;
   }

   public static void logDebug(String tag, String message) {
   }

   public static void enableVerbose() {
      verboseEnabled = true;
   }

   public static void logVerbose(String tag, String message) {
   }

   public static void logInfo(String tag, String message) {
   }

   public static void logWarning(String tag, String message) {
   }

   private static void logError(String tag, String message) {
   }
}
