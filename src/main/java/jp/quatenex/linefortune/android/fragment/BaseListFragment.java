/*
 * Base for fragments that show an AutoPageableListView with an empty-state text view from a shared
 * layout. The inflated view is kept in mInflateView across onCreateView calls. When the fragment's
 * view is created again, the same view tree is reused and only re-injected, not inflated again,
 * and mIsReconstructed records this. alreadyCreatedView exposes that flag to subclasses.
 */
package jp.quatenex.linefortune.android.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.view.AutoPageableListView;

/**
 * Base class for the fragment class that has a list view.
 */
public class BaseListFragment extends BaseFragment {
    protected FrameLayout mListRootView;
    protected AutoPageableListView mListView;
    protected TextView mEmptyTextView;
    protected View mInflateView;
    protected boolean mIsReconstructed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // On the reuse path the view keeps the list setup done the first time, so only the
        // ButterKnife fields are bound again. Once set, mIsReconstructed is never cleared.
        if (mInflateView != null) {
            ButterKnife.inject(this, mInflateView);
            mIsReconstructed = true;
        } else {
            mInflateView = inflater.inflate(R.layout.base_list_view,
                    container, false);
            // Injection must come before the list calls below, because it is what fills mListView
            // and mEmptyTextView.
            ButterKnife.inject(this, mInflateView);

            mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            mListView.setFadingEdgeLength(0);
            // Zero is a fully transparent colour, so the cache hint and the selector draw nothing;
            // the list shows mEmptyTextView whenever its adapter is empty.
            mListView.setCacheColorHint(0);
            mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            mListView.setEmptyView(mEmptyTextView);
        }
        return mInflateView;
    }

    public AutoPageableListView getListView() {
        return mListView;
    }

    public TextView getEmptyTextView() {
        return mEmptyTextView;
    }

    public boolean alreadyCreatedView() {
        return mIsReconstructed;
    }
}
