/*
 * Connects ForumEntryDetailActivity's package-visible view fields and click handlers to the views
 * of its layout. For each resource id, inject takes the view returned by finder.a, casts it to the
 * field's type and stores it. Where a handler method is named, it also installs a listener that
 * forwards to that method on the activity. reset sets the same fields back to null. The casts fail
 * at once if a layout id holds a view of another type.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.ForumRecommendationView;
import jp.quatenex.linefortune.android.view.RecommendationListView;
import jp.quatenex.linefortune.android.view.advice.forum.AdviceDetailView;
import jp.quatenex.linefortune.android.view.advice.forum.EntryDetailView;

public class ForumEntryDetailActivity$$ViewInjector implements butterknife.ButterKnife.Injector<ForumEntryDetailActivity> {
  public void inject(ButterKnife.Finder finder, final ForumEntryDetailActivity target, Object source) {
    View view;
    // The third argument names the field and, where there is one, the handler that each id is used
    // for.
    view = finder.findRequiredView(source, 2131427428, "field 'mActivityTitleView'");
    target.mActivityTitleView = (ActivityTitleView) view;
    view = finder.findRequiredView(source, 2131427435, "field 'mScrollRootView'");
    target.mScrollRootView = (ViewGroup) view;
    view = finder.findRequiredView(source, 2131427437, "field 'mEntryDetailView' and method 'onEntryLongClick'");
    target.mEntryDetailView = (EntryDetailView) view;
    // Plain long-click listener, not debounced; the return value of onEntryLongClick decides
    // whether the long click is consumed.
    view.setOnLongClickListener(
      new View.OnLongClickListener() {
        @Override public final boolean onLongClick(View p0) {
          return target.onEntryLongClick(p0);
        }
    });
    view = finder.findRequiredView(source, 2131427438, "field 'mAdviceDetailView'");
    target.mAdviceDetailView = (AdviceDetailView) view;
    view = finder.findRequiredView(source, 2131427432, "field 'mQuestionView' and method 'onQuestionClick'");
    target.mQuestionView = (ViewGroup) view;
    // Click handlers are wrapped in DebouncingOnClickListener, which calls doClick; each doClick
    // only forwards the view to the activity's handler.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(View p0) {
          target.onQuestionClick(p0);
        }
    });
    view = finder.findRequiredView(source, 2131427434, "field 'mQuestionCountView'");
    target.mQuestionCountView = (TextView) view;
    view = finder.findRequiredView(source, 2131427430, "field 'mReviewView' and method 'onReviewClick'");
    target.mReviewView = (ViewGroup) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(View p0) {
          target.onReviewClick(p0);
        }
    });
    view = finder.findRequiredView(source, 2131427431, "field 'mWriteReviewTextView'");
    target.mWriteReviewTextView = (TextView) view;
    view = finder.findRequiredView(source, 2131427441, "field 'mReplyContainer'");
    target.mReplyContainer = (ViewGroup) view;
    view = finder.findRequiredView(source, 2131427442, "field 'mReplyContentView' and method 'onCommentEditTextClick'");
    target.mReplyContentView = (EditText) view;
    // The reply EditText gets its own click listener, which only reaches onCommentEditTextClick
    // for analytics.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(View p0) {
          target.onCommentEditTextClick(p0);
        }
    });
    view = finder.findRequiredView(source, 2131427443, "field 'mReplyButton' and method 'onReplyCommentClick'");
    target.mReplyButton = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(View p0) {
          target.onReplyCommentClick(p0);
        }
    });
    view = finder.findRequiredView(source, 2131427440, "field 'mRecommendationListView'");
    target.mRecommendationListView = (RecommendationListView) view;
    view = finder.findRequiredView(source, 2131427439, "field 'mForumRecommendationView'");
    target.mForumRecommendationView = (ForumRecommendationView) view;
    view = finder.findRequiredView(source, 2131427429, "field 'mInPrivateMark'");
    target.mInPrivateMark = (TextView) view;
    // Views bound only to a method are not stored in any field; they keep just the click listener.
    view = finder.findRequiredView(source, 2131428162, "method 'onCategoryClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(View p0) {
          target.onCategoryClick(p0);
        }
    });
    // Three different views share one handler, so tapping any of them opens the author's entries.
    view = finder.findRequiredView(source, 2131428160, "method 'onPostUserContainerClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(View p0) {
          target.onPostUserContainerClick(p0);
        }
    });
    view = finder.findRequiredView(source, 2131428163, "method 'onPostUserContainerClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(View p0) {
          target.onPostUserContainerClick(p0);
        }
    });
    view = finder.findRequiredView(source, 2131428165, "method 'onPostUserContainerClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(View p0) {
          target.onPostUserContainerClick(p0);
        }
    });
  }

  /**
   * Clears exactly the fields set by inject; views that were bound only to a method have no field
   * to clear, and no listener is removed here.
   */
  public void reset(ForumEntryDetailActivity target) {
    target.mActivityTitleView = null;
    target.mScrollRootView = null;
    target.mEntryDetailView = null;
    target.mAdviceDetailView = null;
    target.mQuestionView = null;
    target.mQuestionCountView = null;
    target.mReviewView = null;
    target.mWriteReviewTextView = null;
    target.mReplyContainer = null;
    target.mReplyContentView = null;
    target.mReplyButton = null;
    target.mRecommendationListView = null;
    target.mForumRecommendationView = null;
    target.mInPrivateMark = null;
  }
}
