/*
 * Binds ShareTimelineActivity's @InjectView fields to the views of a_share_timeline (the ButterKnife
 * injector that the first commit lacked; served ButterKnife 6.1.0 looks it up by this name).
 */
package jp.quatenex.linefortune.android.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.RoundImageView;

/**
 * Each lookup goes through findRequiredView, which throws if the id is absent from the source's
 * views and names the quoted field in its message, so a layout lacking any of these six ids fails
 * here rather than later on a null field.
 */
public class ShareTimelineActivity$$ViewInjector implements ButterKnife.Injector<ShareTimelineActivity> {
  public void inject(ButterKnife.Finder finder, ShareTimelineActivity target, Object source) {
    // The cast throws ClassCastException if the view under the id is of another type.
    target.mActivityTitleView = (ActivityTitleView) finder.findRequiredView(source, R.id.activity_title, "field 'mActivityTitleView'");
    target.mThumbnailView = (RoundImageView) finder.findRequiredView(source, R.id.thumbnail, "field 'mThumbnailView'");
    target.mTitleView = (TextView) finder.findRequiredView(source, R.id.title, "field 'mTitleView'");
    target.mLeadView = (TextView) finder.findRequiredView(source, R.id.lead, "field 'mLeadView'");
    target.mShareMessageEditText = (EditText) finder.findRequiredView(source, R.id.share_text, "field 'mShareMessageEditText'");
    target.mMaxCharCountView = (TextView) finder.findRequiredView(source, R.id.max_char_count, "field 'mMaxCharCountView'");
  }

  /**
   * Clears the same six fields that inject sets, so the activity holds no view references
   * afterwards; a field added to inject must be added here as well.
   */
  public void reset(ShareTimelineActivity target) {
    target.mActivityTitleView = null;
    target.mThumbnailView = null;
    target.mTitleView = null;
    target.mLeadView = null;
    target.mShareMessageEditText = null;
    target.mMaxCharCountView = null;
  }
}
