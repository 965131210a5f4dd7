/*
 * Throttles repeated clicks: a click is allowed only when at least intervalMillis have passed
 * since the last allowed click, and only allowed clicks restart the timer.
 */
package jp.quatenex.linefortune.android.concern;

/**
 * 重複クリック回避処理用ヘルパクラス
 * <p/>
 * 使い方の例：
 * RepeatedClickChecker checker = new RepeatedClickChecker();
 * boolean allowed = checker.isClickAllowed();
 */
public class RepeatedClickChecker {
    /**
     * Starts at 0, so the first call is always allowed.
     */
    private long lastClickTime;
    private long intervalMillis = 1000;

    /**
     * 実際にランダムタップを防ぐかどうかのチェック。
     *
     * @return 許可する場合は<code>true</code>、そうではない場合は<code>false</code>
     */
    public final boolean isClickAllowed() {
        long curTime = System.currentTimeMillis();
        // Example: a click allowed at 5000 ms, then a call at 5600 gives 600 < 1000 and is refused
        // without moving lastClickTime; a call at 6000 is allowed again.
        if (curTime - lastClickTime < intervalMillis) {
            return false;
        }
        lastClickTime = curTime;
        return true;
    }
}
