/*
 * Connects the row holder to its views by resource id, and disconnects them again.
 */
package jp.quatenex.linefortune.android.adapter;

public class TellerQuestionListAdapter$ViewHolder$$ViewInjector implements butterknife.ButterKnife.Injector<jp.quatenex.linefortune.android.adapter.TellerQuestionListAdapter$ViewHolder> {
  /**
   * Looks up each view in source through the finder and casts it to the field's type. Every lookup
   * is required, and the quoted field name identifies which view was missing in the resulting
   * error.
   */
  public void inject(butterknife.ButterKnife.Finder finder, final jp.quatenex.linefortune.android.adapter.TellerQuestionListAdapter$ViewHolder target, Object source) {
    target.rootView = (android.view.View) finder.findRequiredView(source, 2131427989, "field 'rootView'");
    target.innerContainer = (android.view.View) finder.findRequiredView(source, 2131427996, "field 'innerContainer'");
    target.questionTextView = (android.widget.TextView) finder.findRequiredView(source, 2131427990, "field 'questionTextView'");
    target.questionTimeView = (android.widget.TextView) finder.findRequiredView(source, 2131427991, "field 'questionTimeView'");
    target.questionStateView = (android.widget.TextView) finder.findRequiredView(source, 2131427992, "field 'questionStateView'");
    target.answerContainer = (android.view.ViewGroup) finder.findRequiredView(source, 2131427993, "field 'answerContainer'");
    target.answerImageContainer = (android.view.ViewGroup) finder.findRequiredView(source, 2131427998, "field 'answerImageContainer'");
    target.answerTextView = (android.widget.TextView) finder.findRequiredView(source, 2131427997, "field 'answerTextView'");
    target.answerTimeView = (android.widget.TextView) finder.findRequiredView(source, 2131427999, "field 'answerTimeView'");
  }

  /**
   * Nulls every field, so the holder no longer holds references to the row's views after it is
   * reset.
   */
  public void reset(jp.quatenex.linefortune.android.adapter.TellerQuestionListAdapter$ViewHolder target) {
    target.rootView = null;
    target.innerContainer = null;
    target.questionTextView = null;
    target.questionTimeView = null;
    target.questionStateView = null;
    target.answerContainer = null;
    target.answerImageContainer = null;
    target.answerTextView = null;
    target.answerTimeView = null;
  }
}
