/*
 * Download view for one result image. It asks for storage write permission on its first tap. The
 * permission request uses this view's request code, so onRequestPermissionsResult can find the
 * view in the activity's map and start the download once the permission is granted.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.util.ContextUtil;
import jp.quatenex.linefortune.android.view.ImageDownloadView;

class CpItemResultActivity$6 extends ImageDownloadView {

    final CpItemResultActivity activity;
    
    /**
     * The array and index together give this view's request code, which equals its position among
     * the download images.
     */
    final int[] requestCodes;
    
    final int index;
    
    CpItemResultActivity$6(CpItemResultActivity activity, Context context, int[] requestCodes, int index) {
        super(context);
        this.activity = activity;
        this.requestCodes = requestCodes;
        this.index = index;
    }
    
    @Override
    public void onClick(View v) {
        GA.trackEvent(getContext(), Category.SAVE_IMAGE, Action.TAP);
        // Without the permission, the download waits for the permission callback. With it, the
        // download starts at once.
        if (ContextUtil.checkPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {               
            ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCodes[index]);                        
        } else {
            startDownload();
        }
    }
}
