/*
 * Runs the invite screen against a JobServer logged in as the invitee, with a second LINE login
 * giving an inviter whose code is entered. invite() reads /v1/invite-code for whichever session
 * token it receives, so the same helper checks both users before and after redemption. Pressing
 * the keyboard's Done on the code field opens a confirm dialog, and only its positive button sends
 * the code; the tests then poll the server for the result.
 */
package jp.quatenex.linefortune.android.page.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import jp.quatenex.linefortune.android.page.authentic.JobScreens;
import jp.quatenex.linefortune.android.page.invite.InviteActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** G4: the invite link shows the user's own code; a friend's code entered and confirmed is redeemed on the server (coins for both). */
@RunWith(AndroidHostRunner.class)
public class InviteJobTest {
    @Rule
    public final JobServer server = new JobServer("daily-invitee-user");

    /**
     * Wraps checked exceptions in AssertionError so the helper can be called from the waitFor
     * lambdas below; as is the session token sent with the request.
     */
    JsonObject invite(String as) {
        try {
            return MyJobs.call(server.port(), "GET", "/v1/invite-code", as, null).getAsJsonObject().getAsJsonObject("result");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void friendsCodeEnteredIsRedeemedOnTheServer() throws Exception {
        // Logging in with the inviter's access token gives that user's memberSession, which acts
        // as the friend's token for invite().
        String friend = MyJobs.call(server.port(), "POST", "/v1/authentication/LINE", null, "{\"accessToken\":\"daily-inviter-user\"}")
                .getAsJsonObject().getAsJsonObject("result").get("memberSession").getAsString();
        String friendsCode = invite(friend).get("code").getAsString();

        InviteActivity screen = MyJobs.openLink("linefortune://home/invite", InviteActivity.class);
        JobScreens.waitForServer();
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "g4-invite");
        // The user's own code, as the server returns it, must be somewhere in the window.
        assertTrue(MyJobs.textStarting(screen.getWindow().getDecorView(), invite(server.token()).get("code").getAsString()) != null);

        // Uses BirthdayJobTest's helper to find the first EditText in the window.
        EditText input = BirthdayJobTest.firstEditText(screen.getWindow().getDecorView());
        input.setText(friendsCode);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Running the main looper lets the dialog opened by the Done action appear before
        // getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        jp.quatenex.linefortune.android.OnScreen.picture(ask, "g4-invite-code-dialog");
        assertEquals("Yes", ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString()); // the dialog's words, not their keys
        MyJobs.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));

        // Redemption is asynchronous, so the invitee's invited flag is polled until true.
        MyJobs.waitFor(() -> invite(server.token()).get("invited").getAsBoolean());
        // The inviter's side must count exactly one invitation.
        assertEquals(1, invite(friend).get("invitingCount").getAsInt());
    }

    /** An unknown code is refused by the server (6500): the form shows the invalid-code message and nothing is redeemed. */
    @Test
    public void unknownCodeShowsTheInvalidCodeMessage() throws Exception {
        InviteActivity screen = MyJobs.openLink("linefortune://home/invite", InviteActivity.class);
        JobScreens.waitForServer();
        EditText input = BirthdayJobTest.firstEditText(screen.getWindow().getDecorView());
        input.setText("NO-SUCH-CODE");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowLooper.idleMainLooper();
        // An unknown code still goes through the same confirm dialog; the server refuses it only
        // after Yes.
        MyJobs.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        String message = screen.getString(jp.quatenex.linefortune.android.R.string.friendsinvitation_errormessage_invalidcodeone);
        MyJobs.waitFor(() -> MyJobs.textStarting(screen.getWindow().getDecorView(), message) != null);
        // After the refusal the invitee must still not be marked invited.
        org.junit.Assert.assertFalse(invite(server.token()).get("invited").getAsBoolean());
    }
}
