/*
 * Loads attached images into an AttachedImageView one at a time. Each task decodes the image at
 * its index off the main thread, adds the bitmap on the main thread, and then starts a task for
 * the next index. The chain continues only after a non-null bitmap.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.util.List;

import jp.quatenex.linefortune.android.util.ImageUtils;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.advice.forum.AttachedImageView;

class PostEntryActivity$BitmapWorkerTask extends AsyncTask
{

    private int index;
    private AttachedImageView view;
    private List<String> images;

    public PostEntryActivity$BitmapWorkerTask(AttachedImageView view, List<String> images)
    {
        this.view = view;
        this.images = images;
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        index = ((Integer[]) params)[0];
        String imagePath = images.get(index);
        int[] xy = ImageUtils.getImageSize(imagePath);
        // When the first size value exceeds the second, for example 4000 and 3000, the goal is the
        // screen width; otherwise, equal sizes included, it is the screen height.
        int goalSize;
        if (xy[0] > xy[1])
            goalSize = ViewUtils.getScreenWidth();
        else
            goalSize = ViewUtils.getScreenHeight();
        return ImageUtils.decodeSampledBitmap(imagePath, goalSize);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null)
        {
            view.addImage(bitmap);
            // 次の画像を順番に読み込む
            if (images.size() - 1 > index)
                (new PostEntryActivity$BitmapWorkerTask(view, images)).execute(new Integer[] {
                    Integer.valueOf(index + 1)
                });
        }
    }
}
