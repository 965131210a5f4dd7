/*
 * Hosts a UserEntryListFragment for the `entry_id` extra and titles the screen with the name of
 * the consultation's actor, taken from the first entry list that reaches it. The activity
 * registers on the shared event bus in onCreate and unregisters in onDestroy, so it receives
 * EntryListReceiveEvent only during that span. reloadContent is delegated to the fragment's list
 * session.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import java.util.List;

import jp.quatenex.linefortune.android.BusHolder;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.event.EntryListReceiveEvent;
import jp.quatenex.linefortune.android.fragment.advice.forum.entry.UserEntryListFragment;
import jp.quatenex.linefortune.android.model.LFForumEntry;
import jp.quatenex.linefortune.android.view.ActivityTitleView;

public class UserForumEntryActivity extends BaseActivity
{

    ActivityTitleView mActivityTitleView;
    private UserEntryListFragment mEntryFragment;

    public UserForumEntryActivity()
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teller_entry);
        ButterKnife.inject(this);
        // Registration comes after injection, so mActivityTitleView is already bound when an event
        // arrives.
        BusHolder.getBus().register(this);

        mEntryFragment = UserEntryListFragment.newInstance(getIntent().getIntExtra("entry_id", 0));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.activity_forum_list_container, mEntryFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        BusHolder.getBus().unregister(this);
    }

    @Subscribe
    public void onEntryListReceive(EntryListReceiveEvent event)
    {
        List<LFForumEntry> entries = event.getEntries();
        // The title is set only once. Empty lists are skipped, and once a title exists, later
        // lists neither rename the screen nor log another page view.
        if (!entries.isEmpty() && TextUtils.isEmpty(mActivityTitleView.getTitle()))
        {
            // The name comes from the first entry's consultation actor.
            String userName = entries.get(0).consultation.actor.name;
            mActivityTitleView.setTitle(userName);
            GA.trackEventWithLabel(this, Category.PAGE_VIEW, Action.VIEW, userName);
        }
    }

    @Override
    public void reloadContent()
    {
        mEntryFragment.reloadByListSession();
    }
}
