/*
 * Review post screen of a CP item, opened from the item result with "item_code" and
 * "has_expected_bonus" (request code 106): the text is posted through LFApiClient.postItemReview,
 * and a successful post returns RESULT_OK, which hides the review entry on the result screen.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;

public class CpReviewPostActivity extends BaseActivity {
    private String mItemCode;
    private EditText mBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cp_review_post);
        mItemCode = getIntent().getStringExtra("item_code");
        mBody = findViewById(R.id.cp_review_post_body);
        if (getIntent().getBooleanExtra("has_expected_bonus", false)) {
            findViewById(R.id.cp_review_post_bonus_note).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.cp_review_post_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post();
            }
        });
    }

    /** An empty text is not sent. */
    final void post() {
        String body = mBody.getText().toString().trim();
        if (TextUtils.isEmpty(body)) {
            return;
        }
        LFApiClient.postItemReview(mItemCode, body, new LFApiListener(this) {
            @Override
            public void handleResponse(JSONObject response) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }, new LFApiErrorListener(this) {
            @Override
            public void handleError(VolleyError error) {
                showErrorToast(error);
            }
        });
    }

    @Override
    public void reloadContent() {
    }
}
