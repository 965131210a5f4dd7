/*
 * Assigns UserForumEntryActivity's title view from the required view
 * R.id.user_forum_entry_title_view when injected and nulls it on reset; the finder reports the
 * quoted field name if the view is absent.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.view.ActivityTitleView;

public class UserForumEntryActivity$$ViewInjector implements butterknife.ButterKnife.Injector<UserForumEntryActivity>
{

    public void inject(ButterKnife.Finder finder, UserForumEntryActivity target, Object source)
    {
        target.mActivityTitleView = (ActivityTitleView)finder.findRequiredView(source, R.id.user_forum_entry_title_view, "field 'mActivityTitleView'");
    }

    public void reset(UserForumEntryActivity target)
    {
        target.mActivityTitleView = null;
    }
}
