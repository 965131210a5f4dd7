/*
 * Binds every view field of AdviceTellerDialogFragment to its view in the given source, using the
 * resource ids from R.id, and wires four click handlers back to the fragment's methods. inject
 * must run before the fragment touches any view field, which is why onCreateDialog calls
 * ButterKnife.inject right after setContentView. reset clears the same fields to null, so the
 * fragment no longer holds on to the views. The field list and the ids must match the fragment's
 * fields and the dialog layout: a missing required view or a wrong cast fails at inject time.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.volley.toolbox.NetworkImageView;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.view.AnchorClickableTextView;
import jp.quatenex.linefortune.android.view.OnlineScheduleView;
import jp.quatenex.linefortune.android.view.ScrollStateScrollView;

public class AdviceTellerDialogFragment$$ViewInjector implements butterknife.ButterKnife.Injector<AdviceTellerDialogFragment> {
  /**
   * The finder decides how an id is looked up in source, which here is the Dialog passed from
   * onCreateDialog. findRequiredView fails with the given description text when the id is absent,
   * so each message names the field and, where used, the handler method that needed it.
   */
  public void inject(final ButterKnife.Finder finder, final AdviceTellerDialogFragment target, Object source) {
    target.mTellerIconView = (NetworkImageView) finder.findRequiredView(source, R.id.teller_icon, "field 'mTellerIconView'");
    target.mTellerNameView = (TextView) finder.findRequiredView(source, R.id.teller_name, "field 'mTellerNameView'");
    target.mAdviceCountView = (TextView) finder.findRequiredView(source, R.id.advice_count, "field 'mAdviceCountView'");
    target.mRatingBar = (RatingBar) finder.findRequiredView(source, R.id.rating_bar, "field 'mRatingBar'");
    target.mReviewCountView = (TextView) finder.findRequiredView(source, R.id.review_count, "field 'mReviewCountView'");
    target.mReplyTimeLabelView = (TextView) finder.findRequiredView(source, R.id.reply_time_label, "field 'mReplyTimeLabelView'");
    target.mReplyTimeView = (TextView) finder.findRequiredView(source, R.id.reply_time, "field 'mReplyTimeView'");
    target.mRepeatRankView = (TextView) finder.findRequiredView(source, R.id.repeat_rank, "field 'mRepeatRankView'");
    target.mRadioGroup = (RadioGroup) finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mScrollDivider = finder.findRequiredView(source, R.id.dialog_scroll_divider, "field 'mScrollDivider'");
    target.mScrollView = (ScrollStateScrollView) finder.findRequiredView(source, R.id.dialog_scroll_view, "field 'mScrollView'");
    target.mWithoutScrollView = finder.findRequiredView(source, R.id.without_scroll_view, "field 'mWithoutScrollView'");
    target.mTellerDetailContainer = (ViewGroup) finder.findRequiredView(source, R.id.teller_detail_container, "field 'mTellerDetailContainer'");
    target.mReviewForAdviceContainer = (ViewGroup) finder.findRequiredView(source, R.id.review_for_advice_container, "field 'mReviewForAdviceContainer'");
    // Shared local variable for the views that need both a field and a click listener. Each one is
    // looked up once, assigned to its field, then given its listener.
    View view;
    view = finder.findRequiredView(source, R.id.notice_button_label, "field 'mNoticeButtonLabelView' and method 'onNoticeSettingButtonClick'");
    target.mNoticeButtonLabelView = (TextView) view;
    // Clicks reach the handler through ButterKnife's DebouncingOnClickListener, which filters out
    // quick repeat clicks. The handler gets the clicked view, and the fragment's handlers ignore
    // that view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public final void doClick(
          View v) {
          target.onNoticeSettingButtonClick(v);
        }
      });
    target.mSpecialityView = (TextView) finder.findRequiredView(source, R.id.speciality_name, "field 'mSpecialityView'");
    target.mDivineMethodView = (TextView) finder.findRequiredView(source, R.id.divine_method_name, "field 'mDivineMethodView'");
    target.mPriceView = (TextView) finder.findRequiredView(source, R.id.price_value, "field 'mPriceView'");
    target.mDescriptionView = (AnchorClickableTextView) finder.findRequiredView(source, R.id.description, "field 'mDescriptionView'");
    // The "more" button's click restores the folded description through onMoreLookClick.
    view = finder.findRequiredView(source, R.id.more_look_btn, "field 'mMoreLookButton' and method 'onMoreLookClick'");
    target.mMoreLookButton = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public final void doClick(
          View v) {
          target.onMoreLookClick(v);
        }
      });
    target.mMoreLookMaskView = (ImageView) finder.findRequiredView(source, R.id.more_look_mask, "field 'mMoreLookMaskView'");
    target.mReviewCountTabView = (TextView) finder.findRequiredView(source, R.id.review_count_tab, "field 'mReviewCountTabView'");
    target.mNoReviewTextView = (TextView) finder.findRequiredView(source, R.id.no_review, "field 'mNoReviewTextView'");
    target.mReviewContainer = (ViewGroup) finder.findRequiredView(source, R.id.review_container, "field 'mReviewContainer'");
    target.mReviewMoreLookProgressBar = (ProgressBar) finder.findRequiredView(source, R.id.review_more_look_progress_bar, "field 'mReviewMoreLookProgressBar'");
    // The review "more" button loads the next review page through onReviewMoreLookClick.
    view = finder.findRequiredView(source, R.id.review_more_look_btn, "field 'mReviewMoreLookButton' and method 'onReviewMoreLookClick'");
    target.mReviewMoreLookButton = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public final void doClick(
          View v) {
          target.onReviewMoreLookClick(v);
        }
      });
    target.mOnlineScheduleView = (OnlineScheduleView) finder.findRequiredView(source, R.id.online_schedules, "field 'mOnlineScheduleView'");
    // The close view is looked up only to attach a listener and is stored in no field, so reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.close, "method 'onCloseButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public final void doClick(
          View v) {
          target.onCloseButtonClick(v);
        }
      });
  }

  /**
   * Only the field references are cleared. Click listeners set by inject stay on the views, and
   * these still point at the fragment.
   */
  public void reset(AdviceTellerDialogFragment target) {
    target.mTellerIconView = null;
    target.mTellerNameView = null;
    target.mAdviceCountView = null;
    target.mRatingBar = null;
    target.mReviewCountView = null;
    target.mReplyTimeLabelView = null;
    target.mReplyTimeView = null;
    target.mRepeatRankView = null;
    target.mRadioGroup = null;
    target.mScrollDivider = null;
    target.mScrollView = null;
    target.mWithoutScrollView = null;
    target.mTellerDetailContainer = null;
    target.mReviewForAdviceContainer = null;
    target.mNoticeButtonLabelView = null;
    target.mSpecialityView = null;
    target.mDivineMethodView = null;
    target.mPriceView = null;
    target.mDescriptionView = null;
    target.mMoreLookButton = null;
    target.mMoreLookMaskView = null;
    target.mReviewCountTabView = null;
    target.mNoReviewTextView = null;
    target.mReviewContainer = null;
    target.mReviewMoreLookProgressBar = null;
    target.mReviewMoreLookButton = null;
    target.mOnlineScheduleView = null;
  }
}
