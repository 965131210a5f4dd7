/*
 * Shows a list of target profiles with an add-profile card as its footer. A tap on the footer
 * either refuses when the local profile list is full or opens TargetProfileEditActivity for a
 * result, passing the required fields. Taps on other rows go to the host activity if it implements
 * OnItemClickListener. When a RESULT_OK comes back, the list is refreshed and the host's
 * OnTargetAddListener is told. The host supplies the adapter and the required fields through
 * setAdapter and setRequiredParamOnAddNewTarget, and the required fields survive recreation
 * through the saved instance state.
 */
package jp.quatenex.linefortune.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import jp.quatenex.linefortune.android.LFIntent.TransitionType;
import jp.quatenex.linefortune.android.LocalTargetProfileListManager;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.mypage.TargetProfileEditActivity;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.model.LFRequiredParam;

public class AddableTargetListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Bundle key for mRequired, written in onSaveInstanceState and read back in onCreateView.
     */
    private static final String REQUIRED_PARAM_KEY = "required_param_key";

    private ListView mListView;
    private AdapterView.OnItemClickListener mItemClickListener;
    private OnTargetAddListener mTargetAddListener;

    private LFRequiredParam mRequired;

    public interface OnTargetAddListener {
        void onAddTarget();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Both listeners are optional; when the host does not implement an interface, the matching
        // field stays null and that callback is skipped.
        if (mActivity instanceof AdapterView.OnItemClickListener) {
            mItemClickListener = (AdapterView.OnItemClickListener) mActivity;
        }

        if (mActivity instanceof OnTargetAddListener) {
            mTargetAddListener = (OnTargetAddListener) mActivity;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK reaching this fragment refreshes the list; requestCode is not inspected.
        if (resultCode == Activity.RESULT_OK) {
            // profile list update
            ListAdapter adapter = ((HeaderViewListAdapter) mListView.getAdapter()).getWrappedAdapter();
            if (adapter instanceof ArrayAdapter) {
                ((ArrayAdapter) adapter).notifyDataSetChanged();
            }

            // callback
            if (mTargetAddListener != null) {
                mTargetAddListener.onAddTarget();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is built in code, and addFooterView runs here, before the host can call
        // setAdapter, which older Android versions require for the footer to appear.
        mListView = new ListView(inflater.getContext());
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mListView.setSelector(android.R.color.transparent);
        View v = inflater.inflate(R.layout.profile_add_card, null);
        mListView.addFooterView(v);
        mListView.setOnItemClickListener(this);

        // Restores the required fields saved in onSaveInstanceState; without this, a recreated
        // fragment would open the edit screen with mRequired null.
        if (savedInstanceState != null) {
            mRequired = (LFRequiredParam) savedInstanceState.getSerializable(REQUIRED_PARAM_KEY);
        }
        return mListView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The footer is the last item, so position == count - 1 picks it out; the count comes from
        // the wrapped adapter and includes the footer. Example: with 3 profiles the count is 4,
        // and position 3 is the add card.
        if (position == mListView.getAdapter().getCount() - 1) {
            // When the list is full, an analytics event is sent and a toast explains the refusal;
            // no screen opens.
            if (LocalTargetProfileListManager.getInstance().isFull()) {
                EasyTrackerUtils.sendEvent("multi_target", "click", "add_failed_over10");
                Toast.makeText(mActivity, R.string.lf_error_toast_profile_add_over, Toast.LENGTH_LONG).show();
            } else {
                EasyTrackerUtils.sendEvent("multi_target", "click", "add");
                Intent intent = new Intent(mActivity, TargetProfileEditActivity.class);
                intent.putExtra("required_param", mRequired);
                intent.putExtra("transition_type", TransitionType.SLIDE);
                // Request code 0 brings the result back to onActivityResult above; the custom
                // transition is applied just after the activity starts.
                startActivityForResult(intent, 0);
                mActivity.overridePendingTransition(R.anim.cross_fade_in, R.anim.hold);
            }
        } else if (mItemClickListener != null) {
            // Profile rows are passed on unchanged to the host's listener; without one, taps on
            // them do nothing.
            mItemClickListener.onItemClick(adapterView, view, position, id);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(REQUIRED_PARAM_KEY, mRequired);
    }

    /**
     * Only valid after onCreateView, because that is where mListView is created.
     */
    public void setAdapter(ListAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    public void setBackgroundColor(int color) {
        mListView.setBackgroundColor(color);
    }

    /**
     * 新規プロフィールを追加する際に用いる必須情報のセット
     *
     * @param required 必須情報
     */
    public void setRequiredParamOnAddNewTarget(LFRequiredParam required) {
        mRequired = required;
    }
}
