/*
 * Base binding for a keyword list: a RecyclerView and an empty-state text view, fed by a List of
 * SearchKeyword that is set through setKeywords.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.quatenex.linefortune.android.model.remote.common.SearchKeyword;

public abstract class SearchKeywordListBinding extends androidx.databinding.ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView emptyView;

  /**
   * Null until assigned, so any code reading it must allow for both a null list and an empty one.
   */
  protected List<SearchKeyword> keywords;

  protected SearchKeywordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  public abstract void setKeywords(List<SearchKeyword> keywords);
}
