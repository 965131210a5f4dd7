package app.analytics;

import android.content.Context;

import java.util.HashSet;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.util5.Logger;

/**
 * EventDispatcher takes offered event records on a worker thread
 * and hands them over to the {@link DeliveryManager}.
 */
class EventDispatcher {
    private static final String TAG = "UTS." + EventDispatcher.class.getSimpleName();

    private final Context context;
    private final BlockingQueue<EventRecord> eventQueue ;
    private final HashSet<String> pendingIds;
    private final DeliveryManager deliveryManager;

    private ExecutorService dispatcherExecutor;


    public EventDispatcher(Context applicationContext, DeliveryManager deliveryManager) {
        if (applicationContext == null) throw new NullPointerException("context");
        if (deliveryManager == null) throw new NullPointerException("deliveryQueue");

        this.context = applicationContext;
        this.deliveryManager = deliveryManager;

        // Capacity is 2048. offer() drops a record without blocking when the queue is full.
        eventQueue = new ArrayBlockingQueue<>(2048);
        pendingIds = new HashSet<>();
        dispatcherExecutor = null;
    }

    protected void deliverEvent(EventRecord record) {
        deliveryManager.enqueueEvent(record);
    }

    /**
     * Request the enqueued event logs are processed to delivery manager.
     * @param record an event to be processed
     */
    public void offerEvent(EventRecord record) {
        // enqueue event record
        eventQueue.offer(record);
    }

    /**
     * Start uts event dispatcher. After started, a worker thread is created.
     * this thread controls processes to delivering event logs.
     */
    public void start() {
        try {
            if (dispatcherExecutor != null) {
                Logger.info(TAG, "dispatcher executor is not terminated");
                return;
            }
            dispatcherExecutor = Executors.newSingleThreadExecutor();
            // A single worker means records go to the DeliveryManager in the order they were
            // taken.
            dispatcherExecutor.execute(new DispatchTask());
        } catch (Exception exception) {
            // ignore all exceptions caused by executor.
            // ignore it, that's not important problem for reporting
        }

        Logger.info(TAG, "event dispatcher started!");
    }

    /**
     * Shutdown worker that is used for executing deliver event tasks.
     */
    public void stop() {
        ExecutorService executor = dispatcherExecutor;
        if (executor == null)  {
            Logger.warn(TAG, "event dispatcher is already closed");
            return;
        }
        try {
            executor.shutdownNow();
            // This waits only 50 ms. The take() inside DispatchTask is interrupted by shutdownNow
            // and leaves the loop.
            executor.awaitTermination(50, TimeUnit.MILLISECONDS);
        } catch (Exception ignoreExceptions) {
            // ignore the exception.
        } finally {
            dispatcherExecutor = null;
        }

        Logger.info(TAG, "event dispatcher stopped.");
    }

    class DispatchTask implements Runnable {
        @Override
        public void run() {
            Logger.info(TAG, ">>>>>>>> start dispatcher task <<<<<<<<");
            // Thread.interrupted() clears the interrupt flag, but the loop ends on interrupt
            // either way.
            while (!Thread.interrupted()) {
                EventRecord record = null;
                try {
                    record = eventQueue.take();
                } catch (InterruptedException ignoreException) {
                    Logger.info(TAG, "dispatcher task thread interrupted");
                    // ignore it
                    break ;
                }
                deliverEvent(record);
            }
            Logger.info(TAG, ">>>>>>>> exit dispatcher task <<<<<<<<");
        }
    }
}
