/*
 * Shows a bonus as a modal, full-width dialog built from an LFBonus passed in through the fragment
 * arguments. newInstance stores the bonus, and onCreateDialog reads it back. It then picks one of
 * two layouts depending on isLaunchBonus and fills in the title, the description and a sized
 * network image. The host activity must implement BonusDialogListener, because onAttach casts to
 * it and the OK button reports back through it. Launch bonuses also show before and after coin
 * counts and a cover button that opens the bonus detail route.
 */
package jp.quatenex.linefortune.android.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFBonus;
import jp.quatenex.linefortune.android.route.RouteManager;
import jp.quatenex.linefortune.android.util.ViewUtils;

public class BonusDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "jp.quatenex.linefortune.android.fragment.BonusDialogFragment";

    /**
     * Key under which newInstance stores the bonus and onCreateDialog reads it back.
     */
    private static final String ARGS_BONUS = "bonus";

    private Activity mActivity;
    /**
     * Set in onAttach by casting the host activity; onClick calls it when OK is pressed.
     */
    private BonusDialogFragment$BonusDialogListener mListener;
    /**
     * Read from the arguments in onCreateDialog. If the arguments hold no bonus, it stays null and
     * no view gets a click listener.
     */
    private LFBonus mBonus;

    /**
     * The bonus goes into the argument bundle rather than a field, so it survives the fragment
     * being recreated by the system, which restores arguments but not fields.
     */
    public static BonusDialogFragment newInstance(LFBonus bonus) {
        BonusDialogFragment fragment = new BonusDialogFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARGS_BONUS, bonus);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        mActivity = activity;
        // The cast throws ClassCastException if the host does not implement the listener, so every
        // host activity must implement it.
        mListener = (BonusDialogFragment$BonusDialogListener)activity;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before anything else; allowing state loss lets the click still close the
        // dialog after the activity has saved its state.
        dismissAllowingStateLoss();

        switch (v.getId()) {
            case R.id.ok_btn:
                mListener.onOkButtonClick();

                // Only launch bonuses are tracked, and the label string is passed as is.
                if (mBonus.isLaunchBonus()) {
                    GA.trackEvent("\u30ed\u30b0\u30a4\u30f3/\u8d77\u52d5\u30dc\u30fc\u30ca\u30b9\u30c0\u30a4\u30a2\u30ed\u30b0",
                            Category.CONFIRMATION,
                            Action.TAP);
                }
                break;
            case R.id.btn_cover:
                if (mBonus.isLaunchBonus()) {
                    GA.trackEvent("\u30ed\u30b0\u30a4\u30f3/\u8d77\u52d5\u30dc\u30fc\u30ca\u30b9\u30c0\u30a4\u30a2\u30ed\u30b0",
                            Category.SHOW_BUYABLE_MENUS,
                            Action.TAP);
                }

                // The cover button exists only in the launch bonus layout, so only launch bonuses
                // reach this branch. The result goes to the activity's onActivityResult, not this
                // fragment's, because startActivityForResult is called on the activity.
                Intent intent = RouteManager.resolveIntent(mActivity, mBonus.detail_url);
                mActivity.startActivityForResult(intent, 118);
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());

        // hiding title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside no longer closes the dialog, so only the buttons handled in onClick
        // dismiss it; the back key still cancels because the dialog stays cancelable.
        dialog.setCanceledOnTouchOutside(false);

        // The window features above are set before setContentView below, because requestFeature
        // fails once content has been set.
        mBonus = (LFBonus) getArguments().getSerializable(ARGS_BONUS);
        if (mBonus != null) {
            if (mBonus.isLaunchBonus()) {
                dialog.setContentView(R.layout.dialog_launch_bonus);
                initializeLaunchBonus(dialog, mBonus);
            }
            else {
                dialog.setContentView(R.layout.dialog_bonus);
            }

            // Both layouts must supply panel, title, description, image and ok_btn, since these
            // are looked up and used without null checks.
            View panel = dialog.findViewById(R.id.panel);
            TextView mTxtTitle = ButterKnife.findById(dialog, R.id.title);
            TextView mTxtDescription = ButterKnife.findById(dialog, R.id.description);
            NetworkImageView mNetworkImageView = ButterKnife.findById(dialog, R.id.image);

            // Forces the panel to the full screen width so the dialog spans the display.
            panel.getLayoutParams().width = ViewUtils.getScreenWidth();
            mTxtTitle.setText(mBonus.title);
            mTxtDescription.setText(mBonus.description);

            // Width and height are divided by the same factor, so the image keeps its ratio; for
            // example, an image 170 wide becomes 100 dp, then is converted to pixels.
            mNetworkImageView.getLayoutParams().width =
                    ViewUtils.dpToPx(mBonus.image.width / 1.7f);
            mNetworkImageView.getLayoutParams().height =
                    ViewUtils.dpToPx(mBonus.image.height / 1.7f);
            // The image loads asynchronously through the application's shared ImageLoader.
            mNetworkImageView.setImageUrl(mBonus.image.url, LFApplication.getImageLoader());

            // ok button
            dialog.findViewById(R.id.ok_btn).setOnClickListener(this);
        }

        return dialog;
    }

    /**
     * Called only for launch bonuses. It shows the coin count before and after the bonus: with
     * before_coins 30 and get_coins 5, the texts read 30 and 35.
     */
    private void initializeLaunchBonus(Dialog dialog, LFBonus data) {
        TextView beforeCoins = ButterKnife.findById(dialog, R.id.before_count);
        TextView afterCoins = ButterKnife.findById(dialog, R.id.after_count);

        beforeCoins.setText(String.valueOf(data.before_coins));
        afterCoins.setText(String.valueOf(data.before_coins + data.get_coins));

        // cover
        dialog.findViewById(R.id.btn_cover).setOnClickListener(this);
    }
}
