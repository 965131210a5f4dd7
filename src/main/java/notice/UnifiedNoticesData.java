package notice;

import jp.quatenex.common.android.notice.appinfo.dto.AppInfoData;
import model.ErrorInfo;
import model.NewDocumentCount;
import model.NoticeList;

/** The unified answer of the notice server: notices, the board's new count and the app info; error when the notices did not come. */
public class UnifiedNoticesData {
    public NoticeList list;
    public NewDocumentCount newCount;
    public AppInfoData appInfo;
    public ErrorInfo error;
}
