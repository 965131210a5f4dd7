package jp.quatenex.linefortune.android.page.my;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.databinding.ExpertActionsBinding;
import com.google.android.gms.oss.licenses.OssLicensesActivity;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.main.MainActivity;
import jp.quatenex.linefortune.android.page.my.info.AppInfoActivity;
import jp.quatenex.linefortune.android.page.web.SimpleWebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H11: my page's app info row opens the app info screen, whose privacy and delete account rows show their pages in the in-app web view, follow row its page in the browser, and licence row the libraries' licences. */
@RunWith(AndroidHostRunner.class)
public class AppInfoJobTest {
    @Rule
    public final JobServer server = new JobServer("mypage-info");

    /** My page's app info row, as a user taps it: the app info screen. */
    private static AppInfoActivity appInfo() throws Exception {
        MainActivity main = MyJobs.openLink("linefortune://my", MainActivity.class);
        MyJobs.waitFor(() -> MyPageHubJobTest.myPage(main) != null && MyPageHubJobTest.myPage(main).getView() != null);
        ViewGroup body = MyPageHubJobTest.myPage(main).requireView().findViewById(R.id.my_content_body);
        ExpertActionsBinding rows = DataBindingUtil.getBinding(body);
        MyJobs.tap(rows.followButton); // the app info row

        AppInfoActivity info = MyJobs.next(main, AppInfoActivity.class);
        jp.quatenex.linefortune.android.OnScreen.picture(info, "h11-app-info");
        return info;
    }

    @Test
    public void licenceRowListsTheLibrariesAndATapShowsOnesLicence() throws Exception {
        AppInfoActivity info = appInfo();
        MyJobs.tap(info.findViewById(R.id.rl_license_btn));
        OssLicensesMenuActivity menu = MyJobs.next(info, OssLicensesMenuActivity.class);
        jp.quatenex.linefortune.android.OnScreen.picture(menu, "h11-licences");
        // The build's libraries as the licences plugin lists them (res/raw/third_party_license_metadata).
        TextView first = MyJobs.textStarting(menu.getWindow().getDecorView(), "android.arch.core:common");
        ListView list = (ListView) first.getParent();
        list.performItemClick(jp.quatenex.linefortune.android.OnScreen.seen(first), list.getPositionForView(first), 0);

        OssLicensesActivity licence = MyJobs.next(menu, OssLicensesActivity.class);
        jp.quatenex.linefortune.android.OnScreen.picture(licence, "h11-licence");
        jp.quatenex.linefortune.android.OnScreen.seen(MyJobs.textStarting(licence.getWindow().getDecorView(),
                "The Apache Software License, Version 2.0\nhttp://www.apache.org/licenses/LICENSE-2.0.txt"));
    }

    @Test
    public void privacyDeleteAndFollowRowsShowTheirPages() throws Exception {
        AppInfoActivity info = appInfo();
        MyJobs.tap(info.findViewById(R.id.rl_privacy_btn));
        SimpleWebViewActivity page = MyJobs.next(info, SimpleWebViewActivity.class);
        assertEquals(info.getString(R.string.lan_url_privacy), shadowOf(page.getWebView()).getLastLoadedUrl());
        assertTrue(MyJobs.page(shadowOf(page.getWebView()).getLastLoadedUrl()).contains("<h1>Privacy policy</h1>"));
        page.finish();
        // deleting the account opens its page in the in-app web view, following the account in the browser
        MyJobs.tap(info.findViewById(R.id.rl_delete_account_btn));
        SimpleWebViewActivity delete = MyJobs.next(info, SimpleWebViewActivity.class);
        jp.quatenex.linefortune.android.OnScreen.picture(delete, "h11-delete-account");
        assertTrue(MyJobs.page(shadowOf(delete.getWebView()).getLastLoadedUrl()).contains("<h1>Delete account</h1>"));
        delete.finish();
        MyJobs.tap(info.findViewById(R.id.rl_line_follow_btn));
        assertTrue(MyJobs.page(shadowOf(info).getNextStartedActivity().getDataString()).contains("<h1>Follow the official account</h1>"));
    }
}
