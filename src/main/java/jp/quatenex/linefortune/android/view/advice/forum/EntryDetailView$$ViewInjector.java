/*
 * Binds EntryDetailView's view fields to children found by id, wires three click handlers to the
 * view's methods, and reset clears the bindings. ButterKnife.inject in the view's constructor
 * calls inject with the view itself as source. findRequiredView fails when an id is missing, and
 * the quoted string names the field or method in that failure message. Each cast must match the
 * real view class in the layout.
 */
package jp.quatenex.linefortune.android.view.advice.forum;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class EntryDetailView$$ViewInjector implements butterknife.ButterKnife.Injector<EntryDetailView> {
  public void inject(Finder finder, final EntryDetailView target, Object source) {
    target.categoryNameView = (android.widget.TextView) finder.findRequiredView(source, 2131428162, "field 'mCategoryNameView'");
    target.userIconView = (android.widget.ImageView) finder.findRequiredView(source, 2131428160, "field 'mUserIconView'");
    target.postUserNameView = (android.widget.TextView) finder.findRequiredView(source, 2131428163, "field 'mPostUserNameView'");
    target.ageAndGenderView = (android.widget.TextView) finder.findRequiredView(source, 2131428164, "field 'mAgeAndGenderView'");
    target.postTimeView = (android.widget.TextView) finder.findRequiredView(source, 2131428165, "field 'mPostTimeView'");
    target.entryContentView = (android.widget.TextView) finder.findRequiredView(source, 2131428166, "field 'mEntryContentView'");
    target.keywordWrapper = (android.view.ViewGroup) finder.findRequiredView(source, 2131428168, "field 'mKeywordWrapper'");
    target.keywordContainer = (jp.quatenex.linefortune.android.view.TagCloudLayout) finder.findRequiredView(source, 2131428169, "field 'mKeywordContainer'");
    target.likeCountView = (android.widget.TextView) finder.findRequiredView(source, 2131428174, "field 'mLikeCountView'");
    target.likeIconView = (android.widget.ImageView) finder.findRequiredView(source, 2131428173, "field 'mLikeIconView'");
    target.actionContainer = (android.view.ViewGroup) finder.findRequiredView(source, 2131428171, "field 'mActionContainer'");
    View view;
    // The more button is both stored and wired to showAllContent. DebouncingOnClickListener
    // ignores repeat clicks until it re-enables itself on the next main-thread pass.
    view = finder.findRequiredView(source, 2131428170, "field 'mMoreLookButton' and method 'showAllContent'");
    target.moreLookButton = (android.widget.TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.showAllContent();
        }
      });
    target.moreLookMaskView = (android.widget.ImageView) finder.findRequiredView(source, 2131428167, "field 'mMoreLookMaskView'");
    // Clicks on the like container call clickLikeButton, which adds its own session-loading check
    // on top of the debounce.
    view = finder.findRequiredView(source, 2131428172, "field 'mLikeButtonContainer' and method 'clickLikeButton'");
    target.likeButtonContainer = (android.view.ViewGroup) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.clickLikeButton();
        }
      });
    // The share view is wired to share but not kept in any field.
    view = finder.findRequiredView(source, 2131428175, "method 'share'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.share();
        }
      });
  }

  /**
   * Only the stored references are cleared; the click listeners set on the views stay in place.
   */
  public void reset(EntryDetailView target) {
    target.categoryNameView = null;
    target.userIconView = null;
    target.postUserNameView = null;
    target.ageAndGenderView = null;
    target.postTimeView = null;
    target.entryContentView = null;
    target.keywordWrapper = null;
    target.keywordContainer = null;
    target.likeCountView = null;
    target.likeIconView = null;
    target.actionContainer = null;
    target.moreLookButton = null;
    target.moreLookMaskView = null;
    target.likeButtonContainer = null;
  }
}
