/*
 * Maps status strings onto a fixed set of states, with UNDEFINED catching anything that cannot be
 * parsed.
 */
package jp.quatenex.common.android.notice.notification.model;

import java.util.Locale;

public enum NotificationStatus {

    OPENED, // 이용 가능
    CLOSED, // 이용 불가능
    SCHEDULED, // 이용 시간 없음
    NONE, // 사라진 공지
    PREOPEN, // 이용 예정
    UNDEFINED; // 클라이언트에서 처리하지 못하는 값

    public static NotificationStatus safetyValueOf(String value) {
        try {
            // Matching is case-insensitive because the text is upper-cased first. A null value
            // throws here and is caught below.
            return NotificationStatus.valueOf(value.toUpperCase(Locale.ROOT));
        } catch (Exception e) {
            return UNDEFINED;
        }
    }
}
