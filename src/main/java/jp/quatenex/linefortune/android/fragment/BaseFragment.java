/*
 * Base of the older fragments: a support-library Fragment that keeps its host BaseActivity in
 * mActivity from onAttach until onDetach, for the subclasses to start screens and reach the host.
 */
package jp.quatenex.linefortune.android.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;

import jp.quatenex.linefortune.android.activity.BaseActivity;

public class BaseFragment extends Fragment {
    protected BaseActivity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BaseActivity) {
            mActivity = (BaseActivity) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }
}
