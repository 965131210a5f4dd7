/*
 * A guide dialog with a title, a message, an optional picture (0 = none) and an OK button. The
 * type number tells which guide it is (1 public-entry guide, 2 invitation guide); it is kept in
 * the arguments for the screens that read it back.
 */
package jp.quatenex.linefortune.android.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.ImageView;

public class ImageCustomDialogFragment extends DialogFragment {

    public static ImageCustomDialogFragment newInstance(String title, String content, int type) {
        return newInstance(title, content, 0, type);
    }

    public static ImageCustomDialogFragment newInstance(String title, String content, int imageResId, int type) {
        ImageCustomDialogFragment fragment = new ImageCustomDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putInt("image", imageResId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("content"))
                .setPositiveButton(android.R.string.ok, null);
        if (args.getInt("image") != 0) {
            ImageView image = new ImageView(getActivity());
            image.setImageResource(args.getInt("image"));
            image.setAdjustViewBounds(true);
            builder.setView(image);
        }
        return builder.create();
    }
}
