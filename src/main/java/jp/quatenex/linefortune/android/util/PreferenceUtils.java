/*
 * Wraps LFApplication's preference and object-file storage behind fixed keys, so callers can read
 * and write the launch count, the tab index, one-time flags and two cached responses without
 * repeating key strings. A setter and getter for the same setting must use the same key literal,
 * because a mismatch silently reads the default. Boolean reads all go through getBoolean, so an
 * unset flag reads as false. Cached results are written as Serializable files and read back with a
 * cast.
 */
package jp.quatenex.linefortune.android.util;

import java.io.Serializable;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.model.result.FortuneTopResult;

public class PreferenceUtils {

    public static void setAppLaunchCount(int value) {
        putInt("AppLaunchCount", value);
    }

    public static int getAppLaunchCount() {
        return LFApplication.getInstance().getIntPref("AppLaunchCount");
    }

    public static int getCurrentTabIndex() {
        return LFApplication.getInstance().getIntPref("CurrentTabIndex");
    }

    public static void setCurrentTabIndex(int index) {
        putInt("CurrentTabIndex", index);
    }

    public static void setAutoRegisterForStarItem(boolean value) {
        putBoolean("AutoRegisterForStarItem", value);
    }

    public static void setFavoriteServiceTutorialShown(boolean value) {
        putBoolean("isShowFirstTutorialForFavoriteService", value);
    }

    /**
     * Only ever writes true, and no method in this class clears the flag, so once set it stays
     * set.
     */
    public static void setFirstNicknameDialogShown() {
        putBoolean("IsShowFirstNicknameDialog", true);
    }

    public static boolean isFirstNicknameDialogShown() {
        return getBoolean("IsShowFirstNicknameDialog");
    }

    public static boolean isFavoriteServiceTutorialShown() {
        return getBoolean("isShowFirstTutorialForFavoriteService");
    }

    public static boolean isAutoRegisterForStarItem() {
        return getBoolean("AutoRegisterForStarItem");
    }

    public static boolean isReviewMessageShown() {
        return getBoolean("IsShowReviewMessage");
    }

    public static void setReviewMessageShown() {
        putBoolean("IsShowReviewMessage", true);
    }

    /**
     * The key includes the gender value, so each value gets its own flag: gender 1 reads
     * "IsShowForumTutorial1".
     */
    public static boolean isForumTutorialShown(int gender) {
        return getBoolean("IsShowForumTutorial" + gender);
    }

    public static void setForumTutorialShown(int gender) {
        putBoolean("IsShowForumTutorial" + gender, true);
    }

    public static void saveFortuneTopResult(FortuneTopResult result) {
        saveObject(result, "FortuneTopResultCache.dat");
    }

    /**
     * The cast assumes the file was written by saveFortuneTopResult; any other type stored under
     * that name fails with ClassCastException.
     */
    public static FortuneTopResult getFortuneTopResult() {
        return (FortuneTopResult) LFApplication.getInstance()
                .loadObject("FortuneTopResultCache.dat");
    }

    public static String getForumTopResult() {
        return (String) LFApplication.getInstance().loadObject(
                "ForumTopResultCache.dat");
    }

    public static void saveForumTopResult(String responseString) {
        saveObject(responseString, "ForumTopResultCache.dat");
    }

    private static void saveObject(Serializable object, String fileName) {
        LFApplication.getInstance().saveObject(object, fileName);
    }

    private static void putBoolean(String name, boolean value) {
        LFApplication.getInstance().putBooleanPref(name, value);
    }

    private static void putInt(String name, int value) {
        LFApplication.getInstance().putIntPref(name, value);
    }

    /**
     * Defaults to false, so every is...Shown check turns true only after its setter has run.
     */
    private static boolean getBoolean(String name) {
        return LFApplication.getInstance().getBooleanPref(name, false);
    }
}
