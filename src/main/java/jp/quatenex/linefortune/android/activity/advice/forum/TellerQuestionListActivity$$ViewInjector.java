/*
 * Assigns TellerQuestionListActivity's list field from the required view R.id.list when injected,
 * and nulls it on reset; the quoted text names the field in the finder's error if that view is
 * missing.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.view.AutoPageableListView;

public class TellerQuestionListActivity$$ViewInjector implements butterknife.ButterKnife.Injector<TellerQuestionListActivity>
{

    public void inject(ButterKnife.Finder finder, TellerQuestionListActivity target, Object source)
    {
        target.mListView = (AutoPageableListView)finder.findRequiredView(source, R.id.list, "field 'mListView'");
    }

    public void reset(TellerQuestionListActivity target)
    {
        target.mListView = null;
    }
}
