/*
 * Assigns UserCommentView's icon, nickname, time and content views by id when ButterKnife.inject
 * runs in the constructor, and reset nulls them. findRequiredView fails, naming the quoted field,
 * if an id is missing from the inflated layout.
 */
package jp.quatenex.linefortune.android.view.advice.forum;

import butterknife.ButterKnife.Finder;

public class UserCommentView$$ViewInjector implements butterknife.ButterKnife.Injector<UserCommentView> {
  public void inject(Finder finder, final UserCommentView target, Object source) {
    target.userIconView = (com.android.volley.toolbox.NetworkImageView) finder.findRequiredView(source, 2131428248, "field 'mUserIconView'");
    target.nicknameView = (android.widget.TextView) finder.findRequiredView(source, 2131428249, "field 'mNicknameView'");
    target.postTimeView = (android.widget.TextView) finder.findRequiredView(source, 2131428250, "field 'mPostTimeView'");
    target.contentView = (android.widget.TextView) finder.findRequiredView(source, 2131428251, "field 'mContentView'");
  }

  public void reset(UserCommentView target) {
    target.userIconView = null;
    target.nicknameView = null;
    target.postTimeView = null;
    target.contentView = null;
  }
}
