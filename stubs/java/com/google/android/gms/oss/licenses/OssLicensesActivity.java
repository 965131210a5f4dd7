// Stand-in for play-services-oss-licenses (not served here): one library's licence, opened from the licence list.
// Shows the bytes offset:length of res/raw/third_party_licenses that the list's metadata line gives.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

public class OssLicensesActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("name"));
        String[] span = getIntent().getStringExtra("span").split(":");
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setTextIsSelectable(true);
        text.setText(new String(OssLicensesMenuActivity.raw(this, "third_party_licenses"),
                Integer.parseInt(span[0]), Integer.parseInt(span[1]), StandardCharsets.UTF_8));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
