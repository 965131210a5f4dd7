/*
 * Shows one web page of a web item (the next page of a feature/anan item, or a page notice) in the
 * shared web item screen; the page's address comes in the "url" extra.
 */
package jp.quatenex.linefortune.android.activity.feature;

import android.os.Bundle;

import jp.quatenex.linefortune.android.R;

public class WebItemContentActivity extends WebItemBaseActivity {

    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ananview);
        mUrl = getIntent().getStringExtra("url");
        if (mUrl != null) {
            loadUrl(mUrl);
        }
    }

    @Override
    public void reloadContent() {
        if (mUrl != null) {
            loadUrl(mUrl);
        }
        showContentView();
    }
}
