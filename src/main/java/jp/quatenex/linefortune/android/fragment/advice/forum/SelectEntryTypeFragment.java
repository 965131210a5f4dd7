/*
 * Shows an action sheet that lets the user choose a private or public forum entry. Once the
 * activity exists, it fetches the forum entry context for the code held in its arguments. The
 * response either reveals the sheet or, when private entries are not allowed, goes straight on to
 * category selection. Every outcome is reported through callbackActionSheetStateChange to the host
 * activity, the target fragment and the bus, and then the fragment pops itself off the back stack.
 * A sheet closed before the response comes ignores it.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.BusHolder;
import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.advice.forum.SelectEntryCategoryActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.constants.ForumEntryType;
import jp.quatenex.linefortune.android.event.ChangeEntryTypeActionSheetStateEvent;
import jp.quatenex.linefortune.android.fragment.BaseFragment;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFForumEntryContext;
import jp.quatenex.linefortune.android.model.result.ForumEntryContextResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.util.PreferenceUtils;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

public class SelectEntryTypeFragment extends BaseFragment implements Session.ResponseListener, Session.ErrorResponseListener {

    public static final String TAG = SelectEntryTypeFragment.class.getName();

    private static final String CONTEXT_CODE_KEY = "context_code";

    private static final String TUTORIAL_SCREEN_NAME = "投稿/チュートリアル/公開・非公開";

    /**
     * Package-private so the view injector in this package can assign these in onCreateView; they
     * are null again after onDestroyView.
     */
    ViewGroup mRootView;

    TextView mContextMessageView;

    ImageView mTutorialImageView;

    /**
     * Taken from the host activity in onAttach; stays null when the activity does not implement
     * the interface.
     */
    private SelectEntryTypeFragment$OnChangeActionSheetStateListener mActionSheetShowListener;

    /**
     * Taken from the target fragment in onAttach; both listeners may be set, and both are called.
     */
    private SelectEntryTypeFragment$OnChangeActionSheetStateListener mActionSheetShowListenerFromFragment;

    /**
     * Set from the server response and handed to the next activity; null until onResponse runs.
     */
    private LFForumEntryContext mContext;

    /**
     * Reports the state in a fixed order: activity listener, then target fragment listener, then a
     * bus event carrying the enum name, for example "CANCELED".
     */
    private void callbackActionSheetStateChange(SelectEntryTypeFragment$ActionSheetState actionSheetState) {
        if (mActionSheetShowListener != null) {
            mActionSheetShowListener.onChangeActionSheetState(actionSheetState);
        }

        if (mActionSheetShowListenerFromFragment != null) {
            mActionSheetShowListenerFromFragment.onChangeActionSheetState(actionSheetState);
        }

        BusHolder.post(new ChangeEntryTypeActionSheetStateEvent(actionSheetState.toString()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_entry_type, container, false);
        // Binds the view fields and click handlers, which must happen before onResponse touches
        // the views.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields so the fragment does not keep the destroyed views.
        ButterKnife.reset(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof SelectEntryTypeFragment$OnChangeActionSheetStateListener) {
            mActionSheetShowListener = (SelectEntryTypeFragment$OnChangeActionSheetStateListener)activity;
        }

        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof SelectEntryTypeFragment$OnChangeActionSheetStateListener) {
            mActionSheetShowListenerFromFragment = (SelectEntryTypeFragment$OnChangeActionSheetStateListener)targetFragment;
        }
    }

    /**
     * The context code is kept in the arguments, which survive fragment recreation, and is read
     * back in onActivityCreated.
     */
    public static SelectEntryTypeFragment newInstance(String contextCode) {
        SelectEntryTypeFragment fragment = new SelectEntryTypeFragment();
        Bundle args = new Bundle();
        args.putString(CONTEXT_CODE_KEY, contextCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Bundle args = getArguments();
        // Without arguments, the request is made with a null context code.
        Session session =
                FortuneClient.getForumEntryContext(args != null ? args.getString(CONTEXT_CODE_KEY) : null);
        session.attachActivity(mActivity);
        // This fragment handles both the success and the error callback, so exactly one of
        // onResponse or onError ends the sheet.
        session.send(this, this);
    }

    public void onMaskClick(View view) {
        // Logs against the tutorial screen name rather than this fragment, so the close event
        // belongs to the tutorial screen.
        GA.trackEvent(TUTORIAL_SCREEN_NAME, Category.CLOSE_TUTORIAL, Action.TAP);
        // Hides only the overlay; the sheet below it stays open.
        mTutorialImageView.setVisibility(View.GONE);
    }

    public void onPrivateButtonClick(View view) {
        GA.trackEvent(this, Category.PRIVATE, Action.TAP);
        startNextActivity(ForumEntryType.PRIVATE);
    }

    public void onPublicButtonClick(View view) {
        GA.trackEvent(this, Category.PUBLIC, Action.TAP);
        startNextActivity(ForumEntryType.PUBLIC);
    }

    /**
     * Starts category selection with the chosen type and the fetched context, reports PROCEED,
     * then closes this sheet; if the context has not arrived yet, forum_context is null.
     */
    private void startNextActivity(ForumEntryType type) {
        Intent intent = new Intent(mActivity, SelectEntryCategoryActivity.class);
        intent.putExtra("entry_type", type);
        intent.putExtra("forum_context", mContext);
        mActivity.startActivityForResult(intent, LFIntent.TransitionType.MODAL);

        callbackActionSheetStateChange(SelectEntryTypeFragment$ActionSheetState.PROCEED);

        close();
    }

    public void onCancel(View view) {
        GA.trackEvent(this, Category.CANCEL, Action.TAP);

        // Listeners are told before the sheet is popped.
        callbackActionSheetStateChange(SelectEntryTypeFragment$ActionSheetState.CANCELED);

        close();
    }

    @Override
    public void onResponse(Session session, Response response) {
        // A sheet already closed (Back before the context arrived) has no views left to show it.
        if (!isAdded()) {
            return;
        }
        // Replaces any earlier context; later button taps pass this value on.
        mContext = response.getResult(ForumEntryContextResult.class).entry_context;

        if (mContext.can_private_entry) {
            // The tutorial overlay is shown only the first time
            if (!PreferenceUtils.isForumTutorialShown(1)) {
                GA.trackScreen(TUTORIAL_SCREEN_NAME);
                // The flag is stored before the overlay is shown, so it stays hidden on later
                // visits even if the user leaves without closing it.
                PreferenceUtils.setForumTutorialShown(1);
                mTutorialImageView.setVisibility(View.VISIBLE);
            }

            mRootView.setVisibility(View.VISIBLE);
            // The discount rate is a fraction turned into a whole percent: 0.25 gives 25, and the
            // int cast drops any remainder, so 0.255 also gives 25.
            mContextMessageView.setText(getString(
                    R.string.forum_category_selection_message,
                    (int)(mContext.public_discount_rate * 100)));
            callbackActionSheetStateChange(SelectEntryTypeFragment$ActionSheetState.SHOW);
        }
        else {
            // Private entries are not allowed, so go straight on with a public entry
            callbackActionSheetStateChange(SelectEntryTypeFragment$ActionSheetState.PROCEED);
            // startNextActivity reports PROCEED as well, so in this branch listeners receive it
            // twice before the sheet closes.
            startNextActivity(ForumEntryType.PUBLIC);
        }
    }

    @Override
    public void onError(Session session, LFApiStatus errorStatus, VolleyError error) {
        if (!isAdded()) {
            return;
        }
        // Listeners learn of the error before the message is shown and the sheet is removed.
        callbackActionSheetStateChange(SelectEntryTypeFragment$ActionSheetState.ERROR);
        FortuneUtils.showError(mActivity, errorStatus, error);
        close();
    }

    private void close() {
        // When nested in another fragment, the sheet lives in the parent's child manager, so that
        // back stack is popped; otherwise the manager holding this fragment is popped. Either way,
        // this fragment is removed only if its transaction was added to that back stack.
        Fragment parent = getParentFragment();
        if (parent != null) {
            parent.getChildFragmentManager().popBackStack();
        }
        else {
            getFragmentManager().popBackStack();
        }
    }
}
