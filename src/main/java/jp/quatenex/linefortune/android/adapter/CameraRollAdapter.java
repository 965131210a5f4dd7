/*
 * The photo grid of the camera roll screen: each item is a photo path, shown as a square thumbnail
 * with a check mark when selected; a null item is the camera shortcut cell. Selection is the
 * multi-selection of SelectableArrayAdapter, which the screen enables before filling the grid.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.util.ImageUtils;
import jp.quatenex.linefortune.android.util.ViewUtils;

/**
 * Lays out a three-column grid of square cells built in code and reused across positions. Each
 * bind decodes the photo's thumbnail and asks SelectableArrayAdapter whether that position is
 * selected.
 */
public class CameraRollAdapter extends SelectableArrayAdapter<String> {
    private static final int COLUMNS = 3;

    public CameraRollAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout cell = (FrameLayout) convertView;
        if (cell == null) {
            cell = new FrameLayout(getContext());
            // The cell side is a third of the screen width: on a 1080 px screen each cell is 360
            // px square.
            int size = ViewUtils.getScreenWidth() / COLUMNS;
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            ImageView photo = new ImageView(getContext());
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(photo, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            ImageView check = new ImageView(getContext());
            check.setImageResource(R.drawable.icon_check_on);
            cell.addView(check, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        }
        ImageView photo = (ImageView) cell.getChildAt(0);
        ImageView check = (ImageView) cell.getChildAt(1);
        String path = getItem(position);
        // Scale type and check are set in both branches because a recycled cell may last have
        // shown the other kind.
        if (path == null) {
            photo.setScaleType(ImageView.ScaleType.CENTER);
            photo.setImageResource(android.R.drawable.ic_menu_camera);
            check.setVisibility(View.GONE);
        } else {
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The thumbnail is decoded on each bind, on the calling thread, sampled to the cell
            // width.
            Bitmap thumbnail = ImageUtils.decodeSampledBitmap(path, ViewUtils.getScreenWidth() / COLUMNS);
            photo.setImageBitmap(thumbnail);
            check.setVisibility(isSelected(position) ? View.VISIBLE : View.GONE);
        }
        return cell;
    }
}
