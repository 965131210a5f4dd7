/*
 * Holds the notification, app info and new count results of one combined request, each next to a
 * NoticeErrorDto for that part. Unlike UnifiedNotices, it carries no success flags; only the data
 * and error fields themselves show each part's outcome.
 */
package jp.quatenex.common.android.notice.notification.model;

import jp.quatenex.common.android.notice.appinfo.dto.AppInfoData;
import jp.quatenex.common.android.notice.board.model.BoardNewCount;
import jp.quatenex.common.android.notice.model.NoticeErrorDto;

/**
 * 여러 요청의 결과를 한번에 담기 위한 모델.
 */
public class UnifiedNoticesData {

    /** notification api 결과 */
    public NotificationList notifications;

    /**
     * Null unless assigned. As far as this class is concerned, a part can carry data, an error,
     * both or neither.
     */
    public NoticeErrorDto notificationError;

    /** app info api 결과 */
    public AppInfoData appInfo;

    public NoticeErrorDto appInfoError;

    /** new count 결과 */
    public BoardNewCount newCount;

    public NoticeErrorDto newCountError;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UnifiedNoticesData [notifications=");
        builder.append(notifications);
        builder.append(", notificationError=");
        builder.append(notificationError);
        builder.append(", appInfo=");
        builder.append(appInfo);
        builder.append(", appInfoError=");
        builder.append(appInfoError);
        builder.append(", newCount=");
        builder.append(newCount);
        builder.append(", newCountError=");
        builder.append(newCountError);        
        builder.append("]");
        return builder.toString();
    }
}
