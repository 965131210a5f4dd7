/*
 * Asks whether to send a compatibility result to the friend it was read with (name and score shown,
 * plus the bonus coins sending earns). Sending posts the result for that friend and, once the server
 * has it, tells the host (OnItemShareListener.onItemShare with the row position) so it can mark the
 * friend as sent; cancelling tells onCancelShare.
 */
package jp.quatenex.linefortune.android.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;

/**
 * The dialog text and the request are built only from the arguments set by newInstance, so the
 * dialog can be rebuilt after recreation.
 */
public class ChemistryShareResultFragment extends DialogFragment {

    public interface OnItemShareListener {
        void onItemShare(int position);

        void onCancelShare();
    }

    /**
     * This is set only when the host activity implements the interface. Otherwise it stays null
     * and both callbacks are skipped.
     */
    private OnItemShareListener mListener;

    public static ChemistryShareResultFragment newInstance(String friendId, String friendName, String imageUrl,
            int point, int bonusCoin, String trackingName) {
        // With no list row involved, the position is -1, and onItemShare later passes that -1 to
        // the host.
        return newInstance(-1, friendId, friendName, imageUrl, point, bonusCoin, trackingName);
    }

    public static ChemistryShareResultFragment newInstance(int position, String friendId, String friendName,
            String imageUrl, int point, int bonusCoin, String trackingName) {
        ChemistryShareResultFragment fragment = new ChemistryShareResultFragment();
        Bundle args = new Bundle();
        // These keys are read back in onCreateDialog and in send, so the names must match in both
        // places.
        args.putInt("position", position);
        args.putString("friend_id", friendId);
        args.putString("friend_name", friendName);
        args.putString("image_url", imageUrl);
        args.putInt("point", point);
        args.putInt("bonus_coin", bonusCoin);
        args.putString("tracking_name", trackingName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnItemShareListener) {
            mListener = (OnItemShareListener) activity;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        // With a score of 85 and a bonus of 10 the message reads "name  85  +10". With a bonus of
        // 0 the suffix is left out.
        String message = args.getString("friend_name") + "  " + args.getInt("point")
                + (args.getInt("bonus_coin") > 0 ? "  +" + args.getInt("bonus_coin") : "");
        return new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button closes the dialog on its own, so only the request is
                        // started here.
                        send(args);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel rather than dismiss makes onCancel run, so the host hears
                        // onCancelShare.
                        dialog.cancel();
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mListener != null) mListener.onCancelShare();
    }

    private void send(final Bundle args) {
        // The listener is captured when OK is clicked, and both network callbacks report to this
        // copy.
        final OnItemShareListener listener = mListener;
        // This cast requires the host to be a BaseActivity, because the API listeners take one.
        BaseActivity activity = (BaseActivity) getActivity();
        EasyTrackerUtils.sendEvent(args.getString("tracking_name"), "click", "send");
        // The friend id and score are sent. On success the host learns which row was shared.
        LFApiClient.postChemistryShareResult(args.getString("friend_id"), args.getInt("point"), new LFApiListener(activity) {
            @Override
            public void handleResponse(JSONObject response) {
                if (listener != null) listener.onItemShare(args.getInt("position"));
            }
        }, new LFApiErrorListener(activity) {
            @Override
            public void handleError(VolleyError error) {
                showErrorToast(error);
                // A failed send is reported as a cancel, so the host does not mark the friend as
                // sent.
                if (listener != null) listener.onCancelShare();
            }
        });
    }
}
