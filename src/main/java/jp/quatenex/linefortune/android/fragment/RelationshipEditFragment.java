/*
 * Lets the user edit a relationship text. The EditText starts with the argument value and is
 * checked when the title bar's right item is tapped. Surrogate characters are stripped and empty
 * input gets a warning dialog; otherwise the keyboard is hidden, the text goes to the host's
 * OnConfirmRelationshipListener and the fragment pops the back stack. ButterKnife binds the
 * EditText in onCreateView and clears it in onDestroyView, so onClick relies on the view existing.
 */
package jp.quatenex.linefortune.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.android.util.StringUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;

public class RelationshipEditFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "jp.quatenex.linefortune.android.fragment.RelationshipEditFragment";

    public static final String RELATIONSHIP_KEY = "nickname";

    /**
     * Assigned by ButterKnife.inject and set back to null by reset, so it is valid only between
     * onCreateView and onDestroyView.
     */
    EditText mRelationshipEditText;

    private RelationshipEditFragment$OnConfirmRelationshipListener mListener;

    public static RelationshipEditFragment newInstance(String relationship) {
        RelationshipEditFragment relationshipEditFragment = new RelationshipEditFragment();

        Bundle args = new Bundle();
        args.putString(RELATIONSHIP_KEY, relationship);
        relationshipEditFragment.setArguments(args);
        return relationshipEditFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is optional; without it, confirming just closes the screen.
        if (activity instanceof RelationshipEditFragment$OnConfirmRelationshipListener) {
            mListener = (RelationshipEditFragment$OnConfirmRelationshipListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_relation_edit, container, false);
        ButterKnife.inject(this, view);
        ActivityTitleView titleView = view.findViewById(R.id.activity_title_view);
        // The title bar's right item is the only view that calls onClick.
        titleView.setOnRightItemClickListener(this);
        // An absent argument gives null, which the EditText shows as empty text.
        mRelationshipEditText.setText(getArguments().getString(RELATIONSHIP_KEY));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        // Clean the input and tell the user if it changed
        String inputRelationship = mRelationshipEditText.getText().toString();
        String confirmedRelationship = StringUtils.removeSurrogates(inputRelationship);
        // If cleaning changed the text, the field is rewritten and a toast says emoji were
        // ignored; the cleaned value is the one checked and sent.
        if (!confirmedRelationship.equals(inputRelationship)) {
            mRelationshipEditText.setText(confirmedRelationship);
            Toast.makeText(mActivity, R.string.emoji_is_ignored, Toast.LENGTH_SHORT).show();
        }

        // If EditText is empty, warning dialog is shown.
        if (TextUtils.isEmpty(confirmedRelationship)) {
            // Text made only of stripped characters also ends up empty here, so it gets the
            // warning and the screen stays open.
            AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(getString(R.string.warning),
                    getString(R.string.relationship_require_detail), getString(R.string.ok), null);
            FragmentUtils.showDialog(getChildFragmentManager(), dialogFragment);
        } else {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden before the screen is popped.
            imm.hideSoftInputFromWindow(mRelationshipEditText.getWindowToken(), 0);
            if (mListener != null) {
                mListener.onConfirmRelationship(confirmedRelationship);
            }
            // Pops the top back-stack entry, so this fragment must have been added with
            // addToBackStack for it to close.
            getFragmentManager().popBackStack();
        }
    }

}
