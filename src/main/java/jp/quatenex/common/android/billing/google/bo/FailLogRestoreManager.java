/*
 * Keeps one lazily created singleton that launches FailLogRestoreAsyncTask again and again on a
 * fixed period. The java.util.Timer fires on its own thread and posts to a Handler. Each new
 * AsyncTask is therefore created and executed on the thread whose Looper the Handler captured when
 * the singleton was built. start and stop are the static entry points, and the task itself calls
 * stop when no records remain.
 */
package jp.quatenex.common.android.billing.google.bo;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

import jp.quatenex.common.android.billing.PG;
import jp.quatenex.common.android.billing.google.BillingManagerGooglePlugin;

/**
 * FaileDataのリストアタスクの起動に関して調整を行う
 * activityのライフサイクルに関わらない
 *
 */
public class FailLogRestoreManager {

    private static FailLogRestoreManager instance = null;

    /** 一定のインターバルでFailLogのリストアを行う */
    public static long failRestorePeriod = 1000 * 60 * 5;

    private TimerTask mTask = null;
    private Timer mTimer = null;
    Handler mHandler = new Handler();
    
    FailLogRestoreAsyncTask restoreTask;
    
    private boolean isRunning = false;
    
    public static FailLogRestoreManager getInstance() {
        // Lazy creation is unsynchronized, and the thread of the first caller also fixes the
        // thread the Handler posts to.
        if(instance == null) {
            instance = new FailLogRestoreManager();
        }
        return instance;
    }
    
    public static void start() {
        getInstance().startRestore();
    }
    
    private void startRestore() {
        // Stopping first means repeated start calls never stack timers, and each call restarts the
        // delay from zero.
        stopRestore();
        isRunning = true;
        
        mTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    public void run() {
                        BillingManagerGooglePlugin plugin = (BillingManagerGooglePlugin) PG.GOOGLE.getPlugin();
                        restoreTask = new FailLogRestoreAsyncTask(plugin);
                        restoreTask.execute((Void[])null);
                    }
                });
            }
        };
        mTimer = new Timer();
        // With the default 300,000 ms, the first run happens five minutes after start and then
        // every five minutes; restoreTask holds only the newest task.
        mTimer.schedule(mTask, failRestorePeriod, failRestorePeriod);
    }
    
    
    public static void stop() {
        getInstance().stopRestore();
    }
    
    
    private void stopRestore() {
        if(restoreTask !=null) {
            // The running task sees the cancellation through its per-record isCancelled checks and
            // leaves its loop.
            restoreTask.cancel(true);
            restoreTask = null;
        }
        isRunning = false;
        
        if(mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
        
    public boolean isRunning() {
        return isRunning;
    }
    
}
