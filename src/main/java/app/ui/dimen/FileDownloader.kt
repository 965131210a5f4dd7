package app.ui.dimen

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil

/** Hands a file URL to the system download manager, saved under Downloads with a visible notification. */
object FileDownloader {
    @JvmStatic
    fun download(context: Context, url: String) {
        val uri = Uri.parse(url)
        val fileName = URLUtil.guessFileName(url, null, null)
        val request = DownloadManager.Request(uri)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
