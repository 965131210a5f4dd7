/*
 * Prepares images off the main thread, then starts the post. doInBackground turns each attached
 * path that still exists into an upload body, decoding it with ImageUtils.decodeRotatedBitmap and
 * a limit read from an integer resource. Each bitmap is recycled right after it is encoded.
 * onPostExecute hides the lock shown by onClickPurchaseButton, builds a new ForumEntryCreator from
 * the pack and the bodies, and posts with the activity as listener.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;

import jp.quatenex.linefortune.android.concern.ForumEntryCreator;
import jp.quatenex.linefortune.android.util.ImageUtils;
import jp.quatenex.linefortune.client.ActivityLockContext;

class PostEntryActivity$3 extends AsyncTask
{

    final PostEntryActivity activity;
    final ActivityLockContext context;

    PostEntryActivity$3(PostEntryActivity activity, ActivityLockContext context)
    {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        ArrayList imagePacks = new ArrayList();
        // An entry that needs no images, or a null list, yields an empty list, which is still
        // handed to the creator.
        if (activity.mEntryPack.method.required_param.requireImages() && activity.mEntryPack.attachedImages != null)
        {
            for (String imagePath : activity.mEntryPack.attachedImages)
            {
                if (new File(imagePath).exists())
                {
                    Bitmap bitmap = ImageUtils.decodeRotatedBitmap(imagePath, activity.getResources().getInteger(2131492867));
                    imagePacks.add(ImageUtils.toImageBody(activity, bitmap));
                    bitmap.recycle();
                }
            }
        }
        return imagePacks;
    }

    @Override
    protected void onPostExecute(Object result)
    {
        ArrayList imagePacks = (ArrayList) result;
        context.hideLock();
        activity.mEntryCreator = new ForumEntryCreator(activity);
        activity.mEntryCreator.setEntryPack(activity.mEntryPack);
        activity.mEntryCreator.setImages(imagePacks);
        activity.mEntryCreator.post(activity);
    }
}
