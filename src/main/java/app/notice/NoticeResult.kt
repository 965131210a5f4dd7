package app.notice

import api.ApiError
import board.NewCountInfo
import info.AppInfo
import model.NoticeList

/**
 * The answer of a notice request: the filtered notices, the board's new-document count and the
 * app info, each with a flag saying whether it came, and the error when it did not.
 */
class NoticeResult {
    @JvmField var hasNotices: Boolean = false
    @JvmField var notices: NoticeList? = null
    @JvmField var noticeError: ApiError? = null
    @JvmField var hasNewCount: Boolean = false
    @JvmField var newCount: NewCountInfo? = null
    @JvmField var newCountError: ApiError? = null
    @JvmField var hasAppInfo: Boolean = false
    @JvmField var appInfo: AppInfo? = null
    @JvmField var fallbackError: ApiError? = null
}
