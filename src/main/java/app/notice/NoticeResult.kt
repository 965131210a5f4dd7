package app.notice

import jp.quatenex.common.android.notice.appinfo.dto.AppInfoData
import model.ErrorInfo
import model.NewDocumentCount
import model.NoticeList

/**
 * The answer of a notice request: the filtered notices, the board's new-document count and the
 * app info, each with a flag saying whether it came, and the error when it did not.
 */
class NoticeResult {
    @JvmField var hasNotices: Boolean = false
    @JvmField var notices: NoticeList? = null
    @JvmField var noticeError: ErrorInfo? = null
    @JvmField var hasNewCount: Boolean = false
    @JvmField var newCount: NewDocumentCount? = null
    @JvmField var newCountError: ErrorInfo? = null
    @JvmField var hasAppInfo: Boolean = false
    @JvmField var appInfo: AppInfoData? = null
    @JvmField var fallbackError: ErrorInfo? = null
}
