/*
 * Shows one notification's text and creation time, taken from the content and created_at extras
 * that the notification list puts on the intent.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.view.ActivityTitleView;

public class NotificationDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);

        ActivityTitleView titleView = ButterKnife.findById(this, R.id.activity_title);
        titleView.setLeftActivity(this);

        Intent intent = getIntent();
        String content = intent.getStringExtra("content");
        String createdAt = intent.getStringExtra("created_at");

        TextView contentTextView = ButterKnife.findById(this, R.id.content);
        TextView createdAtTextView = ButterKnife.findById(this, R.id.created_at);

        contentTextView.setText(content);
        createdAtTextView.setText(createdAt);
    }

    /**
     * Nothing to reload, because everything shown comes from the intent extras read once in
     * onCreate.
     */
    @Override
    public void reloadContent() {
    }
}
