/*
 * A ListView that asks its PageableSession's pager for the next page when the user scrolls to the
 * last row. It registers itself as its own scroll listener while attached to a window and clears
 * the listener on detach, so paging requests happen only while it is on screen. The session can be
 * set alone or together with the adapter, and until one is set scrolling never loads anything.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import jp.quatenex.linefortune.client.session.PageableSession;

public class AutoPageableListView extends ListView
  implements AbsListView.OnScrollListener
{
  /**
   * Source of paging state; while it is null onScroll never requests a page.
   */
  private PageableSession session;

  public AutoPageableListView(Context context)
  {
    super(context);
  }

  public AutoPageableListView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public AutoPageableListView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    setOnScrollListener(this);
  }

  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    setOnScrollListener(null);
  }

  /**
   * The three ints are first visible position, visible count and total count. Example: total 20,
   * first 15, visible 5 gives 15 + 5 == 20, so the last row is visible and a load is requested if
   * the session has a next page and is not loading. An empty list (total 0) never triggers a load.
   */
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // Request the next page once the last item has become visible.
    int lastItemVisible = ((totalItemCount > 0) && (totalItemCount == firstVisibleItem + visibleItemCount)) ? 1 : 0;
    boolean canLoadMore = (this.session != null) && (this.session.hasNextPage()) && (!this.session.isLoading());
    if ((lastItemVisible != 0) && (canLoadMore))
      this.session.getPager().loadNextPage();
  }

  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }

  /**
   * The adapter is installed before the session is stored, so the next scroll callback sees both.
   */
  public void setAdapterAndSession(ListAdapter adapter, PageableSession session)
  {
    setAdapter(adapter);
    setSession(session);
  }

  public void setSession(PageableSession session)
  {
    this.session = session;
  }
}
