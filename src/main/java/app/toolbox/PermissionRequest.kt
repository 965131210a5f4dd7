/*
 * Runs an action once the listed runtime permissions are granted. request checks each permission
 * against the application context. If all are granted, the action runs at once and null is
 * returned. Otherwise only the missing ones are requested from the activity, and a
 * PermissionRequest holding the action is returned. The caller keeps it and passes it, with the
 * code and permissions from its result callback, to onRequestPermissionsResult. That call checks
 * the grants again and runs the held action only if all are granted.
 */
package app.toolbox

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.bootstrap.ContextProvider

/**
 * onDenied holds the action to run after a result in which every permission is granted.
 */
class PermissionRequest private constructor(private val onDenied:() -> Unit){


    companion object PermissionRequestFactory {
        /**
         * Sent with every request and compared on the result, to tell this helper's results from
         * others.
         */
        private const val REQUEST_CODE = 0x1ABA


        /**
         * Request permission if needed
         *
         * 許可されていないパーミッションがあればリクエストし、なければ action を実行する
         * @param activity アクティビティ
         * @param permissions PERMISSIONS
         * @param action 許可済みの場合に実行するアクション
         * @return リクエストした場合はPermissionRequest、それ以外はnull
         */
        fun request(activity: Activity, permissions: Array<String>, action: () -> Unit): PermissionRequest?  {
            return requestIfNeeded(permissions, action) { denied ->
                ActivityCompat.requestPermissions(
                    activity,
                    denied,
                    REQUEST_CODE
                )
            }
        }

        /**
         * For a context that is not an Activity, nothing is requested and the action does not run;
         * in debug builds throwInDebug throws first.
         */
        fun requestFromContext(maybeActivity: Context,permissions: Array<String>,action: () -> Unit): PermissionRequest?  {
            if(maybeActivity is Activity) {
                return request(maybeActivity, permissions, action)
            }else{
                ErrorLogger.throwInDebug("This context isn't Activity : $maybeActivity")
                return null
            }
        }

        /**
         *
         * 許可されていないパーミッションがあればリクエストしてPermissionRequestを生成し、なければ action を実行する
         * @param permission PERMISSIONS
         * @param runnable  許可済みの場合に実行する処理
         * @param requestPermission 許可されていないパーミッションをリクエストする処理
         * @return リクエストした場合はPermissionRequest、それ以外はnull
         */
        private
        fun requestIfNeeded(permission: Array<String>, runnable: () -> Unit, requestPermission: (deniedPermissions: Array<String>) -> Unit): PermissionRequest? {
            val deniedPermissions = filterDenied(permission)
            return if(deniedPermissions != null){
                // Only the missing permissions are asked for.
                requestPermission(deniedPermissions)
                PermissionRequest(runnable)
            }else{
                // Runs synchronously on the calling thread before null is returned.
                runnable()
                null
            }
        }


        /**
         * Filter denied 許可されなかったパーミッションを抽出する
         *
         * @param permission 確認するパーミッション (PERMISSIONS)
         * @return 全て許可されていればnull。そうでなければ許可されていないpermission
         */
        private
        fun filterDenied(permission: Array<String>): Array<String>? {
            val application = ContextProvider.app
            val deniedPermissions = ArrayList<String>()

            permission.forEach { permission ->
                val granted = ContextCompat.checkSelfPermission(application, permission)
                if (granted != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission)
                }
            }

            // An empty input array also yields null, so the action runs as if every permission
            // were granted.
            return if(deniedPermissions.isNotEmpty()){
                deniedPermissions.toTypedArray()
            }else{
                null
            }
        }

        /**
         * On request permissions result
         *
         * リクエスト結果で全て許可されていれば保持しているアクションを実行する
         *
         * @param receiver リクエスト時に返されたPermissionRequest
         * @param requestCode リクエストコード
         * @param permissions リクエストしたパーミッション
         * @return 別のリクエストコードの場合は receiver、それ以外はnull
         */
        fun onRequestPermissionsResult(receiver: PermissionRequest?, requestCode: Int, permissions: Array<String>): PermissionRequest? {
            // A null receiver yields null. A different request code returns the receiver unchanged
            // so it can wait for its own result.
            return if(receiver == null) { null }
                   else if (requestCode != REQUEST_CODE) receiver
                   else {
                       // Grant results are not passed in, so the state is read again from the
                       // system.
                       val deniedPermissions = filterDenied(permissions)
                       // If any permission is still missing, the action is dropped. Null is
                       // returned either way, so the caller should clear its reference.
                       if (deniedPermissions == null) { receiver.onDenied.invoke() }
                       null
                   }
        }
    }
}
