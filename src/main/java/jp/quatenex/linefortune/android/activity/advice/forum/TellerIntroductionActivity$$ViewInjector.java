/*
 * Binds TellerIntroductionActivity's views of activity_advice_forum_teller_top and its three click
 * handlers (the ButterKnife injector that the first commit lacked; served ButterKnife 6.1.0 looks it up
 * by this name).
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.AnimationTabStripView;
import jp.quatenex.linefortune.android.view.loopviewpager.LoopViewPager;

public class TellerIntroductionActivity$$ViewInjector implements ButterKnife.Injector<TellerIntroductionActivity> {
  /**
   * The target is final because the anonymous click listeners below capture it.
   */
  public void inject(ButterKnife.Finder finder, final TellerIntroductionActivity target, Object source) {
    // Reused for the three ids that carry a click handler, so the listener is set on the view
    // itself, apart from the typed field cast.
    View view;
    target.mActivityTitleView = (ActivityTitleView) finder.findRequiredView(source, R.id.view_activity_title, "field 'mActivityTitleView'");
    target.mCoverImageView = (ImageView) finder.findRequiredView(source, R.id.teller_detail_teller_image, "field 'mCoverImageView'");
    target.mPager = (LoopViewPager) finder.findRequiredView(source, R.id.teller_detail_view_pager, "field 'mPager'");
    target.mTabStripView = (AnimationTabStripView) finder.findRequiredView(source, R.id.teller_detail_tab, "field 'mTabStripView'");
    target.mTellerNameView = (TextView) finder.findRequiredView(source, R.id.teller_detail_name, "field 'mTellerNameView'");
    target.mAdviceCountView = (TextView) finder.findRequiredView(source, R.id.teller_detail_counseling_num, "field 'mAdviceCountView'");
    target.mReviewRatingBar = (RatingBar) finder.findRequiredView(source, R.id.teller_detail_evaluation_stars, "field 'mReviewRatingBar'");
    target.mReviewCountView = (TextView) finder.findRequiredView(source, R.id.teller_detail_evaluation_num, "field 'mReviewCountView'");
    // The description names both the field and the method, so a missing id's error tells which
    // binding failed.
    view = finder.findRequiredView(source, R.id.button_cp, "field 'mCpButton' and method 'onCpButtonClick'");
    target.mCpButton = (ImageView) view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable step has run on
    // the main thread, so a quick double tap calls onCpButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) { target.onCpButtonClick(v); }
    });
    target.mCoverRootView = (ViewGroup) finder.findRequiredView(source, R.id.teller_detail_container, "field 'mCoverRootView'");
    // Bound like the cover button: the field gets the cast view, and the click goes through a
    // debouncing listener to onPostButtonClick.
    view = finder.findRequiredView(source, R.id.button_post, "field 'mPostButton' and method 'onPostButtonClick'");
    target.mPostButton = (Button) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) { target.onPostButtonClick(v); }
    });
    target.mCoverContainer = (ViewGroup) finder.findRequiredView(source, R.id.cover_view, "field 'mCoverContainer'");
    // This id has only a method binding and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.button_counseling_detail, "method 'onIntroductionButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) { target.onIntroductionButtonClick(v); }
    });
  }

  /**
   * Nulls the twelve fields that inject assigned; the click listeners stay on the views, and only
   * the activity's references are dropped.
   */
  public void reset(TellerIntroductionActivity target) {
    target.mActivityTitleView = null;
    target.mCoverImageView = null;
    target.mPager = null;
    target.mTabStripView = null;
    target.mTellerNameView = null;
    target.mAdviceCountView = null;
    target.mReviewRatingBar = null;
    target.mReviewCountView = null;
    target.mCpButton = null;
    target.mCoverRootView = null;
    target.mPostButton = null;
    target.mCoverContainer = null;
  }
}
