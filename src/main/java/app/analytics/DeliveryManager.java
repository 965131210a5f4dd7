package app.analytics;

import android.content.Context;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.text.DateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

import app.analytics.EventQueue.EventType;
import app.analytics.EventQueue.BatchSender;
import app.http.NetworkClient;
import app.http.NetworkRequest;
import app.http.NetworkResponse;
import app.util5.Backoff;
import app.util5.Logger;
import app.util5.NetworkUtils;

/**
 * DeliveryManager handles internally to delivering events to the server.
 * When we instantiate this class, we can complete the preparations to deliver events.
 * The flow to deliver events are as following.
 * <ul>
 * <li> {@link #start()} makes {@link app.analytics.DeliveryManager.SendTask SendTask} and
 * request for delivery to worker thread.
 * <li> {@link app.analytics.DeliveryManager.SendTask SendTask} executors makes an event content
 * and delivers it.
 * </ul>
 */
class DeliveryManager {

    private static final String TAG = "UTS." + DeliveryManager.class.getSimpleName();

    private final Context context;

    private final String url;
    private final String eventPath;
    private final String settingsPath;
    private final NetworkClient networkClient;
    private final EventQueue[] deliveryQueues;

    private NetworkReceiver connectivityReceiver;

    private volatile SdkSettings settings;
    private long lastSendTime = 0;
    private ScheduledExecutorService deliveryExecutor = null;

    /**
     * Produce a 'DeliveryManager' object.
     *
     * @param applicationContext An android application context.
     * @param baseUrl            UTS server url.
     * @param path         server api path.
     */
    public DeliveryManager(Context applicationContext, String baseUrl, String path,
                           String settingsPath, NetworkClient networkClient) {
        if (applicationContext == null) throw new NullPointerException("context");
        if (baseUrl == null || path == null) throw new NullPointerException("url");
        if (networkClient == null) throw new NullPointerException("networkClient");

        context = applicationContext;
        url = baseUrl;
        eventPath = path;
        this.settingsPath = settingsPath;
        this.networkClient = networkClient;

        EventType[] types = EventType.values();
        deliveryQueues = new EventQueue[types.length];
        try {
            for (EventType type : types) {
                // Each queue sits at the index given by its type's value, so every EventType value
                // must be a distinct index below the number of types, or this throws and
                // construction fails.
                deliveryQueues[type.getValue()] = new EventQueue(applicationContext, type);
            }
        } catch (Exception error) {
            throw new IllegalArgumentException("deliveryQueues", error);
        }

        settings = new SdkSettings();
        lastSendTime = 0;
        deliveryExecutor = null;
    }

    private boolean isBatchReady() {
        if (settings.isEnabled()) {
            // 타임 아웃 우선
            if ((System.currentTimeMillis() - lastSendTime) / 1000 >= settings.getIntervalSeconds()) {
                return true;
            }
            // 배치 사이즈
            try {
                // This peeks without removing, so the head task stays in place for the send thread
                // to poll later.
                return pendingCount(pollTask(false)) >= settings.getBatchSize();
            } catch (Exception e) {
                Logger.error(TAG,"failed to peekFirst in taskQueue ", e);
                ErrorReporter.report(e.getClass().getName(), e.getMessage(),
                        Logger.throwableLocation(new Throwable()));

                // If the size check fails, it counts as ready, so the sender is woken instead of
                // waiting for the interval to pass.
                return true ;
            }
        }
        return false;
    }

    private final ReentrantLock lock = new ReentrantLock();
    private final Condition queueCondition = lock.newCondition();
    private final ArrayDeque<EventType> pendingTasks = new ArrayDeque<>();

    private void signalIfReady() {
        // only when there is available events and task in the deliver queue
        if (isAllQueuesEmpty() || !isNetworkConnected()) return;

        try {
            // if there are more than log count in the queue, or the max batching seconds has exceeded
            if (isBatchReady()) {
                lock.lockInterruptibly();
                try {
                    // wake up send-task thread
                    queueCondition.signal();
                } finally {
                    lock.unlock();
                }
            }
        } catch (InterruptedException ignoreException) {
            // ignore it
        }
    }

    private int pendingCount(EventType target) {
        return deliveryQueues[target.getValue()].size();
    }

    private void unregisterConnectivityReceiver() {
        // return if unregister is already done
        if (connectivityReceiver == null) return;

        Logger.info(TAG, "unregisterBroadcast");
        try {
            context.unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            // ignore exceptions caued by unregistering.
        } finally {
            connectivityReceiver = null;
        }
    }

    private void updateSettings(String jsonObject) {
        // Bodies of two characters or fewer, such as an empty JSON object, are skipped and the
        // current settings are kept.
        if (jsonObject != null && jsonObject.length() > 2) {
            try {
                SdkSettings newSettings = SdkSettings.parse(jsonObject);
                if (newSettings != null) {
                    // settings is volatile, so the enqueue and send threads see the new object at
                    // once. A null parse result keeps the old settings.
                    settings = newSettings;
                    Logger.info(TAG, "updateSettings : " + settings.toString());
                }
            } catch (Exception e) {
                Logger.info(TAG, "updateSettings failed : " + e.getMessage());
            }
        }
    }

    private void requeueTask(EventType type) {
        synchronized (pendingTasks) {
            // This puts a type back at the front so it is retried next, but does not duplicate it
            // if it is already at the head.
            if (pendingTasks.isEmpty() || pendingTasks.getFirst() != type)
                pendingTasks.addFirst(type);
        }
    }

    private void addTask(EventType type) {
        synchronized (pendingTasks) {
            // If the tail already holds this type, a run of events of one type adds only one task
            // entry.
            if (pendingTasks.isEmpty() || pendingTasks.getLast() != type)
                pendingTasks.add(type);
        }
    }

    private void awaitSignal() throws InterruptedException {
        lock.lockInterruptibly();
        try {
            // There is no predicate loop here. The caller loops and checks the queue and network
            // state again after every wakeup, spurious ones included.
            queueCondition.await();
        } finally {
            lock.unlock();
        }
    }

    private void clearTasks() {
        synchronized (pendingTasks) {
            pendingTasks.clear();
        }
    }

    private EventType pollTask(boolean poll) {
        synchronized (pendingTasks) {
            // When no task is pending, the first non-empty queue in enum order is chosen. If every
            // queue is empty, the result is null.
            if (pendingTasks.isEmpty()) {
                for (EventType type : EventType.values()) {
                    if (deliveryQueues[type.getValue()].isEmpty()) continue;

                    pendingTasks.add(type);
                    break;
                }
            }
            Logger.info(TAG, ">>>>>>> getTask : " + pendingTasks.size());
            return poll ? pendingTasks.pollFirst() : pendingTasks.peekFirst();
        }
    }

    /**
     * Get satetings values from the UTS server. It will be used to configure the uts monitor.
     */
    private void fetchSettings() throws Exception {
        NetworkRequest request = new NetworkRequest(url, settingsPath, null, "");
        NetworkResponse response = networkClient.get(request);
        if (response == null) throw new RuntimeException("networkResponse is null.");

        if (response.isSuccess()) {
            Logger.info(TAG, "getUTSSettings is success!");
            updateSettings(response.getResponseBody());
        }
    }

    private boolean isAllQueuesEmpty() {
        for (EventQueue queue: deliveryQueues){
            if (queue.isEmpty()) continue;

            return false ;
        }
        return true ;
    }

    private boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(context);
    }

    private void registerConnectivityReceiver() {
        // return if register is already done
        if (connectivityReceiver != null) {
            Logger.info(TAG, "broadcast is already registered");
            return;
        }

        Logger.info(TAG, "registerBroadcast");
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        NetworkReceiver.ConnectivityObserver observer = new NetworkReceiver.ConnectivityObserver() {
            @Override
            public void onDisconnected() {
                Logger.info(TAG, "onDisconnect");
                // do nothing
            }

            @Override
            public void onConnected() {
                Logger.info(TAG, "onConnect");
                // A restored connection can release a batch that was held back while offline.
                signalIfReady();
            }
        };
        try {
            connectivityReceiver = new NetworkReceiver(observer);
            context.registerReceiver(connectivityReceiver, filter);
        } catch (Exception ignoreExceptions) {
            // ignore exceptions caused by registering.
        }
    }

    private void scheduleDelayed(Runnable task, long delayMillis) {
        if (task == null) return;
        ScheduledExecutorService executor = deliveryExecutor;
        // After stop() or before start(), the executor is null or shut down, so rescheduling is
        // silently dropped and the send loop ends.
        if (executor == null || executor.isShutdown()) {
            Logger.info(TAG, "scheduleTask : executor is shutdown.");
            return;
        }

        try {
            executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
        } catch (Exception ignoreExceptions) {
            // ignore exceptions caused by scheduling.
        }
    }

    /**
     * Deliver the a request has event logs to UTS server.
     *
     * @param content content of event request.
     * @throws Exception if failed to deliver event logs.
     */
    protected void sendRequest(String content) throws Exception {
        if (TextUtils.isEmpty(content))
            throw new IllegalArgumentException("content");
        NetworkRequest request = new NetworkRequest(url, eventPath, null, content);
        long requestTime = System.currentTimeMillis();
        NetworkResponse response = networkClient.post(request);
        if (response == null) throw new RuntimeException("networkResponse is null.");

        if (response.isSuccess()) {
            Logger.info(TAG, "sendRequest is success!");
            return;
        }

        String errorMessage = "sendRequest is failed : " + response.describe();
        if (BuildConfig.environment == BuildType.RC || BuildConfig.environment == BuildType.RELEASE) {
            Logger.info(TAG, errorMessage);
        } else {
            String requestTimeString = DateFormat.getDateTimeInstance().format(new Date(requestTime));

            Logger.info(TAG, "sendRequest@" + requestTimeString);
            Logger.warn(TAG, errorMessage, response.getError());
        }
        // Any non-success response throws, so sendBatch fails and the caller's retry path handles
        // it.
        throw new RuntimeException(response.describe());
    }

    /**
     * Start uts monitor. After started, a worker thread is created.
     * this thread controles processes to delivering event logs.
     */
    public void start() {
        try {
            registerConnectivityReceiver();

            // A second start() is a no-op while an executor exists. stop() clears it so start()
            // can run again.
            if (deliveryExecutor != null) {
                Logger.info(TAG, "delivery executor is not terminated");
                return;
            }

            deliveryExecutor = Executors.newSingleThreadScheduledExecutor();

            // The send task starts after 1 s. The settings fetch, if enabled, runs first at 100
            // ms, so it can update settings before the first batch check.
            scheduleDelayed(new SendTask(), 1000);
            if (settings.isFetchEnabled()) {
                scheduleDelayed(new SettingsFetchTask(), 100);
            }
        } catch (Exception exception) {
            // ignore all exceptions caused by executor.
            // ignore it, that's not important problem for reporting
        }

        Logger.info(TAG, "event delivery started!");
    }

    /**
     * Shutdown worker that is used for executing delivering event tasks.
     * In this function, flush the delivery queues.
     */
    public void stop() {
        ScheduledExecutorService executor = deliveryExecutor;
        if (executor == null) {
            Logger.warn(TAG, "event delivery is already closed");
            return;
        }
        try {
            unregisterConnectivityReceiver();

            // shutdownNow interrupts a SendTask blocked in awaitSignal, which makes run() return.
            executor.shutdownNow();
            executor.awaitTermination(60, TimeUnit.MILLISECONDS);
        } catch (Exception ignoreExceptions) {
            // ignore the exception.
        } finally {
            // This is cleared even if shutdown fails, so a later start() creates a fresh executor.
            deliveryExecutor = null;
        }

        try {
            // The queues are flushed on an AsyncTask because the delivery executor is already
            // gone.
            new FlushTask().execute();
        } catch (Exception ignoreExceptions) {
        }

        Logger.info(TAG, "event delivery stopped.");
    }

    class FlushTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... unused) {
            Logger.info(TAG, "FlushTask : doInBackground");
            for(EventQueue queue: deliveryQueues){
                queue.flush();
            }
            return null;
        }
    }

    class SettingsFetchTask implements Runnable {

        @Override
        public void run() {
            try {
                fetchSettings();
            } catch (Exception e) {
                Logger.info(TAG, "getUTSSettings failed: " + e.getMessage());
            }
        }
    }

    /**
     * worker function to deliver event logs.
     */
    class SendTask implements Runnable, BatchSender {

        /**
         * The backoff starts at 5000 ms with factor 3 and is capped at 5 * 60 * 1000 = 300000 ms.
         * reset() after a good send returns it to the start.
         */
        private Backoff backoff = new Backoff(5000, 3, 5 * 60 * 1000);
        private EventType currentType ;

        public SendTask() {
        }

        @Override
        public void send(List<StoredEvent> events) throws Exception {
            List<JSONObject> eventList = StoredEvent.toJsonObjects(events);
            if (eventList.size() == 0) return;

            String content = buildEventContent(eventList);
            Logger.info(TAG, "send event request: " + content);
            sendRequest(content);
        }

        /**
         * 생각 이미 worker가 종료된 상태에서도 지나갈 수가 있네..
         */
        @Override
        public void run() {
            // This check alone does not stop the wait below. A shutdown is noticed only through
            // the interrupt from shutdownNow.
            if (deliveryExecutor.isShutdown()) return;

            // 배치 조건에 만족할 때까지 대기한다. (재 스케줄이 되는 걸 방지하기 위해)
            lock.lock();
            try {
                while (isAllQueuesEmpty() || !NetworkUtils.isNetworkConnected(context)) {
                    Logger.info(TAG, ">>>>>>>> start wait [" + deliveryQueues[0].size() + "] <<<<<<<<");
                    try {
                        // 대기 전에 지우긴 하지만 상태값도 초기화한다.
                        clearTasks();
                        awaitSignal();
                    } catch (InterruptedException ignoreException) {
                        // 이 경우, executor가 shutdown된 상태일 것임으로..
                        // ignore it
                        return;
                    }
                }
            } finally {
                lock.unlock();
            }

            // 이게 없으면 event와 anonymous를 번갈아 가면서 보내게 됨
            currentType = pollTask(true);
            Logger.info(TAG, ">>>>>>>> wake up " + currentType + " in " + pendingTasks + " <<<<<<<< ");

            EventQueue currentQ = deliveryQueues[currentType.getValue()];
            // pollTask can return a type whose queue has since been drained. The task is then
            // retried in 500 ms.
            if (currentQ.isEmpty()) {
                Logger.info(TAG, ">>>>>>>> emtpy " + currentType + " in " + pendingTasks + " <<<<<<<< ");
                scheduleDelayed(this, 500);
                return;
            }

            try {
                currentQ.sendBatch(this, 100);
            } catch (InterruptedException ignoreException) {
                // The type is put back at the head so the same queue is retried after the backoff
                // delay.
                requeueTask(currentType);
                // 일단 네트워크 오류로 보고 backoff를 쓴다.
                scheduleDelayed(this, backoff.nextBackoff());
                return;
            }
            // Only InterruptedException is caught here, so the backoff resets and the next run
            // comes after 1 s only when sendBatch returns normally.
            backoff.reset();
            lastSendTime = System.currentTimeMillis();
            scheduleDelayed(this, 1000);
        }
    }

    /**
     * Add an event log to memory.
     * Event log that is added to memory must be delivered to server.
     * Of course, it can fail in server and network errors.
     *
     * @param record A serialized log entry
     */
    public void enqueueEvent(EventRecord record) {
        if (!settings.isEventEnabled()) {
            return;
        }

        EventType queueType = EventType.EVENT;

        // Records with any other meta value go to the EVENT queue without exclusion checks.
        switch (record.getMeta()) {
            case ANONYMOUS: {
                Set<String> anonymousExcludes = settings.getAnonymousExcludes();
                if (anonymousExcludes != null && !anonymousExcludes.isEmpty()) {
                    if (anonymousExcludes.contains(record.getTag())) {
                        Logger.info(TAG, "Excluded ANONYMOUS : " + record.getTag());
                        return;
                    }
                }
                queueType = EventType.ANONYMOUS;
                break;
            }
            case NORMAL: {
                Set<String> logExcludes = settings.getLogExcludes();
                if (logExcludes != null && !logExcludes.isEmpty()) {
                    if (logExcludes.contains(record.getTag())) {
                        Logger.info(TAG, "Excluded LOG : " + record.getTag());
                        return;
                    }
                }
                break;
            }
        }

        byte[] payload = record.getPayload();
        if (payload != null) {
            // The task is added before the payload, so pollTask cannot see the data without a task
            // pointing to it.
            addTask(queueType);
            deliveryQueues[queueType.getValue()].add(payload);

            // Only ready records try to wake the sender. Others wait for the interval or a later
            // ready record.
            if (record.isReady()) {
                signalIfReady();
            }
        }
    }

    protected String buildEventContent(List<JSONObject> entries) {
        try {
            StringBuilder result = new StringBuilder();
            for (JSONObject entry : entries) {
                // Each entry is stamped with the send time, and entries are joined one JSON object
                // per line.
                entry.put("tt", System.currentTimeMillis());
                result.append(entry.toString());
                result.append("\n");
            }
            return result.toString();
        } catch (Exception e) {
            throw new RuntimeException("failed to make content of event request", e);
        }
    }
}
