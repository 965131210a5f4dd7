/*
 * Checks that switching campaign pushes off on the push settings screen reaches the server. The
 * test opens the screen by its link and waits for the view model to hold the loaded setting. It
 * then taps the switch, confirms the dialog, and polls the server's /v1/push result until
 * receivingCampaign reads false. Finally it checks that the view model's copy agrees.
 */
package jp.quatenex.linefortune.android.page.my;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import org.robolectric.shadows.ShadowDialog;

import jp.quatenex.linefortune.android.LineFortuneApp;
import jp.quatenex.linefortune.android.page.my.push.PushSettingActivity;
import push.settings.PushSettingViewModel;

import static org.junit.Assert.assertFalse;

/** H10: turning campaign pushes off on the push settings screen (after the confirm dialog) is saved on the server. */
@RunWith(AndroidHostRunner.class)
public class PushSettingJobTest {
    @Rule
    public final JobServer server = new JobServer("my-bonus-push-push");

    /**
     * Reads receivingCampaign from the server's /v1/push answer. A failure of the call or of the
     * JSON path becomes an AssertionError, so the method declares no checked exception and can be
     * called from the waitFor lambda.
     */
    private boolean campaignOnServer() {
        try {
            return MyJobs.call(server.port(), "GET", "/v1/push", server.token(), null).getAsJsonObject()
                    .getAsJsonObject("result").get("receivingCampaign").getAsBoolean();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void campaignSwitchedOffIsStoredOnTheServer() throws Exception {
        PushSettingActivity screen = MyJobs.openLink("linefortune://my/push", PushSettingActivity.class);
        PushSettingViewModel model = new ViewModelProvider(screen).get(PushSettingViewModel.class);
        // The switch is tapped only after the setting has loaded, so the later off state follows
        // from the tap and not from the first load.
        MyJobs.waitFor(() -> model.getSettingLiveData().getValue() != null);

        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h10-push");
        MyJobs.tap(((app.databinding.ImageCardBinding) androidx.databinding.DataBindingUtil.getBinding(screen.findViewById(jp.quatenex.linefortune.android.R.id.container))).image4); // the campaign switch
        // The tap opens a confirmation dialog. The latest dialog shown is taken as that one, and
        // its positive button confirms the change.
        Dialog confirm = ShadowDialog.getLatestDialog();
        MyJobs.tap(((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE));

        // Saving does not finish with the tap, so the server is polled until it reports campaigns
        // off. Only then is the view model's value checked.
        MyJobs.waitFor(() -> !campaignOnServer());
        assertFalse(model.getSettingLiveData().getValue().getReceivingCampaign());
    }
}
