/*
 * Builds a borderless, title-less dialog that lists forum service methods handed in through the
 * fragment arguments. newInstance stores the list in a Bundle, and onCreateDialog reads it back
 * and inflates one row per method into the main layout. The window is then widened to the full
 * screen width, and the scroll area is sized to three quarters of the screen height. A click on
 * the bound close view dismisses the dialog, and every resume records a screen view through GA.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFForumServiceMethod;
import jp.quatenex.linefortune.android.util.ViewUtils;

public class DivineMethodDetailDialogFragment extends DialogFragment {

    /**
     * Both newInstance and onCreateDialog use this key, so they must agree on it or the cast list
     * comes back null.
     */
    private static final String FORUM_METHODS_KEY = "forum_items";

    /**
     * The framework recreates fragments through this public no-argument constructor, so the data
     * travels in the arguments Bundle and not in constructor parameters.
     */
    public DivineMethodDetailDialogFragment() {

    }

    public static DivineMethodDetailDialogFragment newInstance(ArrayList<LFForumServiceMethod> items) {
        DivineMethodDetailDialogFragment fragment = new DivineMethodDetailDialogFragment();

        Bundle bundle = new Bundle();
        // ArrayList is Serializable, so the list survives fragment recreation as part of the
        // arguments, as long as its elements serialize too.
        bundle.putSerializable(FORUM_METHODS_KEY, items);
        fragment.setArguments(bundle);

        return fragment;
    }

    public void onCloseButtonClick(View v) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = new Dialog(getActivity());
        // Android only accepts window features before content is set, so this must stay ahead of
        // setContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.fragment_divine_method_detail);
        // An ARGB value of 0 is fully transparent, so only the layout's own drawing is visible
        // around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Attaches the close click listener, which needs the views that exist only after
        // setContentView.
        ButterKnife.inject(this, dialog);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        ViewGroup container = ButterKnife.findById(dialog, R.id.main_layout);
        // If the fragment was built without newInstance, getArguments() returns null and this line
        // throws. An empty list simply adds no rows.
        ArrayList<LFForumServiceMethod> methods = (ArrayList<LFForumServiceMethod>) getArguments().getSerializable(FORUM_METHODS_KEY);
        for (LFForumServiceMethod method : methods) {
            // Passing false for attachToRoot gives the row the container's layout params without
            // attaching it, so addView below adds it exactly once.
            View view = inflater.inflate(R.layout.list_item_divine_method_detail, container, false);
            TextView lastDivineServiceTextView = ButterKnife.findById(view, R.id.method_title);
            TextView lastDivineResultTextView = ButterKnife.findById(view, R.id.method_description);
            // The title is formatted through a string resource that takes method.name as its
            // argument. The description is shown as given.
            lastDivineServiceTextView.setText(getString(R.string.forum_divine_method_detail_method_name, method.name));
            lastDivineResultTextView.setText(method.description);

            container.addView(view);
        }

        View rootView = dialog.findViewById(R.id.root_layout);
        rootView.getLayoutParams().width = ViewUtils.getScreenWidth();
        ScrollView scrollView = ButterKnife.findById(dialog, R.id.divine_method_detail_scroll_view);
        // Multiplies before dividing in integer arithmetic, so a 1920-pixel screen gives 1920 * 3
        // / 4 = 1440.
        int height = ViewUtils.getScreenHeight() * 3 / 4;
        scrollView.getLayoutParams().height = height;
        // The scroll view's first child gets the same fixed height as the scroll view itself.
        scrollView.getChildAt(0).getLayoutParams().height = height;

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning from the background counts as another screen view.
        GA.trackScreen(this);
    }
}
