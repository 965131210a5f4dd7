/*
 * The older screens' event bus (Otto), posting on the main thread.
 */
package jp.quatenex.linefortune.android;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public final class BusHolder {

    public static final class LFBus extends Bus {
        LFBus() {
            super(ThreadEnforcer.MAIN);
        }
    }

    private static final LFBus BUS = new LFBus();

    private BusHolder() {
    }

    public static LFBus getBus() {
        return BUS;
    }

    /** Posts on the main thread, from whichever thread it is called. */
    public static void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            BUS.post(event);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    BUS.post(event);
                }
            });
        }
    }
}
