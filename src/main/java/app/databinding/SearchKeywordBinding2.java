/*
 * Declares two bindable values for a keyword row, the keyword and a raw Function1 for its text,
 * with no view fields; the concrete binding implements both setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.common.SearchKeyword;


/**
 * Base binding of the layout that VhKeywordsBinding binds: its views and variables.
 */
public abstract class SearchKeywordBinding2 extends ViewDataBinding {
  @Bindable
  protected SearchKeyword keyword;
  /**
   * A raw Function1 with no type arguments, so any function object is accepted.
   */
  @Bindable
  protected kotlin.jvm.functions.Function1 keywordText;

  protected SearchKeywordBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setKeyword(@Nullable SearchKeyword keyword);

  public abstract void setKeywordText(@Nullable kotlin.jvm.functions.Function1 keywordText);
}
