/*
 * Factories for coroutine name elements; the two delegate to different impl classes, and
 * createJobName also takes an int key.
 */
package coroutines2;

public final class CoroutineNamesKt {
   public static final CoroutineContextElement createJobName(int key, String name) {
      return CoroutineNamesImpl.createJobName(key, name);
   }

   public static final CoroutineContextElement createCoroutineName(String name) {
      return CoroutineNameImpl.createCoroutineName(name);
   }
}
