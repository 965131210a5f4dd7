/*
 * Names the kinds of target an entry can match, with undefined catching everything else.
 */
package jp.quatenex.common.android.notice.notification.model;

/**
 * 노티 인스펙션 대상 타겟 유형 enum
 *
 */
public enum NotificationTargetType {
    platformVer, // 플랫폼 버전
    appVer, // 앱 버전
    undefined; // 클라이언트에서 처리하지 못하는 값

    public static NotificationTargetType safetyValueOf(String value) {
        try {
            // Matching is case-sensitive: "appVer" works, but "AppVer" or null gives undefined.
            return NotificationTargetType.valueOf(value);
        } catch (Exception e) {
            return undefined;
        }
    }
}
