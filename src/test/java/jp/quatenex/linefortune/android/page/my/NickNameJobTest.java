/*
 * Opens the My tab, taps the nickname placeholder and drives NickNameActivity's form against the
 * "mypage-nickname" server. In the first test a valid name is saved and read back from the server.
 * The edit screen is then left through its quit dialog, and the main activity is stepped back to
 * resumed by hand, so the My page reloads and shows the new name. In the second test a name over
 * the server's limit shows the reason string in the form and leaves the server's nickname empty.
 * serverNickname reads the stored name straight from the server for both checks.
 */
package jp.quatenex.linefortune.android.page.my;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import android.content.DialogInterface;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.databinding.ChatInputBinding;
import androidx.databinding.DataBindingUtil;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.main.MainActivity;
import jp.quatenex.linefortune.android.page.my.nickname.NickNameActivity;
import welreno.MyFragment;
import welreno.SelriRoModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H3: the nickname tapped on my page, changed and saved, is stored on the server and shown on my page. */
@RunWith(AndroidHostRunner.class)
public class NickNameJobTest {
    @Rule
    public final JobServer server = new JobServer("mypage-nickname");

    @Test
    public void nicknameSavedFromMyPageIsStoredAndShown() throws Exception {
        MainActivity main = MyJobs.openLink("linefortune://my", MainActivity.class);
        // MyPageHubJobTest.myPage is reused to find the page; the view has to exist before the
        // model and texts are read.
        MyJobs.waitFor(() -> MyPageHubJobTest.myPage(main) != null && MyPageHubJobTest.myPage(main).getView() != null);
        MyFragment my = MyPageHubJobTest.myPage(main);
        SelriRoModel model = new ViewModelProvider(my).get(SelriRoModel.class);
        MyJobs.waitFor(() -> model.getHome().getValue() != null);
        // The placeholder comes from resources, so the tap hits the text the page shows when no
        // nickname is set yet.
        String placeholder = main.getString(R.string.mypage_placeholder_nickname);
        MyJobs.waitFor(() -> MyJobs.textStarting(my.requireView(), placeholder) != null);
        MyJobs.tap(MyJobs.textStarting(my.requireView(), placeholder));
        // The controller is kept so the main activity can later be stepped through restart, start
        // and resume by hand.
        ActivityController<?> mainState = MyJobs.state(main);
        mainState.pause().stop(); // covered by the nickname screen

        // MyJobs.next builds the activity from the intent the tap started.
        NickNameActivity screen = MyJobs.next(main, NickNameActivity.class);
        // The form's binding sits on the first child of the content root.
        ChatInputBinding form = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h3-nickname");
        form.inputText.setText("Sakura");
        ShadowLooper.idleMainLooper(); // the save button is enabled once the name is bound
        MyJobs.tap(form.countText); // the bound save action
        // The server is polled rather than the screen, because the save leaves the edit screen
        // open.
        MyJobs.waitFor(() -> "Sakura".equals(serverNickname()));

        screen.onBackPressed(); // the edit differs from the name it opened with: "quit editing?"
        // The positive button confirms quitting; idling the looper lets the dismissal and finish
        // run before isFinishing is checked.
        MyJobs.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        mainState.restart().start().resume(); // back on top
        // The model has to take in the reloaded nickname before the page text can show it.
        MyJobs.waitFor(() -> "Sakura".equals(model.getNickname().getValue()));
        MyJobs.waitFor(() -> MyJobs.textStarting(my.requireView(), "Sakura") != null);
    }

    @Test
    public void nicknameTheServerRejectsShowsItsReasonAndIsNotStored() throws Exception {
        MainActivity main = MyJobs.openLink("linefortune://my", MainActivity.class);
        MyJobs.waitFor(() -> MyPageHubJobTest.myPage(main) != null && MyPageHubJobTest.myPage(main).getView() != null);
        String placeholder = main.getString(R.string.mypage_placeholder_nickname);
        MyJobs.waitFor(() -> MyJobs.textStarting(MyPageHubJobTest.myPage(main).requireView(), placeholder) != null);
        MyJobs.tap(MyJobs.textStarting(MyPageHubJobTest.myPage(main).requireView(), placeholder));
        NickNameActivity screen = MyJobs.next(main, NickNameActivity.class);
        ChatInputBinding form = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));

        form.inputText.setText("Sakura Sakura Sakura!"); // 21 characters: the server allows 20
        ShadowLooper.idleMainLooper();
        MyJobs.tap(form.countText);

        String reason = screen.getString(R.string.profile_errormessage_invalidwords);
        // Both visibility and text are checked, so a hidden title with old text can't pass.
        MyJobs.waitFor(() -> form.titleText.getVisibility() == android.view.View.VISIBLE && reason.contentEquals(form.titleText.getText()));
        jp.quatenex.linefortune.android.OnScreen.seen(form.titleText); // the user reads why
        // The rejected name must not reach the server, whose nickname is still the empty string.
        assertEquals("", serverNickname());
    }

    /**
     * Reads result.nickname from the nickname endpoint; any failure is rethrown as an
     * AssertionError, so callers need no exception handling.
     */
    private String serverNickname() {
        try {
            return MyJobs.call(server.port(), "GET", "/v1/my/nickname", server.token(), null).getAsJsonObject()
                    .getAsJsonObject("result").get("nickname").getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
