// Stand-in for play-services-oss-licenses (not served here): the open-source licence list screen.
// Like the library, it lists the libraries of res/raw/third_party_license_metadata (lines "offset:length name",
// as the licences plugin writes them) and a tap shows that library's text from res/raw/third_party_licenses.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * In this stub the licence list is a plain Activity holding a ListView built in code, whereas the
 * library's OssLicensesMenuActivity extends AppCompatActivity.
 */
public class OssLicensesMenuActivity extends Activity {
    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) setTitle(activityTitle);
        List<String> names = new ArrayList<>();
        List<String> spans = new ArrayList<>();
        for (String line : new String(raw(this, "third_party_license_metadata"), StandardCharsets.UTF_8).split("\n")) {
            int space = line.indexOf(' ');
            if (space < 0) continue;
            spans.add(line.substring(0, space));
            names.add(line.substring(space + 1));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, OssLicensesActivity.class)
                .putExtra("name", names.get(position)).putExtra("span", spans.get(position))));
        setContentView(list);
    }

    static byte[] raw(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "raw", activity.getPackageName());
        try (InputStream in = activity.getResources().openRawResource(id)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
