/*
 * Reuses the my-page target profile editor with a forum-specific layout supplied through the
 * setContentView() hook. After the base setup it reads "forum_entry_data" and hides the entry
 * message for public entries, so callers must always pass that pack.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.os.Bundle;
import android.view.View;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.constants.ForumEntryType;
import jp.quatenex.linefortune.android.model.user.ForumEntryPack;

public class TargetProfileEditActivity extends jp.quatenex.linefortune.android.activity.mypage.TargetProfileEditActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ForumEntryPack pack = (ForumEntryPack) getIntent().getSerializableExtra("forum_entry_data");
        if (pack.entryType == ForumEntryType.PUBLIC) {
            this.findViewById(R.id.activity_advface_target_edit_message).setVisibility(View.GONE);
        }
    }
    
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_advface_target_edit);
    }

}
