/*
 * Names the notification kinds, with undefined covering any type the client does not know.
 */
package jp.quatenex.common.android.notice.notification.model;

import java.util.Locale;

/**
 * 
 * 노티 타입
 *
 */
public enum NotificationType {

    update, // 업데이트
    system, // 시스템
    forceupdate, // 업데이트 강제
    maintenance, // 점검
    page, // 일반 페이지
    @Deprecated
    banner, // banner form
    banner2, // banner form
    undefined; // 클라이언트에서 처리하지 못하는 값

    public static NotificationType safetyValueOf(String value) {
        try {
            // The text is lower-cased first, so "ForceUpdate" maps to forceupdate. The deprecated
            // banner value still maps normally.
            return NotificationType.valueOf(value.toLowerCase(Locale.ROOT));
        } catch (Exception e) {
            return undefined;
        }
    }
}
