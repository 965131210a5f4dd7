/*
 * Handles the NG-word check verdict. When banned words are reported, each match in the content is
 * replaced by the same number of asterisks and the field is updated; for example, "abc bad" with
 * "bad" becomes "abc ***". A dialog then explains the change, and nothing proceeds until next is
 * pressed again, which reruns the check. When the content is acceptable, the checked text is
 * stored in the entry pack and the pack is sent to the preview screen, so the preview gets exactly
 * the text that passed.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.content.Intent;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;
import jp.quatenex.linefortune.android.model.result.ForumEntryCheckNgwordResult;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.android.util.StringUtils;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

class WriteEntryActivity$4 implements Session.ResponseListener {
	final String content;
	final WriteEntryActivity activity;

	WriteEntryActivity$4(WriteEntryActivity target, final String content) {	
		activity = target;
		this.content = content;
	}

	@Override
	public void onResponse(Session session, Response response) {
		ForumEntryCheckNgwordResult result = response.getResult(ForumEntryCheckNgwordResult.class);
		if (result.is_includes) {
		    String maskedContent = content;
		    for (String ngword : result.ngwords) {
		        maskedContent = maskedContent.replace(ngword, StringUtils.repeat("*", ngword.length()));
		        activity.mEntryContent.setText(maskedContent);
		    }
		    AlertDialogFragment fragment = AlertDialogFragment.newInstance(null,
		            activity.getString(R.string.dialog_body_notify_ngword_in_forum_entry), null,
		            activity.getString(R.string.label_ok));
		    FragmentUtils.showDialog(activity.getSupportFragmentManager(), fragment);
		} else {
		    Intent intent = new Intent(activity, PreviewAdviceProfileActivity.class);
		    activity.mEntryPack.content = content;
		    intent.putExtra("forum_entry_data", activity.mEntryPack);
		    activity.startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
		}
	}
}
