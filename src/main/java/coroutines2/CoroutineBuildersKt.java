/*
 * Static entry points for coroutine builders, each passing its arguments unchanged to BuildersImpl
 * or, for the blocking builder, to BlockingImpl. No state is kept here. Each builder except
 * withScopeContext also has a Default form, and that form hands its mask and marker on untouched.
 */
package coroutines2;

import coroutinebase.Continuation;
import coroutinebase.CoroutineContext;
import functions.Function2;
import lang.Unit;

public final class CoroutineBuildersKt {
   /**
    * Returns a Deferred for the block's eventual result; context and start go on to BuildersImpl
    * unchanged.
    */
   public static final <T> Deferred<T> startAsync(CoroutineScope $this$async, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) {
      return BuildersImpl.startAsync($this$async, context, start, block);
   }

   // Variant taking the default-argument mask and marker
   public static Deferred startAsyncDefault(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
      return BuildersImpl.startAsyncDefault(scope, context, start, block, mask, marker);
   }

   /**
    * Same shape as startAsync, but the block yields Unit and a Job is returned instead of a
    * Deferred value.
    */
   public static final Job launchScope(CoroutineScope $this$launch, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
      return BuildersImpl.launchScope($this$launch, context, start, block);
   }

   // Variant taking the default-argument mask and marker
   public static Job launchScopeDefault(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
      return BuildersImpl.launchScopeDefault(scope, context, start, block, mask, marker);
   }

   /**
    * Returns the block's result directly rather than through a Deferred, and is declared to throw
    * InterruptedException, so every caller must handle interruption.
    */
   public static final <T> T runBlockingScope(CoroutineContext $this$runBlocking, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) throws InterruptedException {
      return BlockingImpl.runBlockingScope($this$runBlocking, block);
   }

   // Variant taking the default-argument mask and marker
   public static Object runBlockingScopeDefault(CoroutineContext context, Function2 block, int mask, Object marker) throws InterruptedException {
      return BlockingImpl.runBlockingScopeDefault(context, block, mask, marker);
   }

   /**
    * Unlike the other builders, it takes the caller's Continuation as its last argument and
    * returns the plain Object that BuildersImpl produces.
    */
   public static final <T> Object withScopeContext(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, Continuation<? super T> continuation) {
      return BuildersImpl.withScopeContext(context, block, continuation);
   }
}
