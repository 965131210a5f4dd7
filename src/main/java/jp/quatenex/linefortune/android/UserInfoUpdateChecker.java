/*
 * Holds in-memory flags for user data that needs refreshing: basic info, settings, session,
 * notifications, and a full-sync flag. Callers mark flags pending and clear them once the update
 * is done. Nothing is persisted, so a new process starts with every flag false. The single
 * instance is created lazily, without synchronization.
 */
package jp.quatenex.linefortune.android;

public class UserInfoUpdateChecker {
    private static UserInfoUpdateChecker instance;

    private boolean basicInfoPending;
    private boolean fullSyncPending;
    private boolean settingsPending;
    private boolean sessionPending;
    private boolean notificationPending;

    private UserInfoUpdateChecker() {
        // initial
        basicInfoPending = false;
        fullSyncPending = false;
        settingsPending = false;
        sessionPending = false;
        notificationPending = false;
    }

    public static UserInfoUpdateChecker getInstance() {
        if (instance == null) {
            instance = new UserInfoUpdateChecker();
        }
        return instance;
    }

    /**
     * Does not touch fullSyncPending.
     */
    public final void markAllPending() {
        settingsPending = true;
        notificationPending = true;
        sessionPending = true;
        basicInfoPending = true;
    }

    /**
     * Also marks settings. No method clears fullSyncPending, so once set it stays true for the
     * life of the instance.
     */
    public final void markFullSync() {
        fullSyncPending = true;
        settingsPending = true;
    }

    public final void markNotificationPending() {
        notificationPending = true;
    }

    public final void markSettingsPending() {
        settingsPending = true;
    }

    public final void markBasicInfoPending() {
        basicInfoPending = true;
    }

    public final void clearSettingsPending() {
        settingsPending = false;
    }

    /**
     * Session can only be marked pending through markAllPending.
     */
    public final void clearSessionPending() {
        sessionPending = false;
    }

    public final void clearNotificationPending() {
        notificationPending = false;
    }

    public final void clearBasicInfoPending() {
        basicInfoPending = false;
    }

    public final boolean isSettingsPending() {
        return settingsPending;
    }

    public final boolean isSessionPending() {
        return sessionPending;
    }

    public final boolean isNotificationPending() {
        return notificationPending;
    }

    public final boolean isBasicInfoPending() {
        return basicInfoPending;
    }

    public final boolean isFullSyncPending() {
        return fullSyncPending;
    }
}
