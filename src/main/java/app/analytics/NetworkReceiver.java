/*
 * Turns connectivity broadcasts into onConnected or onDisconnected calls on an observer given at
 * construction.
 */
package app.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.util5.Logger;

public class NetworkReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = "UTS." + NetworkReceiver.class.getSimpleName();

    private final ConnectivityObserver mObserver;

    /**
     * A null observer is rejected here, so onReceive can call it without checks.
     */
    public NetworkReceiver(ConnectivityObserver observer) throws Exception {
        if (observer == null) {
            throw new NullPointerException("observer");
        }
        mObserver = observer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mgr.getActiveNetworkInfo();
        // A missing active network counts as disconnected, as does one that exists but is not
        // connected.
        if (info != null && info.isConnected()) {
            Logger.debug(LOG_TAG, "onConnect : " + info.getTypeName());
            mObserver.onConnected();
        } else {
            mObserver.onDisconnected();
        }
    }

    public interface ConnectivityObserver {
        void onConnected();
        void onDisconnected();
    }
}
