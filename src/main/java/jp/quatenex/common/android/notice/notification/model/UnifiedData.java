/*
 * Groups three separate answers (app info, notice new count and notifications) into one object,
 * each pairing a result with an error. The holder classes are inner, not static, so creating one
 * outside UnifiedData needs an enclosing instance, as in outer.new AppInfoResult(). All fields are
 * public, and any field left unset stays null.
 */
package jp.quatenex.common.android.notice.notification.model;

import jp.quatenex.common.android.notice.appinfo.dto.AppInfoData;
import jp.quatenex.common.android.notice.board.model.BoardNewCount;
import jp.quatenex.common.android.notice.model.NoticeErrorDto;

public class UnifiedData {

    public AppInfoResult app;

    public NoticeNewCountResult noticeNewCount;

    public NotificationsResult notifications;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UnifiedData [app=").append(app);
        sb.append(", noticeNewCount=").append(noticeNewCount);
        sb.append(", notifications=").append(notifications).append("]");
        return sb.toString();
    }

    /**
     * Result and error are independent fields. Nothing here stops both, or neither, from being
     * set.
     */
    public class AppInfoResult {

        public AppInfoData result;

        public NoticeErrorDto error;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // Prints under the label AppResult, not AppInfoResult.
            sb.append("AppResult [result=").append(result);
            sb.append(", error=").append(error).append("]");
            return sb.toString();
        }

    }

    public class NoticeNewCountResult {

        public BoardNewCount result;

        public NoticeErrorDto error;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // Like the other holders, it prints null for whichever of result or error is unset.
            sb.append("NoticeNewCountResult [result=").append(result);
            sb.append(", error=").append(error).append("]");
            return sb.toString();
        }

    }

    public class NotificationsResult {

        public NotificationList result;

        public NoticeErrorDto error;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("NotificationsResult [result=").append(result);
            sb.append(", error=").append(error).append("]");
            return sb.toString();
        }

    }
}
