/*
 * Binds SelectTellerActivity's view fields to layout ids and attaches its click handlers through
 * ButterKnife's Finder. It runs through ButterKnife.inject, which onCreate calls after
 * setContentView. Every lookup is a required view, so the layout must contain all of these ids.
 * reset clears the same fields again.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.AutoPageableListView;
import jp.quatenex.linefortune.android.view.TellerSortButton;

public class SelectTellerActivity$$ViewInjector implements butterknife.ButterKnife.Injector<SelectTellerActivity> {
  public void inject(Finder finder, final SelectTellerActivity target, Object source) {
    target.mActivityTitleView = (ActivityTitleView) finder.findRequiredView(source, R.id.activity_advice_forum_select_teller_customize_title_view, "field 'mActivityTitleView'");
    target.mSortKeyContainer = (ViewGroup) finder.findRequiredView(source, R.id.activity_advice_forum_select_teller_sort_key_container, "field 'mSortKeyContainer'");
    target.mSortKeyView = (TellerSortButton) finder.findRequiredView(source, R.id.activity_advice_forum_select_teller_sort_key_view, "field 'mSortKeyView'");
    View view;
    // The list both fills mListView and sends item clicks to onItemClick. The description string
    // names both, for the failure message.
    view = finder.findRequiredView(source, R.id.activity_advice_forum_select_teller_expert_list_view, "field 'mListView' and method 'onItemClick'");
    target.mListView = (AutoPageableListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(new SelectTellerActivity$$ViewInjector$1(target));
    // The mask and tutorial images share onTutorialClick, each through its own listener instance.
    view = finder.findRequiredView(source, R.id.activity_advice_forum_select_teller_mask_view, "field 'mMaskView' and method 'onTutorialClick'");
    target.mMaskView = (ImageView) view;
    view.setOnClickListener(new SelectTellerActivity$$ViewInjector$2(target));
    view = finder.findRequiredView(source, R.id.activity_advice_forum_select_teller_tutorial_view, "field 'mTutorialView' and method 'onTutorialClick'");
    target.mTutorialView = (ImageView) view;
    view.setOnClickListener(new SelectTellerActivity$$ViewInjector$3(target));
  }

  /**
   * Nulls only the view fields; the click listeners set in inject stay attached to the views.
   */
  public void reset(SelectTellerActivity target) {
    target.mActivityTitleView = null;
    target.mSortKeyContainer = null;
    target.mSortKeyView = null;
    target.mListView = null;
    target.mMaskView = null;
    target.mTutorialView = null;
  }
}
