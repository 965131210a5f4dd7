/*
 * The album list of the camera roll screen: one row per photo folder (the first one is "all
 * photos"), with the cover photo, the folder name and its photo count.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.quatenex.linefortune.android.activity.advice.forum.CameraRollActivity$BucketHolder;
import jp.quatenex.linefortune.android.util.ImageUtils;
import jp.quatenex.linefortune.android.util.ViewUtils;

/**
 * Builds rows in code from the screen's bucket holders. Each row is 56 dp tall, with a square
 * cover photo, the name filling the remaining width and the photo count at the end. Only
 * coverPath, displayName and photoCount of a holder are read.
 */
public class CameraRollAlbumAdapter extends ArrayAdapter<CameraRollActivity$BucketHolder> {

    public CameraRollAlbumAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        // Computed before the recycle check because both the new row's layout and the cover decode
        // below use it.
        int size = ViewUtils.dpToPx(56);
        if (row == null) {
            row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            ImageView cover = new ImageView(getContext());
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(cover, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(getContext());
            name.setPadding(ViewUtils.dpToPx(12), 0, ViewUtils.dpToPx(12), 0);
            row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            // The third child holds the photo count.
            row.addView(new TextView(getContext()));
        }
        CameraRollActivity$BucketHolder holder = getItem(position);
        ImageView cover = (ImageView) row.getChildAt(0);
        // A null cover path clears the image, so a recycled row does not keep the previous album's
        // cover; otherwise the photo is decoded sampled to the 56 dp side.
        cover.setImageBitmap(holder.coverPath == null ? null : ImageUtils.decodeSampledBitmap(holder.coverPath, size));
        ((TextView) row.getChildAt(1)).setText(holder.displayName);
        ((TextView) row.getChildAt(2)).setText(String.valueOf(holder.photoCount));
        return row;
    }
}
