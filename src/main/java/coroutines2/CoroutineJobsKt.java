/*
 * Static Job and context helpers with no state of their own. Each forwards its arguments unchanged
 * to CoroutineJobsImpl, except bindFutureToJob, which goes to FutureBinderImpl. Some helpers take
 * a Job and others a CoroutineContext, so callers holding only a context never need to extract the
 * Job themselves. Several helpers also have Default forms that pass their mask and marker through.
 */
package coroutines2;

import coroutinebase.Continuation;
import coroutinebase.CoroutineContext;
import lang.Unit;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public final class CoroutineJobsKt {
   /**
    * Returns the ChildJob that CoroutineJobsImpl creates for the given parent.
    */
   public static final ChildJob createChildJob(Job $this$createChildJob) {
      return CoroutineJobsImpl.createChildJob($this$createChildJob);
   }

   // Variant taking the default-argument mask and marker
   public static ChildJob createChildJobDefault(Job job, int mask, Object marker) {
      return CoroutineJobsImpl.createChildJobDefault(job, mask, marker);
   }

   /**
    * Cancellation is keyed on a context rather than a Job reference; cause is passed through
    * unchanged.
    */
   public static final void cancelContext(CoroutineContext $this$cancelContext, CancellationException cause) {
      CoroutineJobsImpl.cancelContext($this$cancelContext, cause);
   }

   /**
    * Takes the message and cause as separate arguments, unlike cancelContext, which expects a
    * ready CancellationException.
    */
   public static final void cancelJobWithMessage(Job $this$cancelJobWithMessage, String message, Throwable cause) {
      CoroutineJobsImpl.cancelJobWithMessage($this$cancelJobWithMessage, message, cause);
   }

   // Variant taking the default-argument mask and marker
   public static void cancelContextDefault(CoroutineContext context, CancellationException cause, int mask, Object marker) {
      CoroutineJobsImpl.cancelContextDefault(context, cause, mask, marker);
   }

   // Variant taking the default-argument mask and marker
   public static void cancelJobWithMessageDefault(Job job, String message, Throwable cause, int mask, Object marker) {
      CoroutineJobsImpl.cancelJobWithMessageDefault(job, message, cause, mask, marker);
   }

   /**
    * Takes a Continuation and returns Object, so it is meant to be called from suspending code
    * that waits on the job.
    */
   public static final Object awaitJobCompletion(Job $this$awaitJobCompletion, Continuation<? super Unit> continuation) {
      return CoroutineJobsImpl.awaitJobCompletion($this$awaitJobCompletion, continuation);
   }

   /**
    * The only helper here implemented in FutureBinderImpl rather than CoroutineJobsImpl.
    */
   public static final void bindFutureToJob(CancellableContinuation<?> $this$bindFutureToJob, Future<?> future) {
      FutureBinderImpl.bindFutureToJob($this$bindFutureToJob, future);
   }

   /**
    * The JobHandle returned comes from the impl, not the handle argument itself.
    */
   public static final JobHandle attachChildHandle(Job $this$attachChildHandle, JobHandle handle) {
      return CoroutineJobsImpl.attachChildHandle($this$attachChildHandle, handle);
   }

   public static final void ensureActive(CoroutineContext $this$ensureActive) {
      CoroutineJobsImpl.ensureActive($this$ensureActive);
   }

   public static final void cancelJob(Job $this$cancelJob) {
      CoroutineJobsImpl.cancelJob($this$cancelJob);
   }

   public static final Job getJobOf(CoroutineContext $this$getJobOf) {
      return CoroutineJobsImpl.getJobOf($this$getJobOf);
   }

   /**
    * Both boolean flags and the handler reach the impl unchanged, and the JobHandle it returns is
    * handed back.
    */
   public static final JobHandle attachHandler(Job $this$attachHandler, boolean invokeImmediately, boolean onCancelling, CompletionHandler handler) {
      return CoroutineJobsImpl.attachHandler($this$attachHandler, invokeImmediately, onCancelling, handler);
   }

   // Variant taking the default-argument mask and marker
   public static JobHandle attachHandlerDefault(Job job, boolean invokeImmediately, boolean onCancelling, CompletionHandler handler, int mask, Object marker) {
      return CoroutineJobsImpl.attachHandlerDefault(job, invokeImmediately, onCancelling, handler, mask, marker);
   }

   /**
    * Reports the state as a boolean, whereas ensureActive returns nothing.
    */
   public static final boolean isActiveContext(CoroutineContext $this$isActiveContext) {
      return CoroutineJobsImpl.isActiveContext($this$isActiveContext);
   }
}
