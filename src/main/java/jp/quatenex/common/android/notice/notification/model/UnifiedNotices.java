/*
 * Collects the outcomes of the notification, app info and new count requests, each stored as data,
 * a success flag and a NoticeException. All fields are public with no initialisers, so the flags
 * start false and the other fields start null until assigned.
 */
package jp.quatenex.common.android.notice.notification.model;

import jp.quatenex.common.android.notice.appinfo.dto.AppInfoData;
import jp.quatenex.common.android.notice.board.model.BoardNewCount;
import jp.quatenex.common.android.notice.model.NoticeException;

/**
 * See UnifiedNoticesData
 */
public class UnifiedNotices {
    
    /** notification api 결과 */
    public NotificationList notifications;
    
    /**
     * The flag and the error are separate fields, and nothing here keeps them consistent.
     */
    public boolean notificationResult;
    public NoticeException notificationError;

    /** app info api 결과 */
    public AppInfoData appInfo;

    public boolean appInfoResult;
    public NoticeException appInfoError;
    
    public BoardNewCount newCount;
    public boolean newCountResult;
    public NoticeException newCountError;

    @Override
    public String toString() {
        // Leaves out the three result flags, so the output does not show them.
        StringBuilder builder = new StringBuilder();
        builder.append("UnifiedNotices [notifications=");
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
