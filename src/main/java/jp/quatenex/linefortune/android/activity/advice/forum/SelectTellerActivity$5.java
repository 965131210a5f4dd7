/*
 * Decides what follows a teller choice when sharing is required. If the share history shows the
 * entry context was already shared, the writing screen opens at once. Otherwise a share dialog is
 * built from the default comment, the share URL and a preview, and the flow waits on that dialog.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.fragment.ShareDialogFragment;
import jp.quatenex.linefortune.android.model.LFTimelinePreview;
import jp.quatenex.linefortune.android.model.result.ForumEntryContextShareHistoryResult;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

class SelectTellerActivity$5 implements Session.ResponseListener {
  final SelectTellerActivity activity;
  SelectTellerActivity$5(SelectTellerActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Session session, Response response) {
    ForumEntryContextShareHistoryResult r = response.getResult(ForumEntryContextShareHistoryResult.class);
    if (r.is_shared) {
      activity.startNextActivity();
    }
    else {
      LFTimelinePreview preview = new LFTimelinePreview();
      preview._image_resource = R.drawable.advice_forum_shared_image;
      // The preview title comes from a string resource given by its numeric id.
      preview.title = activity.getString(2131034201);
      preview.text1 = r.default_comment;
      ShareDialogFragment f = ShareDialogFragment.newInstance(r.default_comment, preview, activity.mEntryPack.contextCode, r.share_url);
      FragmentUtils.showDialog(activity.getSupportFragmentManager(), f);
    }
  }
}
