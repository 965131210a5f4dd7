/*
 * Decides when a request asks the server to check for acquired bonuses (the
 * X-Line-Fortune-Check-Acquisition header): on the first request of each day, and again whenever
 * a screen forces it (BootActivity on resume). The day of the last check is kept in preferences.
 */
package jp.quatenex.linefortune.android;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class BonusChecker {

    private static BonusChecker instance;
    private boolean forced;

    private BonusChecker() {
    }

    public static synchronized BonusChecker getInstance() {
        if (instance == null) instance = new BonusChecker();
        return instance;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    /** True when forced or when no check was made today; records today as checked. */
    public synchronized boolean isFirstCheckToday() {
        LFApplication app = LFApplication.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        boolean first = !today.equals(app.getStringPref("BonusCheckDate"));
        if (first) app.putStringPref("BonusCheckDate", today);
        return first || forced;
    }
}
