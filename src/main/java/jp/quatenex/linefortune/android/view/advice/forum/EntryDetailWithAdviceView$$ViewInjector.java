/*
 * Looks up each of EntryDetailWithAdviceView's fifteen view fields by id in the inflated layout
 * and assigns it. reset sets them all back to null. Unlike the EntryDetailView binder it wires no
 * click handlers. ButterKnife.inject in the view constructor calls inject. findRequiredView fails
 * with the quoted field name when an id is absent, so the layout must contain every id.
 */
package jp.quatenex.linefortune.android.view.advice.forum;

import butterknife.ButterKnife.Finder;

public class EntryDetailWithAdviceView$$ViewInjector implements butterknife.ButterKnife.Injector<EntryDetailWithAdviceView> {
  public void inject(Finder finder, final EntryDetailWithAdviceView target, Object source) {
    target.entryCategoryView = (android.widget.TextView) finder.findRequiredView(source, 2131428177, "field 'mEntryCategoryView'");
    // The two NetworkImageView casts require those ids to be NetworkImageView instances in the
    // layout, or a ClassCastException follows.
    target.postUserIconView = (com.android.volley.toolbox.NetworkImageView) finder.findRequiredView(source, 2131428181, "field 'mPostUserIconView'");
    target.postUserNameView = (android.widget.TextView) finder.findRequiredView(source, 2131428183, "field 'mPostUserNameView'");
    target.ageGroupAndGenderView = (android.widget.TextView) finder.findRequiredView(source, 2131428184, "field 'mAgeGroupAndGenderView'");
    target.entryContentView = (android.widget.TextView) finder.findRequiredView(source, 2131428185, "field 'mEntryContentView'");
    target.likeImageView = (android.widget.ImageView) finder.findRequiredView(source, 2131428187, "field 'mLikeImageView'");
    target.likeCountView = (android.widget.TextView) finder.findRequiredView(source, 2131428188, "field 'mLikeCountView'");
    target.newImageView = (android.widget.ImageView) finder.findRequiredView(source, 2131428178, "field 'mNewImageView'");
    target.commentIconView = (android.widget.ImageView) finder.findRequiredView(source, 2131428189, "field 'mCommentIconView'");
    target.commentCountView = (android.widget.TextView) finder.findRequiredView(source, 2131428190, "field 'mCommentCountView'");
    target.adviceView = (android.widget.TextView) finder.findRequiredView(source, 2131428192, "field 'mAdviceView'");
    target.tellerIconView = (com.android.volley.toolbox.NetworkImageView) finder.findRequiredView(source, 2131428194, "field 'mTellerIconView'");
    target.tellerNameView = (android.widget.TextView) finder.findRequiredView(source, 2131428195, "field 'mTellerNameView'");
    target.replyTimeView = (android.widget.TextView) finder.findRequiredView(source, 2131428196, "field 'mReplyTimeView'");
    target.adviceContainer = (android.view.ViewGroup) finder.findRequiredView(source, 2131428191, "field 'mAdviceContainer'");
  }

  /**
   * Only the references are cleared; the views themselves stay attached to the layout.
   */
  public void reset(EntryDetailWithAdviceView target) {
    target.entryCategoryView = null;
    target.postUserIconView = null;
    target.postUserNameView = null;
    target.ageGroupAndGenderView = null;
    target.entryContentView = null;
    target.likeImageView = null;
    target.likeCountView = null;
    target.newImageView = null;
    target.commentIconView = null;
    target.commentCountView = null;
    target.adviceView = null;
    target.tellerIconView = null;
    target.tellerNameView = null;
    target.replyTimeView = null;
    target.adviceContainer = null;
  }
}
