/*
 * Shows the entries of one forum category by hosting a CategoryEntryListFragment built from the
 * "category_key" intent extra. The activity registers itself as the fragment's response listener,
 * so each loaded page comes back to onResponse. Only the first page sets the title from the
 * category name and sends a page-view event, so later pages don't repeat either. Reload requests
 * are passed straight to the fragment.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.advice.forum.entry.CategoryEntryListFragment;
import jp.quatenex.linefortune.android.model.result.ForumEntryCategoryKeySearchResult;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

public class CategoryEntryListActivity extends BaseActivity implements Session.ResponseListener
{
  private ActivityTitleView mActivityTitleView;
  private CategoryEntryListFragment mEntryFragment;

  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(2130903045);
    String categoryKey = getIntent().getStringExtra("category_key");
    this.mActivityTitleView = ButterKnife.findById(this, 2131427378);
    this.mEntryFragment = CategoryEntryListFragment.newInstance(categoryKey);
    this.mEntryFragment.setResponseListener(this);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(2131427379, this.mEntryFragment);
    transaction.commit();
  }

  @Override
  public void onResponse(Session session, Response response)
  {
    // The session is cast to PageableSession, so the fragment's session must be pageable.
    if (((PageableSession)session).isFirstPage())
    {
      ForumEntryCategoryKeySearchResult result = response.getResult(ForumEntryCategoryKeySearchResult.class);
      // The category name fills the title's format string.
      this.mActivityTitleView.setTitle(getString(2131034667, new Object[] { result.category.name }));
      GA.trackEventWithLabel(this, Category.PAGE_VIEW, Action.VIEW, result.category.name);
    }
  }

  @Override
  public void reloadContent()
  {
    this.mEntryFragment.reloadByListSession();
  }
}
