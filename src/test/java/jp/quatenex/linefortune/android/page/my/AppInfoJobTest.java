package jp.quatenex.linefortune.android.page.my;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.databinding.ExpertActionsBinding;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.main.MainActivity;
import jp.quatenex.linefortune.android.page.my.info.AppInfoActivity;
import jp.quatenex.linefortune.android.page.web.SimpleWebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** H11: my page's app info row opens the app info screen, whose privacy row shows the privacy page in the in-app web view. */
@RunWith(AndroidHostRunner.class)
public class AppInfoJobTest {
    @Rule
    public final JobServer server = new JobServer("mypage-info");

    @Test
    public void privacyRowShowsThePrivacyPage() throws Exception {
        MainActivity main = MyJobs.openLink("linefortune://my", MainActivity.class);
        MyJobs.waitFor(() -> MyPageHubJobTest.myPage(main) != null && MyPageHubJobTest.myPage(main).getView() != null);
        ViewGroup body = MyPageHubJobTest.myPage(main).requireView().findViewById(R.id.my_content_body);
        ExpertActionsBinding rows = DataBindingUtil.getBinding(body);
        MyJobs.tap(rows.followButton); // the app info row

        AppInfoActivity info = MyJobs.next(main, AppInfoActivity.class);
        jp.quatenex.linefortune.android.OnScreen.picture(info, "h11-app-info");
        MyJobs.tap(info.findViewById(R.id.rl_privacy_btn));
        SimpleWebViewActivity page = MyJobs.next(info, SimpleWebViewActivity.class);
        assertEquals(info.getString(R.string.lan_url_privacy), shadowOf(page.getWebView()).getLastLoadedUrl());
    }
}
